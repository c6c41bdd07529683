/*
 * Shows the detail page for one private-equity product. The goods id from the launch bundle drives
 * a detail request through the presenter. setPrivateDetial takes that result to fill the texts,
 * build the tab pager and choose which action buttons show. The appointment button sends a booking
 * check, and showAppointmentDialog takes the answer, showing either a toast or a form whose
 * confirm sends the appointment request. The title-bar button and the appointment button both send
 * users without login info to the login route first.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.CustomViewpager;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Xn_Cs_Utils;
import com.rd.zdbao.privateequity.Base.PrivateEquity_Application_Utils;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseActivity;
import com.rd.zdbao.privateequity.MVP.Contract.Activity.PrivateEquity_Act_DetialActivity_Contract;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoods;
import com.rd.zdbao.privateequity.MVP.Presenter.Implement.Activity.PrivateEquity_Act_DetialActivity_Presenter;
import com.rd.zdbao.privateequity.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

@Route("JinShangDaiRoute://privateEquity/detialActivity")
public class PrivateEquity_Act_DetialActivity_View
        extends PrivateEquity_BaseActivity<PrivateEquity_Act_DetialActivity_Contract.Presenter,
        PrivateEquity_Act_DetialActivity_Presenter>
        implements PrivateEquity_Act_DetialActivity_Contract.View {

    /**
     * Built from the first detail result and then kept, so later results do not rebuild the tabs.
     */
    Common_TabFragmentAdapter mIndicatorViewPagerAdapter;

    private TextView telephone_consultation, appointment_online, sell_out, goods_title, goods_orientation,
            goods_remark;
    private TabLayout desTabLayout;
    private CustomViewpager tabViewPager;
    private TextView goodsTime, goodsPrice;
    /**
     * Read from the launch bundle under the key goodsId. It stays null if no bundle was given and
     * is passed as it is to the detail, booking-check and appointment requests.
     */
    private String goodsId;

    @Override
    protected void initMyView() {
        telephone_consultation = (TextView) findViewById(R.id.telephone_consultation);
        appointment_online = (TextView) findViewById(R.id.appointment_online);
        sell_out = (TextView) findViewById(R.id.sell_out);
        goods_title = (TextView) findViewById(R.id.goods_title);
        goods_orientation = (TextView) findViewById(R.id.goods_orientation);
        goods_remark = (TextView) findViewById(R.id.goods_remark);
        desTabLayout = (TabLayout) findViewById(R.id.desTabLayout);
        tabViewPager = (CustomViewpager) findViewById(R.id.tabViewPager);
        goodsTime = (TextView) findViewById(R.id.goodsTime);
        goodsPrice = (TextView) findViewById(R.id.goodsPrice);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.privateequity_act_detial_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            goodsId = mBundle.getString("goodsId");
        }
    }

    @Override
    protected void init() {
        /**数据初始**/
        mPresenter.requestPrivateDetial(goodsId);
        mPresenter.requestRefreshToken();
    }


    /**
     * 初始化PagerAdapter
     */
    public void initViewPagerIndicatorView(PrivateEquity_Bean_DetailGoods detailGoods) {
        // The null check means only the first detail result sets up the adapter, offscreen limit
        // and tab wiring. A later result with different data does not change the tabs.
        if (mIndicatorViewPagerAdapter == null) {
            mIndicatorViewPagerAdapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager(), detailGoods,
                    tabViewPager);
            tabViewPager.setAdapter(mIndicatorViewPagerAdapter);
            // The offscreen limit is set to the adapter's page count so every tab's fragment stays
            // alive, and switching tabs does not recreate them.
            tabViewPager.setOffscreenPageLimit(mIndicatorViewPagerAdapter.getCount());
            // Posted so the indicator width is set only after the current setup has run, including
            // setupWithViewPager below. Both sides use the x22 dimension from the user-info
            // module's resources.
            desTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setUpIndicatorWidth(desTabLayout,
                            (int) getResources().getDimension(com.rd.zdbao.userinfomodule.R.dimen.x22),
                            (int) getResources().getDimension(com.rd.zdbao.userinfomodule.R.dimen.x22));
                }
            });
            tabViewPager.resetHeight(0);
            // Must come after setAdapter so the TabLayout builds its tabs from the adapter's
            // pages.
            desTabLayout.setupWithViewPager(tabViewPager);
        }
    }

    @Override
    protected void setListeners() {
        // tvRightTitleRight comes from the base activity's title bar. setTitleBar gives it the
        // service icon and makes it visible.
        tvRightTitleRight.setOnClickListener(this);
        telephone_consultation.setOnClickListener(this);
        appointment_online.setOnClickListener(this);
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // For the title-bar button, a null user info on the application object routes to login;
        // otherwise Xn_Cs_Utils.openXn is called with this activity.
        if (v.getId() == R.id.tvRightTitleRight) {
            if (PrivateEquity_Application_Utils.getApplication().getUseInfoVo() == null) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                Xn_Cs_Utils.getInstance().openXn(this);
            }
        } else if (v.getId() == R.id.telephone_consultation) {
            // A new common util is created on each tap to show the contact dialog. This button
            // needs no login.
            Common_ProjectUtil_Interface mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
            mCommonProjectUtilInterface.showContactServiceDialog(context);
        } else if (v.getId() == R.id.appointment_online) {
            // Booking needs login. The ableBook flag and message passed to showAppointmentDialog
            // decide what happens next.
            if (PrivateEquity_Application_Utils.getApplication().getUseInfoVo() == null) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                mPresenter.requestAbleBook(goodsId);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("详情", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setCompoundDrawables(null, null, ViewUtils.getDrawableSvg(context, R.drawable
                .drawable_svg_icon_private_kefu), null);
        tvRightTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {

    }


    @Override
    public void setPrivateDetial(PrivateEquity_Bean_DetailGoods detailGoods) {
        // A null result is ignored and the page stays as it was.
        if (detailGoods != null) {
            initViewPagerIndicatorView(detailGoods);

            goods_title.setText(Textutils.checkText2(detailGoods.getGoodsTitle()));
            goodsTime.setText(Textutils.checkText2(detailGoods.getGoodsTime()));
            // The price is joined to an empty string to make it text, without the
            // Textutils.checkText2 step the other fields get.
            goodsPrice.setText("" + detailGoods.getGoodsPrice());
            goods_orientation.setText(Textutils.checkText2(detailGoods.getGoodsOrientation()));
            goods_remark.setText("点评：" + Textutils.checkText2(detailGoods.getGoodsRemark()));
            /**
             * 判断是否上下架
             */
            if (detailGoods.getIsSellOut() == 1) {
                // Despite the flag's name, a value of 1 shows the consult and booking buttons and
                // hides the sold-out label. Any other value hides both buttons and shows the
                // label, so the user cannot book.
                telephone_consultation.setVisibility(View.VISIBLE);
                appointment_online.setVisibility(View.VISIBLE);
                sell_out.setVisibility(View.GONE);
            } else {
                telephone_consultation.setVisibility(View.GONE);
                appointment_online.setVisibility(View.GONE);
                sell_out.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAppointmentDialog(boolean ableBook, String msg, final String realName, final String mobilePhone) {
        // When booking is not allowed, only msg is used, as an error toast. The name and phone
        // arguments matter only when ableBook is true.
        if (ableBook) {
            Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
            View rootView = LayoutInflater.from(context).inflate(R.layout.privateequity_dialog_appointment, null);
            final NiftyDialogBuilder dialog = dialogBuilder.showDialog(rootView);
            final EditText name = (EditText) rootView.findViewById(R.id.name);
            final EditText phone = (EditText) rootView.findViewById(R.id.phone);
            TextView cancel = (TextView) rootView.findViewById(R.id.cancel);
            TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
            if (realName != null && !realName.isEmpty()) {
                // The name is masked by replacing its last character with *. For example, a
                // three-character name keeps its first two characters plus *, and a one-character
                // name becomes just *. The field is locked because the known name is what gets
                // submitted.
                name.setText(realName.substring(0, realName.length() - 1) + "*");
                name.setEnabled(false);
            } else {
                name.setEnabled(true);
            }
            if (mobilePhone != null && !mobilePhone.isEmpty()) {
                // Masks the middle four digits of a run of 11 digits, so 13812345678 becomes
                // 138****5678. A shorter number has no match and is shown unchanged. The field is
                // locked as well.
                phone.setText(mobilePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                phone.setEnabled(false);
            } else {
                phone.setEnabled(true);
            }

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The known realName and mobilePhone arguments are sent unmasked. The typed
                    // field values are used only when those arguments are missing, because only
                    // then do the fields hold the user's own input rather than masked text.
                    String nameTemp;
                    if (realName != null && !realName.isEmpty()) {
                        nameTemp = realName;
                    } else {
                        nameTemp = name.getText().toString();
                    }
                    if (Textutils.checkStringNoNull(nameTemp)) {
                        // Length is counted in Java chars, so a name shorter than 2 or longer than
                        // 30 shows the format toast. The phone value gets no check here.
                        if (nameTemp.length() >= 2 && nameTemp.length() <= 30) {
                            // The dialog is handed to the presenter along with the request;
                            // confirm does not dismiss it here.
                            mPresenter.requestAppointment(nameTemp, (mobilePhone != null && !mobilePhone.isEmpty()) ?
                                    mobilePhone : phone.getText()
                                    .toString(), goodsId, dialog);
                        } else {
                            ToastUtils.ErrorImageToast(context, "姓名格式为2-30位汉字");
                        }
                    } else {
                        ToastUtils.ErrorImageToast(context, "请输入姓名");
                    }

                }
            });
        } else {
            ToastUtils.ErrorImageToast(context, msg);
        }

    }

    @Override
    public void showAppointmentSuccessDialog() {
        // Shown after a successful appointment; its confirm button only dismisses it.
        Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.privateequity_dialog_appointment_success, null);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(rootView);
        TextView confirm = (TextView) rootView.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


}
