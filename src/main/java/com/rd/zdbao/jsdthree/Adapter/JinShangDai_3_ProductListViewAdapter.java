/*
 * Binds investment products to list rows through the SuperAdapter library. onCreate either
 * inflates the row and wraps it in this class's ViewHolder or reuses the holder tagged on a
 * recycled view, so onBind can cast to it and use child views found once. onBind sets the type
 * badge from the interest mode or the icon URL given to setProductIcon, the round progress from
 * the product's scale, the corner marker from the type code, then name, transfer flag, rate,
 * tender count and term with its unit. The two setters change adapter-wide state read on later
 * binds.
 */
package com.rd.zdbao.jsdthree.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.jsdthree.CustomView.JinShangDai_3_RoundProgressBar;
import com.rd.zdbao.jsdthree.CustomView.JinShangDai_3_RushBuyCountDownTimerView;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Product_Bean;
import com.rd.zdbao.jsdthree.R;
import com.utlis.lib.BigDecimalUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JinShangDai_3_ProductListViewAdapter extends SuperAdapter<JinShangDai_3_Product_Bean> {

    /**
     * Remote icon used for the badge when the interest mode is neither 1 nor 2; an empty or null
     * value shows no remote image.
     */
    private String productIcon="";
    boolean payPwd;


    /**
     * When false, a type-114 row still makes the corner marker visible but leaves its background
     * unchanged.
     */
    private boolean isShowTopRightCorner=true;

    public JinShangDai_3_ProductListViewAdapter(Context context, List<JinShangDai_3_Product_Bean> datas) {
        super(context,datas, R.layout.jinshangdai_3_item_fragment_main_list);
        this.mContext = context;
        // Read once from the user-info singleton; later changes to that setting are not seen by
        // this adapter instance.
        this.payPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
    }

    /**
     * Creates rows with this class's ViewHolder instead of the library's; inflating against parent
     * with attachToRoot false keeps the row root's layout params without adding it. The base
     * method is not called, hence the suppressed lint check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {

        SuperViewHolder holder;
        if (null == convertView) {
            View itemView = mLayoutInflater.inflate( (mMulItemViewType == null) ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (SuperViewHolder)convertView.getTag();
        }
        return holder;
    }
    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType,final int layoutPosition,final JinShangDai_3_Product_Bean product) {

        // Holders not built by onCreate above are skipped and the row stays unbound.
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder)viewHolder;
        //标类型 ——》利息的收取方式
        if (product.getInterestWay() == 1) {
            holder.home_item_type_icon.setVisibility(View.VISIBLE);
            holder.home_item_type_icon.setBackgroundResource(R.drawable.home_bao);
        }else if (product.getInterestWay() == 2){
            holder.home_item_type_icon.setVisibility(View.VISIBLE);
            holder.home_item_type_icon.setBackgroundResource(R.drawable.home_ya);
        }else if (productIcon != null && ! productIcon.equals("")){
            holder.home_item_type_icon.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance(mContext).displayImage(productIcon,holder.home_item_type_icon);

        }


        // The scale goes through BigDecimalUtils.intercept2Decimal, is parsed to float, drawn, and
        // reformatted with two fixed decimals, e.g. 45.5 shows "45.50". A non-numeric scale throws
        // NumberFormatException, caught to draw zero progress while the progress text is left as
        // it was.
        DecimalFormat df = new DecimalFormat("######0.00");
        try {

            //进度条的更新——》目前的进度！
            String value = BigDecimalUtils.intercept2Decimal(Double.valueOf(product.getScales()));
            float intValue = Float.valueOf(value);
            String valueString = df.format(intValue);
            holder. home_roundProgress.setProgress(intValue);
            holder. home_roundProgress.setProgressText(valueString);
        } catch (NumberFormatException e) {
            holder. home_roundProgress.setProgress(0.0F);
            e.printStackTrace();
        }
        //类别的展示——》项目的名称右上角的类型！
        if (product.getType() == null)
            product.setType("");
        // Only 114 shows the corner marker; 103, 113 and 115 hide it but keep the type icon as set
        // above.
        if (product.getType().equals("103")) {
            holder. home_item_type_new.setVisibility(View.GONE);
        } else if (product.getType().equals("113")) {
            holder. home_item_type_new.setVisibility(View.GONE);
        } else if (product.getType().equals("114")) {
            holder. home_item_type_new.setVisibility(View.VISIBLE);
            if (isShowTopRightCorner){
                holder. home_item_type_new.setBackgroundResource(R.drawable.jinshangdai_3_home_proj_new);
            }
        } else if (product.getType().equals("115")) {
            holder. home_item_type_new.setVisibility(View.GONE);
        }else {
            holder. home_item_type_icon.setVisibility(View.GONE);
            holder. home_item_type_new.setVisibility(View.GONE);
        }
        //项目名字
        holder. home_item_name.setText(""+product.getName());
        //是否可以债转
        if (product.getIsSwingout().equals("1")){
            holder. home_item_zhaizhuan.setText("可债转");
        }else {
            holder. home_item_zhaizhuan.setText("");
        }
        // Concatenating onto "" turns numeric or null values into text, so setText never takes a
        // number as a resource id.
        holder.home_item_apr.setText(""+product.getApr());//预期年华

        holder.home_item_tenderTimes.setText(""+product.getTenderTimes());//出借人次
        // borrowTimeType 0 pairs the term with the month label and 1 with the day label; other
        // values set neither text.
        if (product.getBorrowTimeType() == 0){//出借时间的单位：月
            holder. home_item_timeLimit.setText(product.getTimeLimit());
            holder. home_item_timeLimitUnit.setText("个月");
        }else if (product.getBorrowTimeType() == 1){
            holder. home_item_timeLimit.setText(product.getTimeLimit());
            holder. home_item_timeLimitUnit.setText("天");
        }
    }}

    /**
     * Child views found once per inflated row, so onBind never searches the view tree.
     */
    public class ViewHolder extends SuperViewHolder {
        private TextView home_item_zhaizhuan;
        private TextView home_item_shengyufen;
        private TextView home_item_nextBut;
        private TextView home_item_zheranglv;
        private TextView home_item_shengyutian;
        private ImageView home_item_type_new;
        private ImageView home_item_type_icon;
        private TextView home_item_name;
        private TextView home_item_apr;
        private TextView home_item_tenderTimes;
        private TextView home_item_timeLimit;
        private TextView home_item_timeLimitUnit;
        private JinShangDai_3_RoundProgressBar home_roundProgress;
        private JinShangDai_3_RushBuyCountDownTimerView home_item_downTime;

        public ViewHolder(View itemView) {
            super(itemView);
            home_item_type_new = (ImageView) itemView.findViewById(R.id.home_item_type_new);
            home_item_type_icon = (ImageView) itemView.findViewById(R.id.home_item_type_icon);
            home_item_name = (TextView) itemView.findViewById(R.id.home_item_name);
            home_item_zhaizhuan = (TextView) itemView.findViewById(R.id.home_item_zhaizhuan);
            home_item_apr = (TextView) itemView.findViewById(R.id.home_item_apr);
            home_item_tenderTimes = (TextView) itemView.findViewById(R.id.home_item_tenderTimes);
            home_item_timeLimit = (TextView) itemView.findViewById(R.id.home_item_timeLimit);
            home_item_timeLimitUnit = (TextView) itemView.findViewById(R.id.home_item_timeLimitUnit);
            home_roundProgress = (JinShangDai_3_RoundProgressBar) itemView.findViewById(R.id.home_roundProgress);
            home_item_downTime = (JinShangDai_3_RushBuyCountDownTimerView) itemView.findViewById(R.id.home_item_downTime);
        }
    }

    /**
     * The new URL takes effect only as rows are next bound, since no notify is called here.
     */
    public void setProductIcon(String productIcon){

        if (productIcon != null && ! productIcon.equals("") && productIcon.equals(this.productIcon)){
        }

        this.productIcon = productIcon;
    }

    /**
     * Read on each later bind of a type-114 row.
     */
    public void setShowTopRightCorner(boolean showTopRightCorner) {
        isShowTopRightCorner = showTopRightCorner;
    }
}
