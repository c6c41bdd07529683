/*
 * Shows the creditor-rights list in the investment section and routes taps from its rows. Each row
 * shows a credit-level badge, the name, the annual rate, the remaining time and the discount. It
 * also shows either the remaining copies or the transfer price, depending on the borrow type.
 * Tapping the card opens the details screen. Tapping the buy button opens one of two buy screens
 * only when creditAble is true; otherwise it shows a dialog quoting creditCount. Both flags are
 * read when a tap happens, not when the row is bound, so a change made through the setters also
 * applies to rows already on screen.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Bonds;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 投资理财中债权列表适配器
 */

public class MoneyManage_Adapter_Investment_BondsList extends SuperAdapter<MoneyManage_Bean_Bonds> {
    /**
     * Created on the first dialog and then reused; each showDialog call asks it for a new dialog.
     */
    Common_CustomDialogBuilder common_customDialogBuilder;
    private Context mContext;
    /**
     * Put verbatim into the dialog message. The adapter itself never assigns it, so the caller
     * must set it through setCreditCount.
     */
    private String creditCount;
    /**
     * Defaults to false, so every buy tap shows the dialog until setCreditAble(true) is called.
     */
    private boolean creditAble;

    public boolean isCreditAble() {
        return creditAble;
    }

    public void setCreditAble(boolean creditAble) {
        this.creditAble = creditAble;
    }

    public String getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(String creditCount) {
        this.creditCount = creditCount;
    }

    public MoneyManage_Adapter_Investment_BondsList(Context context, List<MoneyManage_Bean_Bonds> datas) {
        super(context, datas, R.layout.moneymanage_item_fragment_inverstment_bonds_layout);
        mContext = context;
    }

    /**
     * Holder creation and reuse work the same way as in the other list adapters: the holder is
     * built once per inflated view and read back from the tag for a recycled one.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    /**
     * Reads the bean's borrowType and creditDis without null checks, so both must be present. A
     * null credit level is written back to the bean as "".
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_Bonds bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = ((ViewHolder) holder);
            /*标记等级图片*/
            if (bean.getCreditLevel() == null) {
                // A null level is replaced by "" on the bean itself, so the equals calls below
                // cannot throw. Any level not listed, including "", clears the image, so the view
                // does not keep the image it last showed.
                bean.setCreditLevel("");
            }
            if (bean.getCreditLevel().equals("A")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_a);
            } else if (bean.getCreditLevel().equals("AA")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aa);
            } else if (bean.getCreditLevel().equals("AAA")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_aaa);
            } else if (bean.getCreditLevel().equals("B")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_b);
            } else if (bean.getCreditLevel().equals("C")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_c);
            } else if (bean.getCreditLevel().equals("D")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_d);
            } else if (bean.getCreditLevel().equals("E")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_e);
            } else if (bean.getCreditLevel().equals("F")) {
                holder1.imgMarkDegree.setImageResource(R.drawable.drawable_svg_icon_mark_degree_f);
            } else {
                holder1.imgMarkDegree.setImageDrawable(null);
            }
            /*标记名称*/
            holder1.tvMarkName.setText(bean.getBorrowName());
            /*年化收益*/
            holder1.tvAnnualizedRate.setText(bean.getBorrowApr());
            // Borrow types "113" and "115" show the remaining copies with the unit 份; every other
            // type shows the transfer price in 元. The same test is repeated in the buy listener,
            // so the screen that opens matches the figure shown.
            if (bean.getBorrowType().equals("113") || bean.getBorrowType().equals("115")) {  //抵押标
                holder1.tvPriceAndNumberData.setText(bean.getRemainCopies());
                holder1.tvPriceAndNumberDescription.setText("剩余份数");
                holder1.tvPriceAndNumberUnit.setText("份");
            } else {
                holder1.tvPriceAndNumberData.setText(bean.getCreditPrice());
                holder1.tvPriceAndNumberDescription.setText("转让价格");
                holder1.tvPriceAndNumberUnit.setText("元");
            }
            /*剩余时间*/
            holder1.tvRemainingDay.setText(bean.getTimeLimit());
            // creditDis must be a numeric string; null or other text throws. The result is parsed
            // again, scaled by 100 and rounded to the nearest whole number, so a discount of
            // 0.25 shows "25".
            String creditDis = BigDecimalUtils.intercept2Decimal(Double.parseDouble(bean.getCreditDis()));
            /*折让幅度*/
            holder1.tvDiscount.setText(((int) Math.round(Double.parseDouble(creditDis) * 100)) + "");

            // A new listener is set on each bind, so a recycled row acts on the bean it currently
            // shows rather than the one it was first built for.
            holder1.tvBtnInvestment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time, so calling setCreditAble after binding takes
                    // effect without rebinding.
                    if (isCreditAble()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("creditId", bean.getId());
                        if (bean.getBorrowType().equals("113") || bean.getBorrowType().equals("115")) {  //抵押标
                            new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/bondsTenderMortgageBuyActivity", bundle);
                        } else {
                            new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/bondsTenderCreditBuyActivity", bundle);
                        }
                    } else {
                        // The count is read at tap time as well; if it was never set, the message
                        // contains "null".
                        String creditCountValue = getCreditCount();
                        showDialog(creditCountValue);
                    }
                }
            });
            // The card opens details whatever creditAble says, passing the same creditId key as
            // the buy button.
            holder1.lyParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("creditId", bean.getId());
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/bondsTenderDetailsActivity", bundle);
                }
            });
        }

    }

    /**
     * Builds and shows a fresh dialog on each call from the shared builder, then styles the common
     * custom layout found by id. Only the confirm button gets a listener here, and it dismisses
     * the dialog.
     */
    private void showDialog(String creditCount) {
        if (common_customDialogBuilder == null) {
            common_customDialogBuilder = new Common_CustomDialogBuilder(mContext);
        }
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.common_dialog_custom_layout);
        RelativeLayout lyTitle = (RelativeLayout) dialogBuilder.findViewById(R.id.lyTitle);
        TextView tvTitle = (TextView) dialogBuilder.findViewById(R.id.tvTitle);
        ImageView imgBtnClose = (ImageView) dialogBuilder.findViewById(R.id.imgBtnClose);
        TextView tvMsg = (TextView) dialogBuilder.findViewById(R.id.tvMsg);
        TextView tvBtnConfirm = (TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm);
        lyTitle.setBackgroundColor(Color.parseColor("#f3f3f3"));
        tvTitle.setText("温馨提示");
        imgBtnClose.setImageResource(R.drawable.drawable_svg_icon_cancle);
        // For example, a count of "5" produces a message saying that fewer than 5 manual tenders
        // have been made, so the right to buy credits is not yet open.
        tvMsg.setText("您手动投标（不包括自动投标）数量未达到" + creditCount + "个，未开通认购债权权限，请先去练手吧");
        tvMsg.setMinLines(3);
        tvMsg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);//设置文字居左并垂直居中
        tvBtnConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        tvBtnConfirm.setText("确定");
        // Vertical padding comes from the x20 dimension, with none on the sides.
        tvBtnConfirm.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x20), 0, (int) mContext.getResources().getDimension(R.dimen.x20));
        tvBtnConfirm.setTextColor(mContext.getResources().getColor(R.color.app_color));
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();

            }
        });
    }

    /**
     * Caches the row's views once per inflated layout. onBind assumes every id listed here exists
     * in the item layout.
     */
    public class ViewHolder extends SuperViewHolder {

        private LinearLayout lyParent;
        private TextView tvMarkName;
        private TextView tvAnnualizedRate;
        private TextView tvRemainingDay;
        private TextView tvBtnInvestment;
        private ImageView imgMarkDegree;
        private TextView tvDiscount;
        private TextView tvPriceAndNumberDescription;
        private TextView tvPriceAndNumberData;
        private TextView tvPriceAndNumberUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            lyParent = (LinearLayout) itemView.findViewById(R.id.lyParent);
            imgMarkDegree = (ImageView) itemView.findViewById(R.id.imgMarkDegree);
            tvMarkName = (TextView) itemView.findViewById(R.id.tvMarkName);
            tvAnnualizedRate = (TextView) itemView.findViewById(R.id.tvAnnualizedRate);
            tvBtnInvestment = (TextView) itemView.findViewById(R.id.tvBtnInvestment);
            tvPriceAndNumberDescription = (TextView) itemView.findViewById(R.id.tvPriceAndNumberDescription);
            tvPriceAndNumberData = (TextView) itemView.findViewById(R.id.tvPriceAndNumberData);
            tvPriceAndNumberUnit = (TextView) itemView.findViewById(R.id.tvPriceAndNumberUnit);
            tvRemainingDay = (TextView) itemView.findViewById(R.id.tvRemainingDay);
            tvDiscount = (TextView) itemView.findViewById(R.id.tvDiscount);
        }
    }
}
