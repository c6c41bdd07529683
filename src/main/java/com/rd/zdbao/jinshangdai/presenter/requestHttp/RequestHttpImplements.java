/*
 * Wraps Base_HttpProtocol calls. requestConVersion forwards a version check unchanged, while down
 * prepares a folder under Public.sdcardDir and then starts a download whose progress is reported
 * to the listener.
 */
package com.rd.zdbao.jinshangdai.presenter.requestHttp;

import android.content.Context;

import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.ResultUploadListener;
import com.rd.zdbao.jinshangdai.utils.FileUtils;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;

import java.io.File;

public class RequestHttpImplements implements RequestHttpInterface {

	@Override
	public void requestConVersion(Context mContext, String guid, ResultListener rl) {
		Base_HttpProtocol.getInstance(mContext).conVersion(guid,rl);
	}
	@Override
	public void down(Context context,String savePath,String uploadPath,ResultUploadListener rl) {
		// savePath is relative: it is joined to Public.sdcardDir for the existence check and the
		// delete, but is passed on its own to createSDCardDir.
		File file = new File(Public.sdcardDir +savePath);
		if (!file.exists()) {
			L.e("创建文件夹:", Public.sdcardDir +savePath);
			FileUtils.createSDCardDir(savePath);
		}else{
			FileUtils.deleteFile(Public.sdcardDir +savePath);
		}
		// The local name is the last slash-separated segment of the URL, so a/b/app.apk is saved
		// as sdcardDir + savePath + "/app.apk". split drops trailing empty parts, so a/b/ yields
		// b.
		String downloadAddr[] = uploadPath.split("/");
		
		String filePath = Public.sdcardDir + savePath + "/"+downloadAddr[downloadAddr.length - 1];
		
		Base_HttpProtocol.getInstance(context).downloadProgress(filePath,uploadPath, rl);
	}

}
