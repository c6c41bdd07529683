/*
 * Declares conVersion, whose outcome reaches the caller through the supplied ResultListener rather
 * than a return value.
 */
package com.rd.zdbao.jinshangdai.presenter;

import android.content.Context;

import com.rd.zdbao.jinshangdai.http.ResultListener;

public interface AboutInterface {
	void conVersion(Context mContext, String guid,ResultListener rl);
}
