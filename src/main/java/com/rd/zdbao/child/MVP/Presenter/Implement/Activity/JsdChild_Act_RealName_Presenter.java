/*
 * Drives the real-name verification screen. It checks the name and ID-card fields, then either
 * submits them directly or, when the state is "4", first compresses the ID-card photos and submits
 * them with the identity data. Compression runs as a chain of asynchronous callbacks indexed by
 * the shared uploadPicCount field, which goes back to zero when the chain ends. The name and ID
 * number travel as one AES-encrypted JSON string under aesParam. A separate POST fetches
 * payment-password and third-party flags and stores them in the shared user-info store.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_RealName_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_ThirdPart_Pwd;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ToolsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_Act_RealName_Presenter extends JsdChild_Act_RealName_Contract.Presenter {
    /**
     * Created lazily in clickConfirm just before the compression chain starts. imageCompression
     * uses it without a null check, so it must be set before that method is called.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    Common_Base_HttpRequest_Interface mCommon_Base_HttpRequest_Interface = new Common_Base_HttpRequest_Implement();
    /**
     * Index of the next picture to compress, shared by the recursive callbacks of
     * imageCompression. It is reset to 0 when the chain finishes or a compression fails, so a
     * later submit starts again from the first picture.
     */
    int uploadPicCount = 0;

    @Override
    public void onStart() {
    }

    /**
     * 检查真实姓名
     *
     * @param clearEditText
     * @return
     */
    private boolean checkRealName(ClearEditText clearEditText) {
        String realName = Textutils.getEditText(clearEditText);
        // The checks run in order, so empty input reports only the first message. Each failure
        // also shakes the field.
        if (!CheckUtils.checkStringNoNull(realName)) {
            ToastUtils.WarnImageToast(context, "请输入真实姓名");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!Textutils.checkNameChese(realName)) {
            ToastUtils.WarnImageToast(context, "请输入正确的姓名格式");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (realName.length() < 2 || realName.length() > 30) {
            ToastUtils.WarnImageToast(context, "真实姓名为2-30位汉字");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    /**
     * 检查身份证
     *
     * @param clearEditText
     * @return
     */
    private boolean checkIdNumber(ClearEditText clearEditText) {
        String idNumber = Textutils.getEditText(clearEditText);
        // Empty input is reported before CheckUtils.isCard is consulted, so the user sees at most
        // one message per attempt.
        if (!CheckUtils.checkStringNoNull(idNumber)) {
            ToastUtils.WarnImageToast(context, "请输入身份证号");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isCard(idNumber)) {
            ToastUtils.WarnImageToast(context, "请输入正确的身份证号");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    /**
     * 判断图片是否上传
     *
     * @param picPathList
     * @return
     */
    private boolean checkPicList(List<String> picPathList) {
        // Requires index 0 (front) and index 1 (back) to be non-null and non-empty; entries after
        // index 1 are not checked. For example, ["front.jpg", ""] shows the back-side warning, and
        // an empty list shows the general warning.
        if (picPathList != null && picPathList.size() > 0) {
            if (picPathList.get(0) != null && !picPathList.get(0).equals("")) {
                if (picPathList.size() > 1 && picPathList.get(1) != null && !picPathList.get(1).equals(""))
                    return true;
                else {
                    ToastUtils.WarnImageToast(context, "请上传身份证背面");
                    return false;
                }
            } else {
                ToastUtils.WarnImageToast(context, "请上传身份证正面");
                return false;
            }
        } else {
            ToastUtils.WarnImageToast(context, "请上传身份证件");
            return false;
        }
    }

    /**
     * 点击确定按钮
     */
    @Override
    public void clickConfirm(String realNameState, final ClearEditText realNameEdit, final ClearEditText idNumberEdit, final List<String> picList) {
        //检查真实姓名和身份证号
        if (!checkRealName(realNameEdit) || !checkIdNumber(idNumberEdit)) {
            // Validation stops at the first bad field. If the name fails, the ID number is not
            // checked and only the name toast appears.
            return;
        }

        //状态为4时，判断是否上传图片
        if (!Textutils.isEmpty(realNameState) && realNameState.equals("4")) {
            // Pictures are required only when the state string is exactly "4". Any other state, or
            // an empty one, takes the plain request below without pictures.
            if (!checkPicList(picList)) {
                return;
            }
        }
        // Read into final locals because the compression callback uses them after this method has
        // returned.
        final String realName = Textutils.getEditText(realNameEdit);
        final String idNumber = Textutils.getEditText(idNumberEdit);
        if (!Textutils.isEmpty(realNameState) && realNameState.equals("4")) {
            //需上传图片，先将图片进行压缩
            if(mCommonProjectUtilInterface==null)
                mCommonProjectUtilInterface=new Common_ProjectUtil_Implement();
            // The dialog stays up for the whole compression chain and is dismissed in the
            // callback, whether compression succeeded or not.
            final Dialog dialog = mCommonProjectUtilInterface.getDialog(context, false, "图片正在上传，请勿操作！");
            dialog.show();
            imageCompression(context, picList, new UploadResultListener() {
                @Override
                public void onResult(boolean isSucc) {
                    // On success, picList now holds the compressed paths written by
                    // imageCompression, so getPicImages encodes those rather than the originals.
                    if (isSucc) {
                        //更新
                        requestUpdate(realName, idNumber,getPicImages(picList) );
                    }
                    dialog.dismiss();
                }
            });
        } else {
            //普通申请
            requestRealName(realName, idNumber);
        }
    }

    /**
     * Compresses picList entries one at a time. Each success overwrites the entry with the
     * compressed path, increments uploadPicCount and recurses for the next index; reaching the
     * list size resets the counter and reports true. For two pictures: index 0 is compressed, the
     * count becomes 1 and the method recurses; index 1 is compressed, the count becomes 2, which
     * equals the size, so it resets to 0 and onResult(true) fires. A failed compression resets the
     * counter and reports false, and the later entries are left untouched.
     */
    private void imageCompression(Context context, List<String> picList, final UploadResultListener uploadResultListener) {
        L.e("======压缩身份证图片======", "======压缩身份证图片======");
        String imgPath = picList.get(uploadPicCount);
        if (picList.size() > 0 && imgPath != null && !imgPath.isEmpty() && uploadPicCount < picList.size()) {
            //压缩
            mCommonProjectUtilInterface.imageCompression(context, imgPath, new Common_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    if (isSucc) {
                        L.e("=====压缩成功====" + uploadPicCount, request);
                        // Modifies the caller's list in place; the compressed path returned in
                        // request replaces the original path.
                        picList.set(uploadPicCount, request);
                        uploadPicCount++;
                        if (uploadPicCount == picList.size()) {
                            uploadPicCount = 0;
                            uploadResultListener.onResult(true);
                        } else {
                            imageCompression(context, picList, uploadResultListener);
                        }
                    } else {
                        uploadPicCount = 0;
                        uploadResultListener.onResult(false);
                    }
                }
            });
        }
    }


    /**
     * 获取图片base64地址拼接的字符串
     *
     * @param picList
     * @return
     */
    private String getPicImages(List<String> picList) {
        // Appends each picture's encoded string plus a comma, then drops the final comma. Pictures
        // A and B build "A,B," and return "A,B".
        StringBuffer buffer = new StringBuffer();
        String pic;
        for (int i = 0; i < picList.size(); i++) {
            pic = picList.get(i);
            L.e("========获取当前图片链接地址========", pic);
            buffer.append(ToolsUtils.GetImageStr(pic) + ",");
        }
        return buffer.substring(0, buffer.length() - 1).toString();
    }

    /***********************************************统一普通申请********************************************************************************/
    private Map<String, Object> getRealNameParams(String realName, String idNumbder) {
        Map<String, Object> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        // Builds the JSON text {"realName":"…","cardNo":"…"} by string concatenation, then
        // encrypts it to Base64 with AES so only the ciphertext is sent.
        sb.append("{").append("\"").append("realName").append("\"").
                append(":").append("\"").append(realName).append("\"").
                append(",").append("\"").append("cardNo").append("\"").
                append(":").append("\"").append(idNumbder).append("\"").append("}");
        // If encryption throws, the stack trace is printed and aesParam stays null; that null is
        // still put into the map.
        String aesParam = null;
        try {
            aesParam = com.utlis.lib.AES.encryptToBase64(sb.toString(), "YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("aesParam", aesParam);
        return params;
    }

    /**
     * 申请的网络请求
     *
     * @param realName
     * @param idNumbder
     */
    private void requestRealName(String realName, String idNumbder) {
        // The plain submission sends only the encrypted identity. The view receives the success
        // flag and the server message whatever the outcome.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.URL_REAL_NAME_3,
                getRealNameParams(realName, idNumbder), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        mView.commitSucc(isSucc, msg);
                    }
                }, true, Common_HttpRequestMethod.GET);
    }
    /*******************************************统一更新*****************************************/
    /**
     * 获取请求参数
     *
     * @param realName
     * @param idNumbder
     * @return
     */
    private Map<String, Object> getUpdateParams(String realName, String idNumbder, String imgs) {
        // Builds the same encrypted identity JSON as getRealNameParams. The comma-joined picture
        // strings are added unencrypted under imgs.
        Map<String, Object> params = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        sb.append("{").append("\"").append("realName").append("\"").
                append(":").append("\"").append(realName).append("\"").
                append(",").append("\"").append("cardNo").append("\"").
                append(":").append("\"").append(idNumbder).append("\"").append("}");
        String aesParam = null;
        try {
            aesParam = com.utlis.lib.AES.encryptToBase64(sb.toString(), "YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("aesParam", aesParam);
        params.put("imgs", imgs);
        return params;
    }

    /**
     * 网络请求
     *
     * @param realName
     * @param idNumbder
     */
    private void requestUpdate( String realName, String idNumbder, String imgs) {
        // Uses the update endpoint. This is reached only after every picture has been compressed
        // successfully.
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.URL_REAL_NAME_3_UPDATE,
                getUpdateParams(realName, idNumbder, imgs), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        mView.commitSucc(isSucc, msg);
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /*************************************第三方密码接口获取用户信息****************************************************************/
    @Override
    public void requestUserIdentifyInfoStatus3() {
        // Sends an empty parameter map. On failure nothing is stored and the view is not notified.
        Map<String, Object> params = new HashMap<>();
        mCommon_Base_HttpRequest_Interface.requestData(context, Common_HttpPath.URL_OLD3_THIRD_PART_PWD_INFO,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The response data is parsed into the bean. payPwd and
                            // thirdPartyIsOpen are stored as true only when they equal "1"; any
                            // other value is stored as false.
                            JsdChild_Bean_ThirdPart_Pwd jsdChild_Bean_thirdPart_pwd =
                                    JSONObject.parseObject(request_bean.getData().toString(), JsdChild_Bean_ThirdPart_Pwd.class);
                            //是否设置支付密码
                            JsdChild_SharePer_UserInfo.getInstance().setpayPwd(jsdChild_Bean_thirdPart_pwd.getPayPwd().equals("1") ? true : false);
                            // thirdPartyToOpen and realName are written only when present, so a
                            // null in the response keeps the previously stored value.
                            if (jsdChild_Bean_thirdPart_pwd.getThirdPartyToOpen() != null) {
                                JsdChild_SharePer_UserInfo.getInstance().setThirdPartyToOpen(jsdChild_Bean_thirdPart_pwd.getThirdPartyToOpen());
                            }
                            JsdChild_SharePer_UserInfo.getInstance().setthirdPartyIsOpen(jsdChild_Bean_thirdPart_pwd.getThirdPartyIsOpen().equals("1") ? true : false);
                            if (jsdChild_Bean_thirdPart_pwd.getRealName() != null) {
                                JsdChild_SharePer_UserInfo.getInstance().setRealName(jsdChild_Bean_thirdPart_pwd.getRealName());
                            }
                            // Called only after the user-info store has been updated, so the view
                            // reads the new flags.
                            mView.requestIdentifySucc();
                        }

                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Callback for the whole compression chain, invoked with the overall result once the chain
     * ends.
     */
    public interface UploadResultListener {
        void onResult(boolean isSucc);
    }

}
