/*
 * Holds a presenter's view and Context: setVM stores both, then calls onStart so subclasses can
 * use them, and onDestroy clears them; overrides must call super.
 */
package com.rd.zdbao.commonmodule.Base;

import android.content.Context;
import android.support.annotation.CallSuper;

/**
 * 类的用途：承接各层,处理自身业务,控制自身表现
 */


public abstract class Common_BasePresenter<T> {
	public T mView;
	public Context context;

	public void setVM(Context context, T mView) {
		this.mView = mView;
		this.context = context;
		onStart();
	}

	/**初始化后立即调用*/
	public abstract void onStart();
	
	@CallSuper
	public void onDestroy() {
		mView = null;
		context = null;
	}
}
