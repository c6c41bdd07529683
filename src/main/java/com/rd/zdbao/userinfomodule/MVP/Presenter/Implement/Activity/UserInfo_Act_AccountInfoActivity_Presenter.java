/*
 * Presenter for the account info screen: it fetches the user's account info and uploads a new
 * avatar image, and passes each result back to the view. onStart builds the HTTP client and the
 * project util helper, and both request methods use them, so onStart must run before either
 * request. requestUserAccountInfo posts an empty body and uses fastjson to parse the response data
 * into an account info bean for the view. requestUpLoadUserImg hands one local path to the shared
 * upload helper, which supplies the image as a Base64 string that is put into the request params.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.Lintener.Common_UploadPicResultListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_KeyValue;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_AccountInfoActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_AccountInfoActivity_Presenter extends UserInfo_Act_AccountInfoActivity_Contract.Presenter {

    /**
     * Created in onStart rather than at declaration, so it is null until onStart has run.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    private Common_ProjectUtil_Interface mCommon_ProjectUtil_Interface;

    @Override
    public void onStart() {
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
        mCommon_ProjectUtil_Interface = new Common_ProjectUtil_Implement();
    }

    @Override
    public void requestUserAccountInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        // On failure the listener does nothing, so the view keeps whatever it showed before.
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.URL_GET_ACCOUNT_INFO_4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            UserInfo_Bean_AccountInfo userAccountInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_AccountInfo.class);
                            // The view is updated only when parsing yields a bean.
                            if (userAccountInfoBean != null) {
                                mView.setUserAccountInfo(userAccountInfoBean);
                            }
                        }
                    }
                },
                true,
                Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestUpLoadUserImg(String path) {
        List<Common_KeyValue<Integer, String>> uploadPaths = new ArrayList<Common_KeyValue<Integer, String>>();
        // The list holds a single entry keyed 0, for the one avatar path being uploaded.
        Common_KeyValue<Integer, String> keyValue = new Common_KeyValue<Integer, String>(0, path);
        uploadPaths.add(keyValue);
        mCommon_ProjectUtil_Interface.requestUploadFilePic(context, uploadPaths, "", new Common_UploadPicResultListener() {

            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                // Calls where isFinish or isSucc is false are dropped, so the view hears nothing
                // of failed or unfinished uploads.
                if (isFinish && isSucc) {
                    mView.setUpLoadUserImgSuccess(isSucc, msg);
                }
            }
        }, new Common_ProjectUtil_Implement.OnUpLoadParamsListener() {

            @Override
            public void setUpLoadParams(Map<String, Object> params,
                                        String imageBase64String) {
                // The helper calls this with its params map, and the encoded image goes in under
                // "img" for the request to MODIFY_USER_IMG_4_5.
                params.put("img", imageBase64String);

            }
        }, Common_HttpPath.MODIFY_USER_IMG_4_5, null);
    }

}
