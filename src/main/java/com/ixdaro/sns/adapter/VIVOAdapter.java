/*
 * Registers an adapter with the SNSManager singleton at class load. connect opens a vivogame deep
 * link carrying the app's package name, and needs initSNS to have run first.
 */
package com.ixdaro.sns.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixdaro.sns.SNSManager;

public class VIVOAdapter extends SNSBaseAdapter {
	
	/**
	 * Runs once when the class loads, adding one instance to the manager.
	 */
	static
	{
		SNSManager.ins().addAdapter(new VIVOAdapter());
	}

	private final static String TAG = "vivo";

	public VIVOAdapter() {
		super();
	}

	// 初始化
	public void initSNS(Activity activity) {
		super.initSNS(activity);
		if (isDebug) {
			Log.i("SNSManager", "[vivo] initSNS");
		}
		// connect checks this flag and returns early without it.
		isInit = true;
	}

	
	
	

	public void connect(SNSManager.SNSCallBack callBack) {
		if (isDebug) {
			Log.i("SNSManager", "[vivo] connect");
		}
		if (!isInit) {
			Log.i("SNSManager", "[vivo] Not Init");
			return;
		}
		this.snsCallBack = callBack;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// For package com.example.game this yields
		// pkgName=com.example.game&t_from=Privilege_com.example.game.
		String url = "vivogame://game.vivo.com/openjump?j_type=1&pkgName="+this.mActivity.getPackageName() + "&t_from=Privilege_"
				+ this.mActivity.getPackageName();
		intent.setData(Uri.parse(url));
		intent.putExtra("privilege_start_uri", "game://fakegame.game.com");
		try {
			// If no installed app handles the scheme, the exception is only logged and the stored
			// callback is not invoked here.
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.i("SNSManager", "[vivo] No game center: " + e.getMessage());
		}

	}

	
	
	
	
	public String snsName() {
		
		return TAG;
	}

	

	
	
}
