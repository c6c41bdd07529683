/*
 * Runs the real-name verification screen, which collects a name and an ID number and, when the
 * incoming state is "4", up to two pictures. It then hands all of them to the presenter.
 * getBundleValues stores realNameState, which init, commitSucc and the dialog buttons all branch
 * on. Confirm goes to mPresenter.clickConfirm, and the presenter answers through commitSucc. For
 * state "3", the dialog's confirm continues through requestIdentifySucc. Picked images arrive in
 * onActivityResult and are merged into picturePaths, the one list shared by the Pickture grid, the
 * preview pager and the presenter. Removals come back through onRemoved and deleteImage.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.lzy.imagepicker.bean.ImageItem;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Act_RealName_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_Act_RealName_Presenter;
import com.rd.zdbao.child.MVP.Presenter.Implement.Project.JsdChild_ProjectUtil_Implement;
import com.rd.zdbao.child.MVP.Presenter.Interface.Project.JsdChild_ProjectUtil_Interface;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.MediaUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.Pickture;
import me.stefan.pickturelib.ViewPagerActivity;
import me.stefan.pickturelib.constant.Constant;
import me.stefan.pickturelib.eventBus.Pickture_DeleteImageEventBus;
import me.stefan.pickturelib.interf.OnOperateListener;
import me.stefan.pickturelib.widget.PickRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证页面
 */
@Route(value = {"JinShangDaiRoute://jsdChild/RealNameActivity"}, interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_Act_RealNameActivity extends JsdChild_BaseActivity<JsdChild_Act_RealName_Contract.Presenter, JsdChild_Act_RealName_Presenter> implements JsdChild_Act_RealName_Contract.View {
    private ClearEditText cetRealName, cetIdNumber;
    private LinearLayout llUpdateImage, llUpdateRecycler, llCustomerLayout;
    private ImageView ivAddImg;
    private Button btnConfirm;
    // The code branches only on "3" and "4". "4" adds the picture upload sections and a
    // pending-review result, and "3" leads on to trade-password setup.
    private String realNameState;
    // Upper bound on chosen pictures. openMediaMore asks the picker only for the remaining slots.
    int maxNum = 2;
    int COLUMN = 3;
    private PickRecyclerView pictureRecyclerview;
    private Pickture mPickture;
    // This same list instance is given to Pickture.selected, bound to the grid, passed to the
    // preview pager and sent to the presenter, so every change here is seen by all of them.
    ArrayList<String> picturePaths = new ArrayList();
    // Scratch buffer reused on each picker result. It holds only the paths not already in
    // picturePaths.
    ArrayList<String> returnPictureList = new ArrayList<>();
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    JsdChild_ProjectUtil_Interface mJsdChild_ProjectUtil_Interface;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ivAddImg) {
            openMediaMore();
        } else if (v.getId() == R.id.btnConfirm) {
            // The presenter gets the input views themselves and the live path list rather than
            // copies. Its outcome returns through commitSucc.
            mPresenter.clickConfirm(realNameState, cetRealName, cetIdNumber, picturePaths);
        } else if (v.getId() == R.id.llCustomerLayout) {
            // The common utility is created on the first customer-service tap and then reused.
            if (mCommonProjectUtilInterface == null) {
                mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            }
            mCommonProjectUtilInterface.showContactServiceDialog(context);
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // "3" is used only when the key is absent. With a null bundle the field stays unset,
            // while initIsShowView and commitSucc call equals on it.
            realNameState = mBundle.getString("realNameState", "3");
        }
    }

    @Override
    protected void initMyView() {
        cetRealName = (ClearEditText) findViewById(R.id.cetRealName);
        cetIdNumber = (ClearEditText) findViewById(R.id.cetIdNumber);
        llUpdateImage = (LinearLayout) findViewById(R.id.llUpdateImage);
        llUpdateRecycler = (LinearLayout) findViewById(R.id.llUpdateRecycler);
        pictureRecyclerview = (PickRecyclerView) findViewById(R.id.rvPictrueList);
        ivAddImg = (ImageView) findViewById(R.id.ivAddImg);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        llCustomerLayout = (LinearLayout) findViewById(R.id.llCustomerLayout);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_realname_layout);
    }

    @Override
    protected void init() {
        // initIsShowView reads realNameState, and setBtnConfirmStyle needs btnConfirm from
        // initMyView, so both rely on those steps having run first.
        initPicktureView();
        initIsShowView();
        setBtnConfirmStyle();
        mJsdChild_ProjectUtil_Interface = new JsdChild_ProjectUtil_Implement();
    }

    public void setBtnConfirmStyle() {

        // Both states are built from the same two dimensions and differ only in colour: a fixed
        // light blue when idle and the app colour when pressed.
        Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources()
                        .getDimension(R.dimen.x10),
                (int) context.getResources().getDimension(R.dimen.x1),
                Color.parseColor("#92DAFF"),
                Color.parseColor("#92DAFF"));
        Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources()
                        .getDimension(R.dimen.x10),
                (int) context.getResources().getDimension(R.dimen.x1),
                context.getResources().getColor(R.color.app_color),
                context.getResources().getColor(R.color.app_color));


        btnConfirm.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));
    }

    public void initPicktureView() {
        // Passing picturePaths here lets the grid work on the activity's own list. maxNum and
        // COLUMN fix the grid at two pictures in three columns, with a camera entry.
        mPickture = Pickture.with(context)
                .column(COLUMN)
                .max(maxNum)
                .hasCamera(true)
                .selected(picturePaths)
                .addImg(R.drawable.common_icon_add_image);
        mPickture.showOn(pictureRecyclerview);
    }

    private void initIsShowView() {
        // Only "4" shows the upload sections. Every other state hides them, so the presenter then
        // receives an empty path list.
        if (realNameState.equals("4")) {
            llUpdateImage.setVisibility(View.VISIBLE);
            llUpdateRecycler.setVisibility(View.VISIBLE);
        } else {
            llUpdateImage.setVisibility(View.GONE);
            llUpdateRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListeners() {
        ivAddImg.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        llCustomerLayout.setOnClickListener(this);
        pictureRecyclerview.setOnOperateListener(new OnOperateListener() {
            @Override
            public void onItemClicked(String picPath, int position) {
                // The preview gets the whole path list plus the tapped index, with deletion
                // enabled. deleteImage is the subscriber for Pickture_DeleteImageEventBus events.
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.VIEW_PAGER_POS, position);
                bundle.putStringArrayList(Constant.VIEW_PAGER_PATH, picturePaths);
                bundle.putBoolean("isShowDelete", true);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(context, ViewPagerActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }

            @Override
            public void onItemLongClicked(String picPath, int position) {

            }

            @Override
            public void onRemoved(String picPath, int pos) {
                // An already-empty list just restores the add icon. Otherwise the path is removed
                // from the grid, and a null or empty path is ignored.
                if (picturePaths.size() <= 0) {
                    hideRecyclerView();
                } else {
                    if (picPath != null && !picPath.isEmpty()) {
                        pictureRecyclerview.remove(picPath);
                    }
                }
            }

            @Override
            public void onClickAdd() {
                // Tapping the grid's add tile opens the same picker as the standalone add icon.
                openMediaMore();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("实名认证", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void commitSucc(boolean isSucc, String msg) {
        // A failed submission shows the message as a warning toast and closes the screen without a
        // dialog.
        if (isSucc == false) {
            ToastUtils.WarnImageToast(context, msg);
            FinishA();
        } else {
            Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
            // Kept in the field so requestIdentifySucc can dismiss this dialog later.
            dialogBuilder = customDialogBuilder.showDialog(R.layout.jsdchild_dialog_realname_layout);
            TextView dialog_realName_content = (TextView) dialogBuilder.findViewById(R.id.dialog_realName_content);
            TextView dialog_realName_result = (TextView) dialogBuilder.findViewById(R.id.dialog_realName_result);
            // Any state other than "3" or "4" returns here. The dialog is already shown but has no
            // key or button handlers.
            if (realNameState.equals("3")) {
                dialog_realName_content.setText("实名认证成功，请设置交易密码");
            } else if (realNameState.equals("4")) {
                dialog_realName_content.setText("认证信息已提交");
                dialog_realName_result.setText(Html.fromHtml("<font color=#12ADFF>等待审核</font>"));
            } else {
                return;
            }
            // Returning true consumes every key, including back, so the dialog can only be left
            // through its two buttons.
            dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true;
                }
            });

            TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
            tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State "4" just closes. State "3" asks the presenter for the identity status,
                    // and the flow continues in requestIdentifySucc with the dialog still open.
                    if (realNameState.equals("4")) {
                        dialogBuilder.dismiss();
                        FinishA();
                    } else {
                        mPresenter.requestUserIdentifyInfoStatus3();
                    }
                }
            });
            TextView tvBtnCancel = (TextView) dialogBuilder.findViewById(R.id.tvBtnCancel);
            tvBtnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    FinishA();
                }
            });
        }
    }

    @Override
    public void requestIdentifySucc() {
        // The stored pay-password flag decides whether to route to trade-password setup, with
        // systemLevel 3. The screen finishes either way.
        boolean isPayPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
        if (dialogBuilder != null) {
            dialogBuilder.dismiss();
        }
        if (!isPayPwd) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", 3);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/SetTradePwdActivity", mBundle);
        }
        FinishA();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on resume, guarded so repeated resumes never register twice.
        // Unregistering only in onDestroy keeps events arriving while this screen is paused behind
        // the preview pager.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    private void openMediaMore() {
        L.e("picturePaths.size()", picturePaths.size() + "");
        // The picker is asked only for the free slots. For example, with maxNum 2 and one path
        // held it gets 1, and with two held it gets 0.
        MediaUtils.openMediaMore(context, maxNum - picturePaths.size());
    }

    // Holds the result dialog between commitSucc and requestIdentifySucc. It stays null until a
    // successful commit.
    NiftyDialogBuilder dialogBuilder;

    private void showRecyclerView() {
        // Once pictures exist, the grid replaces the standalone add icon.
        ivAddImg.setVisibility(View.GONE);
        pictureRecyclerview.setVisibility(View.VISIBLE);
        pictureRecyclerview.hideDeleteSqrl();
    }

    private void hideRecyclerView() {
        // With no pictures, the standalone add icon comes back and the grid is hidden.
        ivAddImg.setVisibility(View.VISIBLE);
        pictureRecyclerview.setVisibility(View.GONE);
        pictureRecyclerview.hideDeleteSqrl();
    }

    private void bindPicData() {
        // Rebinds the grid to the full shared list, not just the newly added paths.
        pictureRecyclerview.bind(picturePaths);
    }


    public void setPicture(List<String> beans) {
        // Only emptiness matters here. For a non-empty list, the grid is always bound to
        // picturePaths, whatever list was passed in.
        if (beans != null && beans.size() > 0) {
            showRecyclerView();
            bindPicData();
        } else {
            hideRecyclerView();
        }
    }

    private void addPaths(ArrayList<String> saveList) {
        // New paths are appended after the existing ones, and the grid is then refreshed from the
        // whole list.
        for (int i = 0; i < saveList.size(); i++) {
            picturePaths.add(saveList.get(i));
        }
        setPicture(picturePaths);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result code 1004 and non-null data is handled. Any other
        // result is ignored.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                // The buffer is cleared and duplicates are skipped. For example, with A already
                // held, a result of A and B adds only B.
                returnPictureList.clear();
                for (ImageItem item : images) {
                    L.e("=======", item.path);
                    if (!picturePaths.contains(item.path)) {
                        returnPictureList.add(item.path);
                    }
                }
                addPaths(returnPictureList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(Pickture_DeleteImageEventBus eventBus) {
        // The first handler sets the received flag on the event object, so a later delivery of the
        // same object does nothing.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            if (picturePaths.size() <= 0) {
                hideRecyclerView();
            } else {
                // A null or empty path is skipped. Otherwise the grid removes that path.
                if (eventBus.getPicPath() != null && !eventBus.getPicPath().isEmpty()) {
                    pictureRecyclerview.remove(eventBus.getPicPath());
                }
            }
        }
    }
}
