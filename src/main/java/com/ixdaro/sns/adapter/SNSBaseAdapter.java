/*
 * Base for one social adapter. initSNS records the activity but leaves isInit false, so a subclass
 * that checks isInit must set it itself.
 */
package com.ixdaro.sns.adapter;

import android.app.Activity;

import com.ixdaro.sns.SNSManager;

public abstract class SNSBaseAdapter {
	public boolean isDebug = false;
	protected boolean isInit = false;
	protected Activity mActivity;
	protected SNSManager.SNSCallBack snsCallBack;

	public void initSNS(Activity activity) {
		mActivity = activity;
	}

	public abstract void connect(SNSManager.SNSCallBack callBack);

	public abstract String snsName();
}
