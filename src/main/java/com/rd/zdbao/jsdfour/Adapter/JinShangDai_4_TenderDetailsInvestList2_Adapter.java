/*
 * Fills each row of an investment list with a bean's buyer name, copies and collection total.
 * onCreate builds or reuses a ViewHolder, which finds the three TextViews once. onBind then writes
 * the bean's values into them for the given position.
 */
package com.rd.zdbao.jsdfour.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean.JinShangDai_4_Invest_Bean;
import com.rd.zdbao.jsdfour.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JinShangDai_4_TenderDetailsInvestList2_Adapter extends SuperAdapter<JinShangDai_4_Invest_Bean> {

    private Context mContext;
    DecimalFormat df;

    public JinShangDai_4_TenderDetailsInvestList2_Adapter(Context ctx, List<JinShangDai_4_Invest_Bean> data) {
        super(ctx, data, R.layout.jinshangdai_4_item_tender_detials_investlist2);
        mContext = ctx;
        df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.DOWN);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        View view;
        // A null convertView means no recycled row is available, so a new view is inflated and its
        // holder is stored in the tag. A recycled view gives back that stored holder instead of
        // searching for its children again.
        if (convertView == null) {
            int layoutId;
            // Without a multi-type helper every row uses the single layout passed to the
            // constructor.
            if (mMulItemViewType == null) {
                layoutId = mLayoutResId;
            } else {
                layoutId = mMulItemViewType.getLayoutId(viewType);
            }

            view = mLayoutInflater.inflate(layoutId, parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }

        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder Holder, int viewType, final int layoutPosition, final JinShangDai_4_Invest_Bean bean) {

        // Only holders built by this adapter's onCreate carry the three TextViews; any other
        // holder is left as it is.
        if (Holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) Holder;
            viewHolder.name.setText("===");


            viewHolder.name.setText(bean.getBuyUserName());
            viewHolder.cnt.setText(bean.getBuyCopies());
            viewHolder.money.setText(bean.getCollectionTotal());


        }


    }


    public class ViewHolder extends SuperViewHolder {

        /**
         * Looked up once per row view in the constructor and kept for every later bind of that
         * view.
         */
        private TextView name, cnt, money;

        public ViewHolder(View itemView) {
            super(itemView);
            name = ((TextView) itemView.findViewById(R.id.itemTenderDetialsInvest2_name));
            cnt = ((TextView) itemView.findViewById(R.id.itemTenderDetialsInvest2_cnt));
            money = ((TextView) itemView.findViewById(R.id.itemTenderDetialsInvest2_money));

        }


    }

}
