/*
 * Loads the user-center data for the current system level and pushes it to the view, while copying
 * parts of it into the application's shared user bean and the shared-preference user store.
 * requestUserInfoData dispatches on the level. Level 2 runs the level-3 profile load plus a
 * level-2 account-amount request. Level 3 runs only the profile load. Level 4 runs the level-4
 * profile load plus a nickname and avatar request. Each profile load also starts a security-info
 * request for its level, which updates the stored pay-password, real-name and related flags. Every
 * request posts an empty parameter map and acts only when isSucc is true, except that the profile
 * loads close the view's refresh in every case.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.Base.JsdChild_Application_Utils;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_UserCenter_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_ThirdPart_Pwd;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_UserAmountOld2Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserInfoBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserSafeBean;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_UserCenter_Presenter extends JsdChild_UserCenter_Contract.Presenter {

    boolean isExit;
    /**
     * Shared HTTP client for all requests here.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public void requestUserInfoData(int systemLevel) {
        // Any level other than 2, 3 or 4 matches no case and issues no request, so the view's
        // refresh is never closed.
        switch (systemLevel) {
            case 2://二级
                requestUserInfoData2();
                break;
            case 3://三级
                requestUserInfoData3();
                break;
            case 4://四级
                requestUserInfoData4();
                // Level 4 gets nickname and avatar from a separate request, because
                // SynchronizeUserInfo skips those fields at level 4.
                requestUserIcon5();
                break;
        }
    }

    // 二级用户资金相关信息
    @Override
    public void requestUserInfoData2() {
        // Level 2 reuses the level-3 profile and security requests and adds only the
        // account-amount call, so three requests start in total.
        requestUserInfoData3();
        requestUserAccount2();
    }

    // 二级账户
    @Override
    public void requestUserAccount2() {
        Map<String, Object> params = new HashMap();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_ACCOUNT_AMOUNT_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    JsdChild_UserAmountOld2Bean userAmountOld2Bean
                            = JSONObject.parseObject(request_bean.getData().toString(), JsdChild_UserAmountOld2Bean.class);
                    // The amount bean goes to the view as parsed; nothing from it is stored.
                    mView.setOld2UserAccountAmountInfo(userAmountOld2Bean);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    // 三级用户信息
    @Override
    public void requestUserInfoData3() {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_OLD_DATA_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Closed before the success check, so a failed request still ends the view's
                // refresh.
                mView.closeRefresh();
                if (isSucc) {
                    UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfoBean.class);
                    if (infoBean != null) {
                        // The shared bean is synchronised before the view gets the profile; level
                        // 3 is passed so that avatar and nickname are copied too.
                        SynchronizeUserInfo(infoBean, 3);
                        //保存手机号
                        if(infoBean.getMobilePhone() != null){
                            // Only a non-null mobile number overwrites the stored one.
                            JsdChild_SharePer_UserInfo.getInstance().setmobile(infoBean.getMobilePhone());
                        }
                        mView.setUserInfo(infoBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
        // Started right after the profile request is issued, not from its callback, so it neither
        // waits for nor depends on the profile result.
        requestUserIdentifyInfoStatus3();
    }

    // 四级用户信息
    @Override
    public void requestUserInfoData4() {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_OLD_DATA_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                mView.closeRefresh();
                if (isSucc) {
                    UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfoBean.class);
                    if (infoBean != null) {
                        //保存信息
                        SynchronizeUserInfo(infoBean, 4);
                        // Unlike level 3, no mobile number is stored here;
                        // requestUserIdentifyInfoStatus4 stores it and shows it.
                        mView.setUserInfo(infoBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
        // Issued immediately after the profile request, the same way as the level-3 security
        // request.
        requestUserIdentifyInfoStatus4();
    }

    // 三级用户相关安全信息
    private void requestUserIdentifyInfoStatus3() {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_OLD3_THIRD_PART_PWD_INFO, params, new Common_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Same storage rules as after setting the trade password: flags compared with
                    // "1", and the third-party value and real name are skipped when null.
                    JsdChild_Bean_ThirdPart_Pwd infoBean = JSONObject.parseObject(request_bean.getData().toString(), JsdChild_Bean_ThirdPart_Pwd.class);
                    //保存交易密码
                    JsdChild_SharePer_UserInfo.getInstance().setpayPwd(infoBean.getPayPwd().equals("1"));
                    //保存第三方ID
                    if(infoBean.getThirdPartyToOpen() != null){
                        JsdChild_SharePer_UserInfo.getInstance().setThirdPartyToOpen(infoBean.getThirdPartyToOpen());
                    }
                    //保存第三方状态
                    JsdChild_SharePer_UserInfo.getInstance().setthirdPartyIsOpen(infoBean.getThirdPartyIsOpen().equals("1"));
                    //保存真实姓名
                    if(infoBean.getRealName() != null){
                        JsdChild_SharePer_UserInfo.getInstance().setRealName(infoBean.getRealName());
                    }
                    // This view callback runs only after the stored flags are updated, so it reads
                    // the fresh values.
                    mView.isSys3ShowDialog();
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    // 四级用户信息相关安全信息
    private void requestUserIdentifyInfoStatus4() {
        Map<String, Object> params = new HashMap<String, Object>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_SAFE_INFO_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The level-4 data sets the pay-password flag from a boolean field directly,
                    // and the third-party-open flag from set_realName equal to "1". The mobile
                    // number is stored unconditionally. The real name is stored only when
                    // set_realName is "1"; otherwise it is replaced by an empty string, so an old
                    // name is cleared.
                    UserSafeBean model = JSONObject.parseObject(request_bean.getData().toString(), UserSafeBean.class);
                    //保存交易密码
                    JsdChild_SharePer_UserInfo.getInstance().setpayPwd(model.isSet_paypwd());
                    //保存第三方状态
                    JsdChild_SharePer_UserInfo.getInstance().setthirdPartyIsOpen(model.isSet_realName().equals("1"));
                    //保存手机号
                    JsdChild_SharePer_UserInfo.getInstance().setmobile(model.getData_mobilePhone());
                    //保存真实姓名
                    JsdChild_SharePer_UserInfo.getInstance().setRealName(model.isSet_realName().equals("1") ? model.getRealName() : "");

                    // The view receives the same mobile number that was just stored.
                    mView.setUserMobile(model.getData_mobilePhone());
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }

    /**
     * Mutates the application-wide user bean in place. At level 4, avatar and nickname are left as
     * they were, because the view gets them from requestUserIcon5 instead. The numeric user id is
     * stored as text, e.g. 1024 becomes "1024".
     */
    private void SynchronizeUserInfo(UserInfoBean infoBean, int systemLevel) {
        Common_UserInfoBean userInfoBean = JsdChild_Application_Utils.getApplication().getUseInfoVo();
        if (systemLevel != 4) {
            userInfoBean.setHeadPortrait(infoBean.getHeadPortrait());
            userInfoBean.setNickName(infoBean.getNickName());
        }
        userInfoBean.setVipLevel(infoBean.getVipLevel());
        userInfoBean.setVipType(infoBean.getVipType());
        userInfoBean.setUserId(String.valueOf(infoBean.getUserId()));
        userInfoBean.setUserName(infoBean.getUserName());
        userInfoBean.setUsableAccount(infoBean.getUsableAccount());
    }

    //四级请求昵称和头像
    @Override
    public void requestUserIcon5() {
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_INVEST_IDENTIFY_YINHANG, new HashMap(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Skips a success response that carries no data payload.
                    if(request_bean.getData()!=null){
                        UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), UserInfoBean.class);
                        String imgPath = infoBean.getHeadPortrait();
                        String nickName = infoBean.getNickName();
                        // Avatar path and nickname go only to the view, not into the shared user
                        // bean.
                        mView.setIcon(imgPath,nickName);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
