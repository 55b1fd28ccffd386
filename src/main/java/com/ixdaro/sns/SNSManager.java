/*
 * A singleton that loads social adapters by name and sends connect requests to them. initSNS loads
 * each named class and then initialises every registered adapter. connect reaches each adapter
 * whose snsName() equals the requested name.
 */
package com.ixdaro.sns;

import android.app.Activity;
import android.util.Log;

import com.ixdaro.sns.adapter.SNSBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SNSManager {
	private static final SNSManager INSTANCE = new SNSManager();
	private final List<SNSBaseAdapter> adapters = new ArrayList<>();

	public interface SNSCallBack {
	}

	public static SNSManager ins() {
		return INSTANCE;
	}

	public void addAdapter(SNSBaseAdapter adapter) {
		adapters.add(adapter);
	}

	// Each name is an adapter, whose class registers itself once it is loaded.
	public void initSNS(Activity activity, String[] names, boolean isDebug) {
		for (String name : names) {
			try {
				Class.forName("com.ixdaro.sns.adapter." + name + "Adapter");
			} catch (ClassNotFoundException e) {
				Log.w("SNSManager", "No SNS adapter for " + name);
			}
		}
		for (SNSBaseAdapter adapter : adapters) {
			adapter.isDebug = isDebug;
			adapter.initSNS(activity);
		}
	}

	public void connect(String snsName, SNSCallBack callBack) {
		for (SNSBaseAdapter adapter : adapters) {
			// equals is case-sensitive, and the name used here need not match the class name: the
			// tests load VIVO but connect with vivo. An unknown name does nothing.
			if (adapter.snsName().equals(snsName)) {
				adapter.connect(callBack);
			}
		}
	}
}
