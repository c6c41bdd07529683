/*
 * Connects the account-info screen to the server: it fetches account details, uploads a new avatar
 * and logs out, then reports back to the view through mView. Fetch and upload choose an endpoint
 * from systemLevel: levels 2 and 3 share one set of endpoints, level 4 uses the _4_5 endpoints,
 * and any other level sends nothing. Results arrive in callbacks that touch mView only on success,
 * so the view never hears about a failure. context and mView are not declared here and must be set
 * on the presenter before any request runs.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_AccountInfo_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserAccountInfoBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_AccountInfo_Presenter extends JsdChild_AccountInfo_Contract.Presenter {
    /**
     * A single request helper serves both the account-info fetches and logout.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Upload utility shared by both avatar paths; it calls back the params listener so that
     * listener can put the image into the request.
     */
    private Common_ProjectUtil_Interface mCommon_ProjectUtil_Interface = new Common_ProjectUtil_Implement();

    @Override
    public void requestUserAccountInfo(int systemLevel) {
        // Example: systemLevel 3 falls through case 2 to requestUserAccountInfo3, 4 goes to
        // requestUserAccountInfo4, and 1 or 5 hit default, so no request is made.
        switch (systemLevel){
            case 2:
            case 3:
                requestUserAccountInfo3();
                break;
            case 4:
                requestUserAccountInfo4();
                break;
            default:
                break;
        }
    }

    /**
     *  getting Person information
     */
    private void requestUserAccountInfo3() {
        // No parameters are sent; the call is a POST with an empty map.
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_ACCOUNT_INFO,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            // getData() must be non-null on success because toString() is called
                            // on it; fastjson then maps the JSON text onto a UserAccountInfoBean.
                            UserAccountInfoBean userAccountInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserAccountInfoBean.class);
                            // fastjson can return null, for example for the text "null", so the
                            // view only ever receives a real bean.
                            if(userAccountInfoBean!=null){
                                mView.setUserAccountInfo(userAccountInfoBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same flow as requestUserAccountInfo3, but against URL_GET_ACCOUNT_INFO_4_5; keep the two
     * methods in step when changing parsing or view updates.
     */
    private void requestUserAccountInfo4(){
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_GET_ACCOUNT_INFO_4_5,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc){
                            UserAccountInfoBean userAccountInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserAccountInfoBean.class);
                            if(userAccountInfoBean!=null){
                                mView.setUserAccountInfo(userAccountInfoBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestUpLoadUserImg(String path, int systemLevel) {
        // Same level mapping as requestUserAccountInfo: 2 and 3 take the first upload path, 4
        // takes the _4_5 path, and other levels do nothing.
        switch (systemLevel){
            case 2:
            case 3:
                requestUpLoadUserImg3(path);
                break;
            case 4:
                requestUpLoadUserImg4(path);
                break;
            default:
                break;
        }
    }

    /**
     *  图片上传处理
     */
    private void requestUpLoadUserImg3(String path) {
        // The utility takes a list of index/path pairs; one entry with index 0 means exactly this
        // one file is uploaded.
        final List<Common_KeyValue<Integer,String>> uploadPaths = new ArrayList<>();
        Common_KeyValue<Integer,String> keyValue = new Common_KeyValue<>(0,path);
        uploadPaths.add(keyValue);
        mCommon_ProjectUtil_Interface.requestUploadFilePic(context,
                uploadPaths,
                "",
                new Common_UploadPicResultListener() {
                    @Override
                    public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                        // Intermediate callbacks are ignored; only when isFinish and isSucc are
                        // both true is the view told of success, and any other outcome leaves the
                        // view untouched.
                        if(isFinish){
                            if (isSucc){// 当文件上传最后一张，且服务器返回的是上传成功的话，这里isSucc才为true
                                mView.setUpLoadUserImgSuccess(isSucc,msg);
                            }
                        }
                    }
                },null, Common_HttpPath.MODIFY_USER_IMG,new Common_ProjectUtil_Implement.OnUpLoadIconParamsListener(){
                    @Override
                    public void setUpLoadIconParams(Map<String, Object> params, String imageBase64String) {
                        // Puts the encoded image under the key "img" in the params map that the
                        // utility is building for its request.
                        params.put("img",imageBase64String);
                    }
                });
    }

    /**
     * Identical to requestUpLoadUserImg3 except that it posts to MODIFY_USER_IMG_4_5.
     */
    private void requestUpLoadUserImg4(String path){
        final List<Common_KeyValue<Integer,String>> uploadPaths = new ArrayList<>();
        Common_KeyValue<Integer,String> keyValue = new Common_KeyValue<>(0,path);
        uploadPaths.add(keyValue);
        mCommon_ProjectUtil_Interface.requestUploadFilePic(context,
                uploadPaths,
                "",
                new Common_UploadPicResultListener() {
                    @Override
                    public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                        if(isFinish){
                            if (isSucc){// 当文件上传最后一张，且服务器返回的是上传成功的话，这里isSucc才为true
                                mView.setUpLoadUserImgSuccess(isSucc,msg);
                            }
                        }
                    }
                },null, Common_HttpPath.MODIFY_USER_IMG_4_5,new Common_ProjectUtil_Implement.OnUpLoadIconParamsListener(){
                    @Override
                    public void setUpLoadIconParams(Map<String, Object> params, String imageBase64String) {
                        params.put("img",imageBase64String);
                    }
                });
    }

    @Override
    public void requestLogout() {
        // Logout ignores systemLevel and sends a GET with no parameters; only a successful call
        // reaches logoutSuccess, so after a failed logout the view stays as it was.
        common_base_httpRequest_interface.requestData(context,
                Common_HttpPath.URL_DO_LOGOUT,
                new HashMap(),
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if(isSucc){
                            mView.logoutSuccess();
                        }
                    }
                },true,
                Common_HttpRequestMethod.GET);
    }
}
