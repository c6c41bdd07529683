/*
 * Declares the two network calls used here: a version check reported through ResultListener, and a
 * file download reported through ResultUploadListener.
 */
package com.rd.zdbao.jinshangdai.presenter.requestHttp;

import android.content.Context;

import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.ResultUploadListener;

public interface RequestHttpInterface {
	void requestConVersion(Context mContext, String guid, ResultListener rl);
    void down(Context context,String savePath,String uploadPath,ResultUploadListener rl);
}
