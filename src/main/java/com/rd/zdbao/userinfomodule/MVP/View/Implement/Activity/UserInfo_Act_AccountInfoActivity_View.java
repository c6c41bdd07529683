/*
 * Shows the account information screen: avatar, the user name formatted by Textutils.mobileStyle,
 * nickname, sex and birthday. It lets the user change the avatar from the camera or the album, and
 * it opens the nickname editor. Data comes from mPresenter.requestUserAccountInfo and returns
 * through setUserAccountInfo. An avatar picked in onActivityResult is sent through
 * requestUpLoadUserImg, and setUpLoadUserImgSuccess then requests the account info again so the
 * screen shows the server's copy.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.lzy.imagepicker.bean.ImageItem;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.commonmodule.Util.MediaUtils;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_AccountInfoActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountInfo;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_AccountInfoActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"JinShangDaiRoute://userInfo/AccountInfoActivity",},interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_AccountInfoActivity_View extends UserInfo_BaseActivity<UserInfo_Act_AccountInfoActivity_Contract.Presenter, UserInfo_Act_AccountInfoActivity_Presenter> implements UserInfo_Act_AccountInfoActivity_Contract.View {

    private ImageView mUserImg;
    private RelativeLayout mUserImgLay;
    private TextView mUserVipName;
    private TextView mUserNickName;
    private RelativeLayout mUserNickNameLay;
    private TextView mUserSex;
    private TextView mUserBirthday;
    // Created on the first avatar tap and reused after that.
    private PopListWin popListWin;
    // Entries of the avatar pop-up. The selection handler matches on these texts, so renaming an
    // entry breaks its action.
    private List<String> mediaList;

    @Override
    protected void initMyView() {
        mUserImg = (ImageView) findViewById(R.id.userImg);
        mUserImgLay = (RelativeLayout) findViewById(R.id.userImgLay);
        mUserVipName = (TextView) findViewById(R.id.userVipName);
        mUserNickName = (TextView) findViewById(R.id.userNickName);
        mUserNickNameLay = (RelativeLayout) findViewById(R.id.userNickNameLay);
        mUserSex = (TextView) findViewById(R.id.userSex);
        mUserBirthday = (TextView) findViewById(R.id.userBirthday);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_account_info_layout);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is requested each time the screen shows, so a nickname changed on the
        // screen opened from here shows on return. getData is left empty.
        mPresenter.requestUserAccountInfo();
    }

    @Override
    protected void setListeners() {
        mUserImgLay.setOnClickListener(this);
        mUserNickNameLay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both rows arrive here because setListeners registers this activity as their click
        // listener.
        if(R.id.userImgLay == v.getId()){
            showMediaDialog();
        }else if(R.id.userNickNameLay == v.getId()){
            Bundle bundle = new Bundle();
            // The current nickname text is passed under the key nick so the edit screen starts
            // from it. Before the first response arrives, this is whatever text the layout holds.
            bundle.putString("nick", mUserNickName.getText().toString());
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/ModifyNickNameActivity", bundle);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("账户信息", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    // 选择头像来源：相机或相册
    private void showMediaDialog() {
        if (popListWin == null) {
            popListWin = new PopListWin(this);
        }
        // The list is built only when it is missing or empty, so later taps reuse the same three
        // entries.
        if(mediaList == null || mediaList.size()<=0){
            mediaList = new ArrayList<>();
            mediaList.add("开启相机");
            mediaList.add("开启相册");
            mediaList.add("取消");
        }
        popListWin.setListData(mediaList);
        popListWin.show(mUserImgLay);
        // The listener is set again on every show. Choosing the cancel entry matches neither
        // branch, so nothing is opened.
        popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
            @Override
            public void onSelectClickListener(boolean isSelect, String text, int position) {
                if(text.contains("开启相机")){
                    MediaUtils.openMedia(UserInfo_Act_AccountInfoActivity_View.this.context, true, false);
                }else if(text.contains("开启相册")){
                    MediaUtils.openMedia(UserInfo_Act_AccountInfoActivity_View.this.context, false, false);
                }
            }
        });
    }

    @Override
    public void setUserAccountInfo(UserInfo_Bean_AccountInfo userAccountInfoBean) {
        ImageLoaderUtils.getInstance(context).displayImage(userAccountInfoBean.getHeadPortrait(), mUserImg, R.mipmap.icon_launcher, R.mipmap.icon_launcher);
        String userName = userAccountInfoBean.getUserName();
        // Each field is written only when CheckUtils.checkStringNoNull passes. A null or empty
        // value leaves the view's earlier text in place instead of clearing it.
        if(CheckUtils.checkStringNoNull(userName)){
            mUserVipName.setText(Textutils.mobileStyle(userName));
        }
        String nickName = userAccountInfoBean.getNickName();
        if(CheckUtils.checkStringNoNull(nickName)){
            mUserNickName.setText(nickName);
        }
        String sex = userAccountInfoBean.getSex();
        if(CheckUtils.checkStringNoNull(sex)){
            mUserSex.setText(sex);
        }
        String birthday = userAccountInfoBean.getBirthday();
        if(CheckUtils.checkStringNoNull(birthday)){
            mUserBirthday.setText(birthday);
        }
    }

    @Override
    public void setUpLoadUserImgSuccess(boolean isUpLoadUserImgSuccess, String msg) {
        // The server message is shown whether or not the upload succeeded, and the account info is
        // reloaded in both cases.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        mPresenter.requestUserAccountInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100, result code 1004 and a non-null intent is handled.
        // Any other result is ignored here after the base class has seen it.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // Only the first selected image is used. It is uploaded by path and shown at once
                // from that path, before the upload result comes back.
                mPresenter.requestUpLoadUserImg(images.get(0).path);
                //显示图片
                ImageLoaderUtils.getInstance(context).displayImage(images.get(0).path,mUserImg);
            }
        }
    }
}
