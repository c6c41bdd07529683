/*
 * Implements AboutInterface by handing the context, guid and listener unchanged to its own
 * RequestHttpImplements, which forwards them to Base_HttpProtocol.
 */
package com.rd.zdbao.jinshangdai.presenter;

import android.content.Context;

import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.presenter.requestHttp.RequestHttpImplements;

public class AboutImplements implements AboutInterface{

	RequestHttpImplements requestHttpImplements = new RequestHttpImplements();
	@Override
	public void conVersion(Context mContext, String guid, ResultListener rl) {
		requestHttpImplements.requestConVersion(mContext, guid, rl);
	}

	
}
