/*
 * Binds the list of scattered-tender products in the investment section. Each row shows a
 * credit-level badge, the name, a transferability label, the annual rate, the repayment method,
 * the remaining amount and the term. It also has a buy button whose text, color, padding and
 * enabled state come from the server's status string. When that string is absent, they are derived
 * from the numeric fields instead. The button opens a single buy route with tenderId and an
 * isCredit flag that depends on the product type, and the card opens a detail screen.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_InverProduct;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 投资理财中散标列表适配器
 */

public class MoneyManage_Adapter_Investment_MoneyManagementList extends SuperAdapter<MoneyManage_Bean_InverProduct> {
    private Context mContext;

    public MoneyManage_Adapter_Investment_MoneyManagementList(Context context, List<MoneyManage_Bean_InverProduct> datas) {
        super(context, datas, R.layout.moneymanage_item_fragment_inverstment_layout);
        mContext = context;
    }

    /**
     * Holder reuse works as in the other adapters: the holder is inflated once and then recovered
     * from the view's tag on recycling.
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
     * isSwingout, type, remainAccount and borrowTimeType are read without null checks, so each
     * must be present. A null credit level is written back to the bean as "".
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_InverProduct bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = ((ViewHolder) holder);

            /*标记等级图片*/
            if (bean.getCreditLevel() == null) {
                // A null level becomes "" on the bean so the equals chain below cannot throw.
                // Unlisted levels clear the image.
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
            holder1.tvMarkName.setText(bean.getName());
            /*标类型(0不可转让，1可转让)*/
            if (bean.getIsSwingout().equals("1")) {
                holder1.tvMarkRransferType.setText("可债转");
            } else if (bean.getIsSwingout().equals("0")) {
                holder1.tvMarkRransferType.setText("不可债转");
            } else {
                holder1.tvMarkRransferType.setText("");
            }
            /*年化收益*/
            holder1.tvAnnualizedRate.setText(bean.getApr());

            // With no status string from the server, the button state is worked out from scales,
            // account, accountYes and status. All four must be integer strings, because parseInt
            // throws on decimals, null or empty values.
            if (bean.getBorrowStatusStr() == null) {
                // A row counts as sold out when scales is 100, account minus accountYes is 0, and
                // status is 1, 3, 6, 7 or 8. For example, scales "100", account "5000", accountYes
                // "5000" and status "3" give a gray, disabled 已售罄 button. The same figures with
                // status "2" give an enabled 加入 button. The sold-out case uses x14 padding, while
                // every other branch uses x16.
                if (Integer.parseInt(bean.getScales()) == 100 && (Integer.parseInt(bean.getAccount()) - Integer.parseInt(bean.getAccountYes())) == 0
                        && (Integer.parseInt(bean.getStatus()) == 3 || Integer.parseInt(bean.getStatus()) == 6 || Integer.parseInt(bean.getStatus()) == 7 || Integer.parseInt(bean.getStatus()) == 1 || Integer.parseInt(bean.getStatus()) == 8)) {
                    holder1.tvBtnBuy.setText("已售罄");
                    holder1.tvBtnBuy.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius25);
                    holder1.tvBtnBuy.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x14), 0, (int) mContext.getResources().getDimension(R.dimen.x14));
                    holder1.tvBtnBuy.setEnabled(false);
                } else {
                    holder1.tvBtnBuy.setText("加入");
                    holder1.tvBtnBuy.setBackgroundResource(R.drawable.drawable_shape_blue_bg_radius25);
                    holder1.tvBtnBuy.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x16), 0, (int) mContext.getResources().getDimension(R.dimen.x16));
                    holder1.tvBtnBuy.setEnabled(true);
                }
            } else if (bean.getBorrowStatusStr().contains("已售罄")) {
                holder1.tvBtnBuy.setText(bean.getBorrowStatusStr());
                holder1.tvBtnBuy.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius25);
                holder1.tvBtnBuy.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x16), 0, (int) mContext.getResources().getDimension(R.dimen.x16));
                holder1.tvBtnBuy.setEnabled(false);
            } else {
                // The text 抢购 is replaced by 加入, and any other status text is shown verbatim. In
                // both cases the button is blue and enabled.
                if (bean.getBorrowStatusStr().equals("抢购")) {
                    holder1.tvBtnBuy.setText("加入");
                } else {
                    holder1.tvBtnBuy.setText(bean.getBorrowStatusStr());
                }
                holder1.tvBtnBuy.setBackgroundResource(R.drawable.drawable_shape_blue_bg_radius25);
                holder1.tvBtnBuy.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x16), 0, (int) mContext.getResources().getDimension(R.dimen.x16));
                holder1.tvBtnBuy.setEnabled(true);
            }
            /*购买按钮*/
            holder1.tvBtnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    // Types "113" and "115" send isCredit "false" and all others send "true". Both
                    // branches open the same route, so this flag is the only difference the buy
                    // screen sees.
                    if(bean.getType().equals("113")||bean.getType().equals("115")){
                        bundle.putString("isCredit", 	"false");
                        new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl", bundle);

                    }else {
                        bundle.putString("isCredit", 	"true");
                        new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl", bundle);
                    }
                }
            });
            /*还款方式*/
            holder1.tvRepaymentType.setText(bean.getRepayStr() );
            /*剩余金额*/
            if (Double.parseDouble(bean.getRemainAccount()) >= 10000) {
                double remain = Double.parseDouble(bean.getRemainAccount()) / 10000;
                holder1.tvRemainingPrice.setText(BigDecimalUtils.intercept2Decimal(remain));
                holder1.tvMoneyUnit.setText("万");
            } else {
                holder1.tvRemainingPrice.setText(bean.getRemainAccount());
                holder1.tvMoneyUnit.setText("元");
            }
            /*期限*/
            if (Integer.parseInt(bean.getBorrowTimeType()) == 0) {
                holder1.tvMonthlyInterest.setText(bean.getTimeLimit()+"个月");
            } else  if (Integer.parseInt(bean.getBorrowTimeType()) == 1) {
                holder1.tvMonthlyInterest.setText(bean.getTimeLimit()+"天");
            }
            // The card opens the detail screen with tenderId whatever the buy button's state, so
            // sold-out products can still be viewed.
            holder1.lyParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://moneyManagement/tenderDetailCreditActivity", bundle);
                }
            });
        }
    }


    /**
     * Caches the row's views once per inflated layout; every id here must exist in the item layout
     * for onBind to work.
     */
    public class ViewHolder extends SuperViewHolder {

        private LinearLayout lyParent;
        private ImageView imgMarkDegree;
        private TextView tvMarkName;//标名称
        private TextView tvMarkRransferType;//标的债转类型
        private TextView tvAnnualizedRate;//标的年化收益率
        private TextView tvMonthlyInterest;//标的期限
        private TextView tvRepaymentType;//标的还款方式
        private TextView tvRemainingPrice;//标的剩余金额
        private TextView tvBtnBuy;
        private TextView tvMoneyUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            lyParent = (LinearLayout) itemView.findViewById(R.id.lyParent);
            imgMarkDegree = (ImageView) itemView.findViewById(R.id.imgMarkDegree);
            tvMarkName = (TextView) itemView.findViewById(R.id.tvMarkName);
            tvMarkRransferType = (TextView) itemView.findViewById(R.id.tvMarkRransferType);
            tvAnnualizedRate = (TextView) itemView.findViewById(R.id.tvAnnualizedRate);
            tvMonthlyInterest = (TextView) itemView.findViewById(R.id.tvMonthlyInterest);
            tvRepaymentType = (TextView) itemView.findViewById(R.id.tvRepaymentType);
            tvRemainingPrice = (TextView) itemView.findViewById(R.id.tvRemainingPrice);
            tvBtnBuy = (TextView) itemView.findViewById(R.id.tvBtnBuy);
            tvMoneyUnit=(TextView)itemView.findViewById(R.id.tvMoneyUnit);
        }
    }
}
