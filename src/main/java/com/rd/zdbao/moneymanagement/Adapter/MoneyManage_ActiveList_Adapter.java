/*
 * Binds activity items to list rows that show a banner image, a joined title and a time range.
 * onCreate inflates a row only when no recycled view is offered, and it keeps this file's
 * ViewHolder in the view's tag. onBind fills that holder from one MoneyManage_Bean_Active, sizing
 * the image from the screen width so banners keep one shape on every device.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Active;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_ActiveList_Adapter extends SuperAdapter<MoneyManage_Bean_Active> {
    /**
     * Kept for the window-width lookup and the image loader in onBind.
     */
    private Context context;

    public MoneyManage_ActiveList_Adapter(Context context, List<MoneyManage_Bean_Active> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context=context;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // Uses the multi-type layout for viewType when mMulItemViewType is set; otherwise it
            // uses the layout id given to the constructor.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(
                viewType), parent, false);
            // Creating this subclass here is what lets the instanceof check in onBind pass.
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            // A reused view must carry a SuperViewHolder in its tag, which the inflate branch
            // above sets.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_Active item) {
        // Holders of any other class are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder= (ViewHolder) holder;
            int WindowWidth= WindowUtils.getWindowWidth(context);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.active_img.getLayoutParams();
            // The height is 40% of the window width, so a 1080-pixel-wide window gives a 432-pixel
            // image. The cast needs the image's parent to be a RelativeLayout.
            params.height=(int) (WindowWidth*0.4);
            viewHolder.active_img.setLayoutParams(params);
            ImageLoaderUtils.getInstance(context).displayImage(item.getAppPicPath(),viewHolder.active_img);
            // Title and subtitle are joined with no separator, and each missing part shows
            // checkText's placeholder.
            viewHolder.active_title.setText(Textutils.checkText(item.getTitle())+ Textutils.checkText(item.getSubhead()));
            String OnlineTime= DateUtils.timeYMD2(item.getOnlineTime());
            String Nolinetime= DateUtils.timeYMD2(item.getNolinetime());
            // Both times are formatted by DateUtils.timeYMD2 and shown after the label as
            // start-end.
            viewHolder.active_time.setText("活动时间："+OnlineTime+"-"+Nolinetime);
        }
    }

   public class ViewHolder extends SuperViewHolder {
        ImageView active_img;
        TextView active_title;
        TextView active_time;

        public ViewHolder(View itemView) {
            super(itemView);
            active_img=(ImageView)itemView.findViewById(R.id.active_img);
            active_title=(TextView)itemView.findViewById(R.id.active_title);
            active_time=(TextView)itemView.findViewById(R.id.active_time);
        }
    }
}
