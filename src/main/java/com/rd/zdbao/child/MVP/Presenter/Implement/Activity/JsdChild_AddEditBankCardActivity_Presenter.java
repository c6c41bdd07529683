/*
 * Drives an add-or-edit bank card screen: it fetches the user's current card, the bank list and
 * province/city lists from the server, validates the form, requests an SMS verification code and
 * submits the card. Most public request methods switch on a SystemLevel value, sending 3 and 4 to
 * separate endpoint variants and doing nothing for any other value. Replies arrive in anonymous
 * listeners that parse the data with fastjson and pass results to mView; none of these listeners
 * acts on a failed reply. The listeners also set flags and cache the fetched card, which the
 * getters and the level-3 edit path read later. The code countdown stores its start time in shared
 * preferences so continueCountDownTimer can resume it.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_AddEditBankCardActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.AreaBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BankCardInfoBean;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_AddEditBankCardActivity_Presenter extends JsdChild_AddEditBankCardActivity_Contract.Presenter {

    /**
     * Reassigned by both startCountDownTimer and continueCountDownTimer; each call builds a new
     * timer bound to the given TextView.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * Becomes true once a province list (request made with pId -1) arrives successfully; nothing
     * in this class sets it back to false.
     */
    private boolean isGetProvince;

    /**
     * Becomes true only when a successful reply carries a non-empty bank list.
     */
    private boolean isGetBankInfo;

    /**
     * First card returned by GET_USER_BANK_LIST at level 3; null until that reply arrives. The
     * level-3 edit path reads its id, masked number and encrypted number.
     */
    private Common_UserBankCardInfoBean commonUserBankCardInfoBean;

    /**
     * Card id supplied by the view through setEditBankId; requestAddEditBankCard4 sends it as
     * bankId when editing.
     */
    int editBankId;

    @Override
    public int getEditBankId() {
        return editBankId;
    }

    @Override
    public void setEditBankId(int id) {
        this.editBankId = id;
    }

    @Override
    public void requestUserBankCardInfo(int SystemLevel) {
        // Only level 3 issues a request; for level 4 or any other value nothing is fetched, so
        // commonUserBankCardInfoBean stays null.
        switch (SystemLevel) {
            case 3:
                requestUserBankCardInfo3();
                break;
            case 4:
                break;
        }
    }

    private void requestUserBankCardInfo3() {
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_BANK_LIST,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<Common_UserBankCardInfoBean> commonUserBankCardInfoBeans =
                                    JSONArray.parseArray(request_bean.getData().toString(), Common_UserBankCardInfoBean.class);
                            // A null or empty list leaves both the cache and the view unchanged;
                            // with several cards only the first is kept and shown.
                            if (commonUserBankCardInfoBeans != null &&
                                    commonUserBankCardInfoBeans.size() > 0) {
                                commonUserBankCardInfoBean = commonUserBankCardInfoBeans.get(0);
                                mView.setUserBankCardInfo(commonUserBankCardInfoBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestBankListInfo(int SystemLevel) {
        switch (SystemLevel) {
            case 3:
                requestBankListInfo3();
                break;
            case 4:
                requestBankListInfo4();
                break;
        }
    }

    /**
     * Level 3 reply data is the bank array itself.
     */
    private void requestBankListInfo3() {
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_BANK_LIST,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<BankCardInfoBean> bankCardInfoBeans =
                                    JSONArray.parseArray(request_bean.getData().toString(), BankCardInfoBean.class);
                            // An empty or null list leaves isGetBankInfo false and never notifies
                            // the view.
                            if (bankCardInfoBeans != null && bankCardInfoBeans.size() > 0) {
                                isGetBankInfo = true;
                                mView.setGetBankInfoSuccess(isSucc, bankCardInfoBeans);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void requestBankListInfo4() {
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_BANK_LIST4,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // Level 4 reply data is an object that wraps the bank array under
                            // "dictList", so it is unwrapped before the list is parsed.
                            List<BankCardInfoBean> bankCardInfoBeans =
                                    JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString())
                                            .getString("dictList"), BankCardInfoBean.class);
                            if (bankCardInfoBeans != null && bankCardInfoBeans.size() > 0) {
                                isGetBankInfo = true;
                                mView.setGetBankInfoSuccess(isSucc, bankCardInfoBeans);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void requestAreaListInfo(final int pId, int SystemLevel) {
        switch (SystemLevel) {
            case 3:
                requestAreaListInfo3(pId);
                break;
            case 4:
                requestAreaListInfo4(pId);
                break;
        }
    }

    private void requestAreaListInfo3(final int pId) {
        Map<String, Object> params = new HashMap<>();
        // pId -1 means top level: no pId is sent and the reply is treated as provinces; any other
        // id asks for the cities under that province.
        if (-1 != pId) {
            params.put("pId", pId);
        }

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_AREA_INFO,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<AreaBean> areaBeans =
                                    JSONArray.parseArray(request_bean.getData().toString(), AreaBean.class);
                            // pId is final and captured by the listener, so each reply is routed
                            // to the province or city setter by the id of its own request, even if
                            // several requests overlap.
                            if (-1 == pId) {
                                isGetProvince = true;
                                mView.setGetProvinceSuccess(isSucc, areaBeans);
                            } else {
                                mView.setGetCitySuccess(isSucc, areaBeans);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same flow and routing as requestAreaListInfo3; only the endpoint differs.
     */
    private void requestAreaListInfo4(final int pId) {
        Map<String, Object> params = new HashMap<>();
        if (-1 != pId) {
            params.put("pId", pId);
        }

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_AREA_INFO4,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<AreaBean> areaBeans =
                                    JSONArray.parseArray(request_bean.getData().toString(), AreaBean.class);
                            if (-1 == pId) {
                                isGetProvince = true;
                                mView.setGetProvinceSuccess(isSucc, areaBeans);
                            } else {
                                mView.setGetCitySuccess(isSucc, areaBeans);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public boolean isGetProvince() {
        return isGetProvince;
    }

    @Override
    public boolean isGetBankInfo() {
        return isGetBankInfo;
    }

    @Override
    public Common_UserBankCardInfoBean getUserBankCardInfoBean() {
        return commonUserBankCardInfoBean;
    }

    /**
     * Checks fields in a fixed order and stops at the first problem with a toast. The bank and
     * area views must carry a tag set on selection (the bank id, and area ids joined by "-"); text
     * alone does not pass. With isGetCode true, a form that passes asks for an SMS code instead of
     * submitting; otherwise the code field must be non-empty before submission.
     */
    @Override
    public void checkParams(TextView mUserName, TextView mBankCardName, EditText mBankCardNum,
                            final EditText mBankCardInfo, TextView mBankCardArea, EditText mSmgCode, final boolean isAddBankCard,
                            boolean isGetCode, final int SystemLevel) {
        String userName = mUserName.getText().toString();
        if (!CheckUtils.checkStringNoNull(userName)) {
            ToastUtils.TextToast(context, "持卡人名称不能为空!", Toast.LENGTH_SHORT);
        } else if (mBankCardName.getText() == null) {
            ToastUtils.TextToast(context, "请选择银行名称!", Toast.LENGTH_SHORT);
        } else if (mBankCardName.getText() == null || null == mBankCardName.getTag()) {
            ToastUtils.TextToast(context, "请选择银行名称!", Toast.LENGTH_SHORT);
        } else {
            String bankCardName = mBankCardName.getText().toString();
            final String bankCardNameId = mBankCardName.getTag().toString();
            if (!CheckUtils.checkStringNoNull(bankCardName)) {
                ToastUtils.TextToast(context, "请选择银行名称!", Toast.LENGTH_SHORT);
            } else if (mBankCardNum.getText() == null) {
                ToastUtils.TextToast(context, "请输入银行卡号!", Toast.LENGTH_SHORT);
            } else {
                final String bankCardNum = mBankCardNum.getText().toString();
                if (!CheckUtils.checkStringNoNull(bankCardNum)) {
                    ToastUtils.TextToast(context, "请输入银行卡号!", Toast.LENGTH_SHORT);
                } else if (bankCardNum.length() < 12) {
                    ToastUtils.TextToast(context, "银行卡号最少为12位!", Toast.LENGTH_SHORT);
                } else if (bankCardNum.length() > 19) {
                    ToastUtils.TextToast(context, "银行卡号最多为19位!", Toast.LENGTH_SHORT);
                } else if (mBankCardInfo.getText() == null) {
                    ToastUtils.TextToast(context, "请输入支行名称!", Toast.LENGTH_SHORT);
                } else {
                    final String bankCardInfo = mBankCardInfo.getText().toString();
                    if (!CheckUtils.checkStringNoNull(bankCardInfo)) {
                        ToastUtils.TextToast(context, "请输入支行名称!", Toast.LENGTH_SHORT);
                    } else if (mBankCardArea.getText() == null) {
                        ToastUtils.TextToast(context, "请选择所在地区!", Toast.LENGTH_SHORT);
                    } else if (mBankCardArea.getText() == null || null == mBankCardArea.getTag()) {
                        ToastUtils.TextToast(context, "请选择所在地区!", Toast.LENGTH_SHORT);
                    } else {
                        String bankCardArea = mBankCardArea.getText().toString();
                        // Expected as "provinceId-cityId"; the split and the length check happen
                        // in requestAddEditBankCard3/4.
                        final String bankCardAreaIds = mBankCardArea.getTag().toString();
                        if (!CheckUtils.checkStringNoNull(bankCardArea)) {
                            ToastUtils.TextToast(context, "请选择所在地区!", Toast.LENGTH_SHORT);
                        } else if (isGetCode && isGetCode) {
                            getCode(SystemLevel);
                        } else {
                            String smgCode = mSmgCode.getText().toString();
                            if (!CheckUtils.checkStringNoNull(smgCode)) {
                                ToastUtils.TextToast(context, "请输入验证码!", Toast.LENGTH_SHORT);
                            } else {
                                requestAddEditBankCard(isAddBankCard, bankCardNameId, bankCardNum, bankCardInfo, bankCardAreaIds, smgCode, SystemLevel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * encryptBankNum holds the number as typed; only the level-3 variant encrypts it.
     */
    private void requestAddEditBankCard(boolean isAddBankCard, String bankCardNameId, final String encryptBankNum, String bankCardInfo, String bankCardAreaIds, String
            smgCode, final int SystemLevel) {
        switch (SystemLevel) {
            case 3:
                requestAddEditBankCard3(isAddBankCard, bankCardNameId, encryptBankNum, bankCardInfo, bankCardAreaIds, smgCode);
                break;
            case 4:
                requestAddEditBankCard4(isAddBankCard, bankCardNameId, encryptBankNum, bankCardInfo, bankCardAreaIds, smgCode);
                break;
        }
    }

    private void requestAddEditBankCard3(boolean isAddBankCard, String bankCardNameId, String encryptBankNum, String bankCardInfo, String bankCardAreaIds, String
            smgCode) {
        Map<String, Object> params = new HashMap<>();
        // Keeps the typed number for comparison with the masked number below, because
        // encryptBankNum is overwritten by the encrypted value.
        String bankCardNum = encryptBankNum;
        // The card number is sent as AES-encrypted JSON {"bankNo": ...}
        if (isAddBankCard) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankNo", encryptBankNum);
            try {
                // If encryption throws, the stack trace is printed and encryptBankNum keeps the
                // typed number, which is then sent as it is.
                encryptBankNum = AES.encryptToBase64(jsonObject.toJSONString(), "YOUR_BANK_CARD_AES_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            params.put("addBankType", "modifiedBank");
            // Reads the card cached by requestUserBankCardInfo3, so that request must have
            // succeeded before an edit is submitted at level 3.
            Common_UserBankCardInfoBean common_userBankCardInfoBean = getUserBankCardInfoBean();
            // When the field still shows the masked number the server returned, the server's
            // stored encrypted number is sent instead of encrypting the masked text; any other
            // input is encrypted like a new card.
            if (bankCardNum.equals(common_userBankCardInfoBean.getHideBankNo())) {
                encryptBankNum = common_userBankCardInfoBean.getEncryptBankNo();
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("bankNo", encryptBankNum);
                try {
                    encryptBankNum = AES.encryptToBase64(jsonObject.toJSONString(), "YOUR_BANK_CARD_AES_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            params.put("bankId", common_userBankCardInfoBean.getId());
        }
        // For example "11-1101" gives province "11" and city "1101", and any further parts are
        // ignored. A tag without "-" yields one element and ends with a toast, so no request is
        // sent.
        String[] mBankCardAreaIds = bankCardAreaIds.split("-");
        params.put("bank", bankCardNameId);
        params.put("bankNo", encryptBankNum);
        params.put("branch", bankCardInfo);
        if (mBankCardAreaIds.length <= 1) {
            ToastUtils.WarnImageToast(context, "请选择所属地区");
        } else {
            params.put("province", mBankCardAreaIds[0] + "");
            params.put("city", mBankCardAreaIds[1] + "");
            params.put("verifyCode", smgCode);

            common_base_httpRequest_interface.requestData(context, Common_HttpPath.REQUEST_ADD_EDIT_BANK,
                    params, new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                mView.setAddEditBankCardSuccess(isSucc, msg);
                            }
                        }
                    }, true, Common_HttpRequestMethod.POST);
        }
    }

    private void requestAddEditBankCard4(boolean isAddBankCard, String bankCardNameId, String encryptBankNum, String bankCardInfo, String bankCardAreaIds, String
            smgCode) {
        Map<String, Object> params = new HashMap<>();
        // Level 4 sends the card number as typed, without encryption; the JSON objects built in
        // both branches are not added to params. The edit id comes from setEditBankId rather than
        // the cached card.
        if (isAddBankCard) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankNo", encryptBankNum);
        } else {
            params.put("addBankType", "modifiedBank");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankNo", encryptBankNum);
            params.put("bankId", getEditBankId());
        }
        String[] mBankCardAreaIds = bankCardAreaIds.split("-");
        params.put("bank", bankCardNameId);
        params.put("bankNo", encryptBankNum);
        params.put("branch", bankCardInfo);
        if (mBankCardAreaIds.length <= 1) {
            ToastUtils.WarnImageToast(context, "请选择所属地区");
        } else {
            params.put("province", mBankCardAreaIds[0] + "");
            params.put("city", mBankCardAreaIds[1] + "");
            params.put("verifyCode", smgCode);

            // Adding posts to REQUEST_ADD_EDIT_BANK4 and editing posts to UPDATE_BANK4.
            String path = Common_HttpPath.REQUEST_ADD_EDIT_BANK4;
            if (isAddBankCard) {
                path = Common_HttpPath.REQUEST_ADD_EDIT_BANK4;
            } else {
                path = Common_HttpPath.UPDATE_BANK4;
            }
            common_base_httpRequest_interface.requestData(context, path,
                    params, new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                mView.setAddEditBankCardSuccess(isSucc, msg);
                            }
                        }
                    }, true, Common_HttpRequestMethod.POST);
        }
    }


    private void getCode(int SystemLevel) {
        switch (SystemLevel) {
            case 3:
                getCode3();
                break;
            case 4:
                getCode4();
                break;
        }
    }

    /**
     * Level 3 names the code's purpose through msgNid on the shared code endpoint; level 4 uses a
     * dedicated endpoint with no parameters.
     */
    private void getCode3() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "getcode_addbank");

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                            // Reply data is the countdown length in seconds, for example "60"
                            // becomes 60000 ms; non-numeric data would make Long.parseLong throw.
                            startCountDownTimer(mView.getCodeBtn(),
                                    Long.parseLong(request_bean.getData().toString()) * 1000l);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    private void getCode4() {
        Map<String, Object> params = new HashMap<>();

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE_ADD_BANK4,
                params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                            // Same reply handling as getCode3: the toast shows the server message
                            // and the data in seconds sets the countdown.
                            startCountDownTimer(mView.getCodeBtn(),
                                    Long.parseLong(request_bean.getData().toString()) * 1000l);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Besides starting the visible countdown, records the current time so the countdown can be
     * resumed after the screen is recreated.
     */
    public void startCountDownTimer(TextView tv, long millisInFuture) {
        mCountDownTimerUtils =
                new CountDownTimerUtils(tv, millisInFuture,
                        context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();

        // This saved start time is the base that continueCountDownTimer subtracts from.
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutAddEditBankCardCodeTime(System.currentTimeMillis());
    }

    @Override
    public void continueCountDownTimer(TextView tv, long millisInFuture) {
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetAddEditBankCardCodeTime();
        // A stored time of 0 is treated as no earlier request, so nothing is resumed.
        if (userRegisterCodeTime != 0L) {
            // Remaining time = start + full duration - now; with start T, duration 60000 and now
            // T+20000, 40000 ms remain. Zero or less means the countdown has already ended and the
            // button is left as it is.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils =
                        new CountDownTimerUtils(tv, countDownTimes,
                                context.getResources().getString(R.string.smg_code_again),
                                context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
