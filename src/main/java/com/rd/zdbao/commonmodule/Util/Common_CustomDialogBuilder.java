/*
 * Builds and shows styled NiftyDialogBuilder dialogs: custom-layout dialogs, a titled two-button
 * prompt, a gesture-lock forgotten-password form and a picker for older account versions. Every
 * method reconfigures the one builder held in dialogBuilder, so an object of this class drives one
 * dialog at a time. Any option a method does not set keeps whatever an earlier call on the same
 * object left. The showDialog overloads call show() themselves, while showGestureForgetDiaglog and
 * showOldVersPopup only configure and return the builder, so the caller must show it. Results
 * reach callers through the two listener interfaces or setOnDismissListener.
 */
package com.rd.zdbao.commonmodule.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_Bean_UserAbled;
import com.rd.zdbao.commonmodule.R;

public class Common_CustomDialogBuilder {

    /**
     * Obtained once in the constructor and reused by every method of this object, including
     * isShowing and setOnDismissListener.
     */
    NiftyDialogBuilder dialogBuilder = null;
    Context context;

    /**
     * Entrance animation used by all four showDialog overloads together with a 700 ms duration;
     * the gesture and old-version dialogs do not set it.
     */
    private Effectstype effect = Effectstype.RotateBottom;

    public Common_CustomDialogBuilder(Context context) {
        this.context = context;
        if (dialogBuilder == null) {
            dialogBuilder = NiftyDialogBuilder.getInstance(context);
        }
    }

    /* ===================================展示自定义布局 start===================================
    *
    */
    public NiftyDialogBuilder showDialog(int layout) {
        // Passes null for title, message, button layout and both button texts so values an earlier
        // call put on the shared builder are overridden, then shows the layout resource as the
        // body; an outside touch cancels it.
        dialogBuilder
                .withTitle(null)
                .withTitleColor(context.getResources().getColor(R.color.black))
                .withCloseImage(R.drawable.icon_close_x)
                .withDividerColor(context.getResources().getColor(R.color.app_line_gray))
                .withMessage(null)
                .withMessageColor(context.getResources().getColor(R.color.account_text_gray))
                .withDialogColor(context.getResources().getColor(R.color.white))
                .withIcon(context.getResources().getDrawable(R.mipmap.icon_launcher))
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButtonLayout(null)
                .withButton1Text(null)
                .withButton2Text(null)
                .setCustomView(layout, context)
                .show();
        return dialogBuilder;
    }
/**
 * Same setup as the int overload but takes a View the caller has already built, so the caller can
 * hold references to its children.
 */
public NiftyDialogBuilder showDialog(View layout) {
        dialogBuilder
                .withTitle(null)
                .withTitleColor(context.getResources().getColor(R.color.black))
                .withCloseImage(R.drawable.icon_close_x)
                .withDividerColor(context.getResources().getColor(R.color.app_line_gray))
                .withMessage(null)
                .withMessageColor(context.getResources().getColor(R.color.account_text_gray))
                .withDialogColor(context.getResources().getColor(R.color.white))
                .withIcon(context.getResources().getDrawable(R.mipmap.icon_launcher))
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButtonLayout(null)
                .withButton1Text(null)
                .withButton2Text(null)
                .setCustomView(layout, context)
                .show();
        return dialogBuilder;
    }
    /**
     * Like the View overload, but with a title in place of null.
     */
    public NiftyDialogBuilder showDialog(String title, View layout) {
        dialogBuilder
                .withTitle(title)
                .withTitleColor(context.getResources().getColor(R.color.black))
                .withCloseImage(R.drawable.icon_close_x)
                .withDividerColor(context.getResources().getColor(R.color.app_line_gray))
                .withMessage(null)
                .withMessageColor(context.getResources().getColor(R.color.account_text_gray))
                .withDialogColor(context.getResources().getColor(R.color.white))
                .withIcon(context.getResources().getDrawable(R.mipmap.icon_launcher))
                .isCancelableOnTouchOutside(true)
                .withDuration(700)
                .withEffect(effect)
                .withButtonLayout(null)
                .withButton1Text(null)
                .withButton2Text(null)
                .setCustomView(layout, context)
                .show();
        return dialogBuilder;
    }
    /* ===================================展示自定义布局 end===================================
    *
    */

    /*
    * 带标题、内容和两个按钮的提示框
    * */
    public NiftyDialogBuilder showDialog(String titleMsg, String contentMsg, int contentColor, boolean isCancelableOnTouchOutside, final String button1Text1, int but1Drawable, String button1Text2, int but2Drawable) {
        // Shows common_dialog_custom_view with the title, two button texts and their drawable
        // resources; button1Text1 labels button 1 and button1Text2 labels button 2. Both buttons
        // only dismiss, so a caller that must react uses setOnDismissListener. contentColor is a
        // color resource id, since setContentMsg passes it to getColor.
        dialogBuilder
                .withTitle(titleMsg)
                .withTitleColor(context.getResources().getColor(R.color.black))
                .withCloseImage(R.drawable.icon_close_x)
                .withDividerColor(context.getResources().getColor(R.color.app_line_gray))
                .withMessage(null)
                .withMessageColor(context.getResources().getColor(R.color.account_text_gray))
                .withDialogColor(context.getResources().getColor(R.color.white))
                .isCancelableOnTouchOutside(isCancelableOnTouchOutside)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text(button1Text1)
                .withButton2Text(button1Text2)
                .withButtonDrawable(but1Drawable, but2Drawable)
                .setCustomView(R.layout.common_dialog_custom_view, context)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
        // Fills the content TextView of the custom layout with contentMsg and its color;
        // withMessage is given null, so the body text comes only from here.
        setContentMsg(dialogBuilder, contentMsg, contentColor);
        return dialogBuilder;
    }


    /**
     * 手势密码忘记密码
     */
    public interface OnGestureForgetVerifyListener {
        /**
         * Receives the first dash-separated segment of gestureVerifyStr and the text typed into
         * the password field, on every press of the confirm button.
         */
        void onGestureForgetVerifyListener(String userName, String pwd);
    }

    /* ===================================手势密码忘记密码===================================
    *
    */
    public NiftyDialogBuilder showGestureForgetDiaglog(String gestureVerifyStr, final OnGestureForgetVerifyListener onGestureForgetVerifyListener) {
        // Inflated fresh on every call, so the password field starts empty each time.
        View view = View.inflate(context, R.layout.common_dialog_gesture_forget, null);
        // Only element 0 is read below, as the login name; split takes a regular expression, and
        // "-" matches a literal dash.
        final String[] unAndPwd = gestureVerifyStr.split("-");
        final EditText pwdEdit;
        TextView phoneTxt;

        phoneTxt = (TextView) view.findViewById(R.id.tv_PhoneNumber);
        pwdEdit = (EditText) view.findViewById(R.id.et_password);
        //手机号码中间四位隐藏
        String loginName = unAndPwd[0].substring(0, 3) + "****" + unAndPwd[0].substring(unAndPwd[0].length() - 4, unAndPwd[0].length());
        phoneTxt.setText(loginName);
        // Does not call show(); the caller shows the returned builder. The title is cleared, but
        // the effect, colors and duration stay as last set on this builder.
        dialogBuilder
                .withTitle(null)
                .setCustomView(view, context)
                .withButtonDrawable(R.color.colorAccent, R.color.app_color)
                .withButton1Text("取消")
                .withButton2Text("确认")
                .isCancelableOnTouchOutside(true)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm leaves the dialog open, so closing it after the entered text is
                        // checked is up to the listener or whoever holds the returned builder.
                        String pwd = pwdEdit.getText().toString();
                        if (onGestureForgetVerifyListener != null) {
                            onGestureForgetVerifyListener.onGestureForgetVerifyListener(unAndPwd[0], pwd);
                        }
                    }
                });
        return dialogBuilder;
    }

    /* ===================================显示旧版本 start===================================
    *
    */
    public interface OnOldVersSelectListener {
        /**
         * vers is 2, 3 or 4, matching the button pressed in showOldVersPopup.
         */
        void onOldVersSelectListener(int vers);
    }

    /**
     * Inflates a layout with a cancel button and three version buttons. Each version button shows
     * only when its flag (isJsd2UserAble, isJsd3UserAble, isJsd4UserAble) is true, takes the
     * bean's matching text, and on a press reports its number and then dismisses. The dialog is
     * configured here but not shown.
     */
    public NiftyDialogBuilder showOldVersPopup(Common_Bean_UserAbled bean, final OnOldVersSelectListener onOldVersSelectListener) {
        View popupwindowView = LayoutInflater.from(context).inflate(R.layout.common_dialog_userfrgament_old_vers, null);//自定义布局
        popupwindowView.findViewById(R.id.moneymanageDialogOldVers_cancleBut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        TextView but = (TextView) popupwindowView.findViewById(R.id.moneymanageDialogOldVers_2But);
        but.setVisibility(bean.isJsd2UserAble() ? View.VISIBLE : View.GONE);
        if (bean.isJsd2UserAble()) {
            but.setText(bean.getJsd2UserAbleTxt());
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOldVersSelectListener != null) {
                        onOldVersSelectListener.onOldVersSelectListener(2);
                    }
                    dialogBuilder.dismiss();
                }
            });
        }
        // The same local is reused for each button, and each listener is attached inside its own
        // if block, so a hidden button gets no listener.
        but = (TextView) popupwindowView.findViewById(R.id.moneymanageDialogOldVers_3But);
        but.setVisibility(bean.isJsd3UserAble() ? View.VISIBLE : View.GONE);
        if (bean.isJsd3UserAble()) {
            but.setText(bean.getJsd3UserAbleTxt());
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOldVersSelectListener != null) {
                        onOldVersSelectListener.onOldVersSelectListener(3);
                    }
                    dialogBuilder.dismiss();
                }
            });
        }
        but = (TextView) popupwindowView.findViewById(R.id.moneymanageDialogOldVers_4But);
        but.setVisibility(bean.isJsd4UserAble() ? View.VISIBLE : View.GONE);
        if (bean.isJsd4UserAble()) {
            but.setText(bean.getJsd4UserAbleTxt());
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOldVersSelectListener != null) {
                        onOldVersSelectListener.onOldVersSelectListener(4);
                    }
                    dialogBuilder.dismiss();
                }
            });
        }
        // Sets title, message and button layout to null so nothing from an earlier configuration
        // of this builder appears around the version list.
        dialogBuilder
                .withTitle(null)
                .withMessage(null)
                .withButtonLayout(null)
                .setCustomView(popupwindowView, context);
        return dialogBuilder;
    }
    /* ===================================显示旧版本 end===================================
    *
    */


    //==========设置内容的颜色
    private void setContentMsg(NiftyDialogBuilder dialogBuilder, String contentMsg, int contentColor) {
        // Called only by the two-button showDialog, whose custom layout supplies R.id.content;
        // contentColor is resolved as a color resource.
        TextView content = (TextView) dialogBuilder.findViewById(R.id.content);
        content.setText(contentMsg);
        content.setTextColor(context.getResources().getColor(contentColor));
    }

    /**
     * Reports on the shared builder, so it reflects whichever dialog this object last set up.
     */
    public boolean isShowing() {
        return dialogBuilder.isShowing();
    }

    /**
     * 设置监听
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // Replaces any earlier listener on the shared builder. This is the only way to learn that
        // the two-button prompt closed, since its buttons just dismiss.
        dialogBuilder.setOnDismissListener(onDismissListener);
    }
}
