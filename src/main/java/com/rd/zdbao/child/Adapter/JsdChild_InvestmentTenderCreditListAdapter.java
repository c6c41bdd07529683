/*
 * Shows a mixed list of ordinary tenders and creditor transfers, each with its own row layout and
 * holder. onCreate picks the holder by view type and caches it in the view's tag; onBind checks
 * the holder class and fills the matching fields. Buttons and info areas route to buy or detail
 * screens through IntentUtil, passing a Bundle with the item id, the borrow type and a flag that
 * is "0" for tenders and "1" for transfers. The tender holder keeps the button's original
 * background, so a row turned gray when sold out can be restored after recycling.
 */
package com.rd.zdbao.child.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Product_Bean;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_InvestmentTenderCreditListAdapter extends SuperAdapter<JsdChild_Product_Bean> {

    private Context mContext;


    public JsdChild_InvestmentTenderCreditListAdapter(Context context, List<JsdChild_Product_Bean> datas, IMulItemViewType<JsdChild_Product_Bean> mulItemViewType) {
        super(context, datas, mulItemViewType);
        mContext = context;
    }

    /**
     * Does not call the superclass version; it inflates the view itself. View type 0 makes a
     * tender holder and 1 a transfer holder; any other type leaves the holder null and stores null
     * in the tag.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                            : mMulItemViewType.getLayoutId(viewType), parent, false);
            if (viewType == 0) {
                superViewHolder = new ViewHolder(convertView);
            } else if (viewType == 1) {
                superViewHolder = new CreditViewHolder(convertView);
            }
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final JsdChild_Product_Bean bean) {

        // The holder's class, fixed in onCreate by the view type, decides which branch fills the
        // row.
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) viewHolder;
            // Interest way 1 and 2 each pick an icon; other values leave whatever background the
            // recycled icon had.
            if (bean.getInterestWay() == 1) {
                holder.home_item_type_icon.setBackgroundResource(R.drawable.home_bao);
            } else if (bean.getInterestWay() == 2) {
                holder.home_item_type_icon.setBackgroundResource(R.drawable.home_ya);
            }
            // 进度在 0 到 1 之间时至少显示 1
            if (0 < bean.getScales() && bean.getScales() < 1){
                holder.product_progressBar.setProgress(1);
            }else {
                // Outside that range the scale is cast to int, so 45.7 fills 45, while the label
                // below shows the raw 45.7%.
                holder.product_progressBar.setProgress((int) bean.getScales());
            }
            holder.product_progress.setText(bean.getScales() + "%");
            holder.home_item_name.setText("" + bean.getName());
            // equals is called on getIsSwingout, so that value must not be null.
            if (bean.getIsSwingout().equals("1")) { //0表示不可债转，1表示可以债转
                holder.home_item_zhaizhuan.setText("可债转");
            } else {
                holder.home_item_zhaizhuan.setText("");
            }
            holder.home_item_apr.setText("" + bean.getApr());
            holder.home_item_tenderTimes.setText("" + bean.getTenderTimes());
            // A status text containing the sold-out word grays the button and removes its
            // listener, so taps do nothing. Otherwise the original background saved in the holder
            // is restored, because a recycled row may still be gray.
            if (bean.getBorrowStatusStr().contains("已售罄")) {
                holder.home_item_nextBut.setText(bean.getBorrowStatusStr());
                holder.home_item_nextBut.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                holder.home_item_nextBut.setOnClickListener(null);
            } else {
                holder.home_item_nextBut.setText(bean.getBorrowStatusStr());
                holder.home_item_nextBut.setBackgroundDrawable(holder.home_item_nextBut_bg);
                holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tenderId", bean.getId());
                        // Buying an ordinary tender passes only its id.
                        new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity", bundle);
                    }
                });
            }
            holder.home_item_nextBut.setVisibility(View.VISIBLE);
            // Borrow time type 0 means months and 1 means days; for other values both limit views
            // keep their previous text.
            if (bean.getBorrowTimeType() == 0) {
                holder.home_item_timeLimit.setText(bean.getTimeLimit());
                holder.home_item_timeLimitUnit.setText("个月");
            } else if (bean.getBorrowTimeType() == 1) {
                holder.home_item_timeLimit.setText(bean.getTimeLimit());
                holder.home_item_timeLimitUnit.setText("天");
            }
            // Both info areas open the same detail screen with the same bundle.
            holder.investment_item_info1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    bundle.putString("borrowType",bean.getType());
                    bundle.putString("isNomalTender","0");
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", bundle);
                }
            });

            holder.investment_item_info2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    bundle.putString("borrowType",bean.getType());
                    bundle.putString("isNomalTender","0");
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", bundle);
                }
            });

        }else if (viewHolder instanceof CreditViewHolder){
            CreditViewHolder holder = (CreditViewHolder) viewHolder;
            if (bean.getInterestWay() == 1) { //收益方式 1为到期一次性本息，2为按月付息
                holder.home_item_type_icon.setBackgroundResource(R.drawable.home_bao);
            } else if (bean.getInterestWay() == 2) {
                holder.home_item_type_icon.setBackgroundResource(R.drawable.home_ya);
            }
            // Transfer rows read the name and rate from different getters than tender rows and set
            // the texts as given, with no suffix.
            holder.home_item_name.setText(bean.getBorrowName());
            holder.home_item_apr.setText(bean.getBorrowApr());
            holder.home_item_shengyufen.setText(bean.getCaScales());
            holder.home_item_shengyutian.setText(bean.getTimeLimit());
            // The discount rate becomes a whole percent: parse it, cut it to two decimals without
            // rounding, then multiply by 100 and round. E.g. "0.9876" becomes "0.98", then 98. A
            // string that parseDouble rejects with NumberFormatException keeps the default "0",
            // shown as 0.
            String creditDis = "0";
            try {
                creditDis = Double.toString(Double.parseDouble(bean.getCreditDis())).trim();
            }catch (NumberFormatException e){}
            // Only a fractional part longer than two digits is cut, e.g. 0.125 becomes 0.12, while
            // 0.5 stays as it is.
            if(creditDis.contains(".")){
                if(creditDis.split("\\.")[1].length()>2){
                    creditDis = creditDis.split("\\.")[0] + "." + creditDis.split("\\.")[1].substring(0, 2);
                }
            }
            // Math.round absorbs floating-point error from the multiplication, e.g. 0.29 * 100
            // gives 28.999999999999996, which rounds to 29.
            holder.home_item_zheranglv.setText(Math.round(Double.parseDouble(creditDis)*100)+ "");
            // Transfer rows always get a buy listener carrying the creditor id and the flag "1",
            // and they route to a different module path than tenders.
            holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("creditorId", bean.getId());
                    bundle.putString("borrowType",bean.getType());
                    bundle.putString("isNomalTender","1");
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdFour/InvestmentTenderBuyActivity", bundle);
                }
            });
        }
    }

    /**
     * Holds the views of an ordinary tender row, looked up once when the row is inflated.
     */
    public class ViewHolder extends SuperViewHolder{

        private LinearLayout investment_item_info1,investment_item_info2;
        private ImageView home_item_type_icon;//标种类型
        private TextView home_item_name;//标名称
        private TextView home_item_zhaizhuan; //可债转
        private TextView home_item_apr;//年化利率
        private TextView home_item_tenderTimes; //投资次数
        private TextView home_item_timeLimit; //投资期限
        private TextView home_item_timeLimitUnit; //投资期限单位
        private TextView home_item_nextBut; //立即购买
        private Drawable home_item_nextBut_bg;
        private ProgressBar product_progressBar;
        private TextView product_progress;

        public ViewHolder(View itemView) {
            super(itemView);
            investment_item_info1 = (LinearLayout) itemView.findViewById(R.id.investment_item_info1);
            investment_item_info2 = (LinearLayout) itemView.findViewById(R.id.investment_item_info2);
            home_item_type_icon = (ImageView) itemView.findViewById(R.id.home_item_type_icon);//标种类型
            home_item_name = (TextView) itemView.findViewById(R.id.home_item_name);//标名称
            home_item_zhaizhuan = (TextView) itemView.findViewById(R.id.home_item_zhaizhuan); //可债转
            home_item_apr = (TextView) itemView.findViewById(R.id.home_item_apr);//年化利率
            home_item_tenderTimes = (TextView) findViewById(R.id.home_item_tenderTimes); //投资次数
            home_item_timeLimit = (TextView) itemView.findViewById(R.id.home_item_timeLimit); //投资期限
            home_item_timeLimitUnit = (TextView) itemView.findViewById(R.id.home_item_timeLimitUnit); //投资期限单位
            home_item_nextBut = (TextView) itemView.findViewById(R.id.home_item_nextBut); //立即购买
            // Saved once at creation so onBind can restore it after a sold-out row has replaced it
            // with the gray shape.
            home_item_nextBut_bg = home_item_nextBut.getBackground();
            product_progressBar = (ProgressBar) itemView.findViewById(R.id.product_progressBar);
            product_progress = (TextView) itemView.findViewById(R.id.product_progress);
        }
    }

    /**
     * Holds the views of a creditor transfer row; its fields reuse the tender holder's names but
     * bind to the transfer layout's own ids.
     */
    public class CreditViewHolder extends SuperViewHolder{

        private ImageView home_item_type_icon;
        private TextView home_item_name; //债权名称
        private TextView home_item_apr; //年化利率
        private TextView home_item_shengyufen; //剩余可投份
        private TextView home_item_shengyutian; //剩余天
        private TextView home_item_zheranglv; //折让率
        private TextView home_item_nextBut; //立即购买

        public CreditViewHolder(View itemView) {
            super(itemView);
            home_item_type_icon = (ImageView) itemView.findViewById(R.id.itemFragmentZhaiQuan_icon);
            home_item_name = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_name);
            home_item_apr = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_nianhua);
            home_item_shengyufen = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_shengyufen);
            home_item_shengyutian = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_shengyutian);
            home_item_zheranglv = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_zheranglv);
            home_item_nextBut = (TextView) itemView.findViewById(R.id.itemFragmentZhaiQuan_but);
        }
    }
}
