/*
 * Shows the signed-in user's account details for a systemLevel that must arrive in the launch
 * bundle; without it, the activity finishes at once. The details are re-requested on every resume
 * and after each avatar upload, and setUserAccountInfo fills only the fields that have values.
 * Tapping the avatar offers camera or album; the picked image is uploaded and displayed at once.
 * Tapping the nickname routes to the nickname editor with the same level. Exit asks for
 * confirmation, requests logout, and on success logs out locally and routes to the home tab.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.imagepicker.bean.ImageItem;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_AccountInfo_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserAccountInfoBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_AccountInfo_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Public.Common_Main_PublicCode;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.commonmodule.Util.MediaUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening this route passes through the listed interceptor first.
 */
@Route(
        interceptors = { "JinShangDaiRoute://userInfo" },
        value = { "JinShangDaiRoute://jsdChild/AccountInfoActivity" }

)
public class JsdChild_AccountInfoActivity extends JsdChild_BaseActivity<JsdChild_AccountInfo_Contract.Presenter, JsdChild_AccountInfo_Presenter> implements JsdChild_AccountInfo_Contract.View, View.OnClickListener {

    // -1 marks a missing level. Otherwise the value is forwarded unchanged to every presenter
    // request and to the nickname page.
    private int systemLevel=-1;

    private ImageView mUserImg;
    private RelativeLayout mUserImgLay;
    private TextView mUserVipName;
    private TextView mUserNickName;
    private RelativeLayout mUserNickNameLay;
    private TextView mUserSex;
    private TextView mUserBirthday;
    private Button activityInfo_exit;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key yields -1, which triggers FinishA below.
        systemLevel=mBundle.getInt("systemLevel", -1);
        if(-1==systemLevel){
            FinishA();
        }

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_account_info);
    }

    @Override
    protected void initMyView() {
        mUserImg = (ImageView) findViewById(R.id.userImg);
        mUserImgLay = (RelativeLayout) findViewById(R.id.userImgLay);
        mUserVipName = (TextView) findViewById(R.id.userVipName);
        mUserNickName = (TextView) findViewById(R.id.userNickName);
        mUserNickNameLay = (RelativeLayout) findViewById(R.id.userNickNameLay);
        mUserSex = (TextView) findViewById(R.id.userSex);
        mUserBirthday = (TextView) findViewById(R.id.userBirthday);
        activityInfo_exit = (Button) findViewById(R.id.activityInfo_exit);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here rather than in init means that returning from the nickname page shows
        // the edited values.
        mPresenter.requestUserAccountInfo(systemLevel);
    }

    @Override
    protected void setListeners() {
        mUserImgLay.setOnClickListener(this);
        mUserNickNameLay.setOnClickListener(this);
        activityInfo_exit.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("账户信息", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    // Created on the first avatar tap and reused afterwards.
    private PopListWin popListWin;
    private List<String> mediaList;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(R.id.userImgLay==v.getId()){
            showMediaDialog();
        }else if(R.id.userNickNameLay==v.getId()){
            Bundle mBundle=new Bundle();
            mBundle.putInt("systemLevel",systemLevel);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/ModifyNickNameActivity",mBundle);
        }else if (v.getId()==R.id.activityInfo_exit){

            Common_CustomDialogBuilder dialogBuilder=new Common_CustomDialogBuilder(context);
            // Only button1 gets a click listener below; it starts logout and closes the dialog.
            final NiftyDialogBuilder dialog = dialogBuilder.showDialog("示例金融", "您确定要退出吗？", R.color.app_text_gray1
                    , true,
                    "确定", R.color.app_color,
                    "取消", R.color.app_text_gray2
            );

            ((TextView)dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button1)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F);
            ((TextView)dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button2)).setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F);

            dialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This only sends the request. Local logout and navigation wait until the
                    // presenter calls logoutSuccess.
                    mPresenter.requestLogout();
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setUserAccountInfo(UserAccountInfoBean userAccountInfoBean) {
        // The launcher icon serves as both the placeholder and the error image.
        ImageLoaderUtils.getInstance(context).displayImage(userAccountInfoBean.getHeadPortrait(), mUserImg,R.mipmap.icon_launcher,R.mipmap.icon_launcher);

        String userName=userAccountInfoBean.getUserName();
        // Each field is set only when CheckUtils accepts the value; otherwise the TextView keeps
        // its previous text.
        if(CheckUtils.checkStringNoNull(userName)){
            mUserVipName.setText(userName);
        }

        String nickName=userAccountInfoBean.getNickName();
        if(CheckUtils.checkStringNoNull(nickName)) {
            mUserNickName.setText(nickName);
        }

        String sex=userAccountInfoBean.getSex();
        if(CheckUtils.checkStringNoNull(sex)){
            mUserSex.setText(sex);
        }

        String birthday =userAccountInfoBean.getBirthday();
        if(CheckUtils.checkStringNoNull(birthday)){
            mUserBirthday.setText(birthday);
        }
    }

    private void showMediaDialog() {
        if (popListWin == null) {
            popListWin = new PopListWin(this);
        }

        // The option list is built once. The callback matches options by these exact labels, so
        // any label change must be made in both places.
        if (mediaList == null || mediaList.size() <= 0) {
            mediaList = new ArrayList();
            mediaList.add("开启相机");
            mediaList.add("开启相册");
            mediaList.add("取消");
        }

        popListWin.setListData(mediaList);
        popListWin.show((View) mUserImgLay);
        // The selection is matched by label text and the index is ignored; "取消" matches neither
        // branch, so it only closes the list.
        popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
            @Override
            public void onSelectClickListener(boolean b, String str, int index) {
                if (str.contains("开启相机")) {
                    // The second argument is true for the camera label and false for the album
                    // label; the third is false in both cases.
                    MediaUtils.openMedia(JsdChild_AccountInfoActivity.this, true, false);
                } else if (str.contains("开启相册")) {
                    MediaUtils.openMedia(JsdChild_AccountInfoActivity.this, false, false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result/request code pair with non-null data is handled; any other result is
        // ignored here.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Only the first selected image is uploaded, using its local path.
                mPresenter.requestUpLoadUserImg(images.get(0).path, systemLevel);
                // The local file is shown immediately, without waiting for the upload response.
                ImageLoaderUtils.getInstance(context).displayImage(images.get(0).path, mUserImg);
            }
        }
    }

    @Override
    public void setUpLoadUserImgSuccess(boolean isUpLoadUserImgSuccess, String msg) {
        // msg is shown whether or not the upload succeeded, and the details are reloaded either
        // way, so the avatar ends up as whatever the server returns.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        mPresenter.requestUserAccountInfo(systemLevel);
    }

    @Override
    public void logoutSuccess() {
        // The local logout through the common utilities runs before navigation, so the home screen
        // opens in a logged-out state.
        Common_ProjectUtil_Interface commonProjectUtilInterface = new Common_ProjectUtil_Implement();
        commonProjectUtilInterface.logOut();
        // Opens the home tab of the main route through intentTool's destroy-other-activities
        // routing, then finishes this page.
        intentTool.intent_destruction_other_activity_RouterTo(context, "JinShangDaiRoute://moneyManagement/mainActivity?tab=" + Common_Main_PublicCode.MoneyManagement_TAB_HOME.toString());
        FinishA();
    }

}
