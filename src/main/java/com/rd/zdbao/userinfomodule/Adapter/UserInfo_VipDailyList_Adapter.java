/*
 * Shows a list of daily tasks, each row with a square icon loaded from a URL, a task name and an
 * action button. onCreate builds or reuses a holder tagged on the row view, and onBind sizes the
 * icon, loads the image, sets the texts and styles the button from the item's finish status. The
 * button has two colour schemes, gray and orange, chosen by that status string.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_NewTaskList;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_VipDailyList_Adapter extends SuperAdapter<UserInfo_Bean_NewTaskList> {
    public UserInfo_VipDailyList_Adapter(Context context, List<UserInfo_Bean_NewTaskList> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // With no view to reuse, a row is inflated and its holder tagged on it; a recycled view
        // returns its tagged holder, which must be the one set here.
        if (convertView == null) {
            int layoutId = mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
            convertView = mLayoutInflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_NewTaskList item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The icon side is a tenth of the window width, truncated to int; on a 1080 px wide
            // window that is 108 px for both height and width.
            int width = (int) (WindowUtils.getWindowWidth(mContext) * 0.1);
            // The cast requires the icon's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.task_item_image.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            viewHolder.task_item_image.setLayoutParams(layoutParams);
            ImageLoaderUtils.getInstance(getContext()).displayImage(item.getTaskPic(), viewHolder.task_item_image);
            viewHolder.task_item_text.setText(item.getTaskName());
            viewHolder.task_item_btn.setText(item.getHandleStr());
            String finishStatus = item.getFinishStatus();
            // A missing status is styled with orange text and an orange-and-white drawable.
            if (finishStatus == null) {
                viewHolder.task_item_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable(mContext.getResources().getDimension(R.dimen.x1), 1, mContext.getResources().getColor(R.color.app_text_orange), mContext.getResources().getColor(R.color.white)));
                viewHolder.task_item_btn.setTextColor(mContext.getResources().getColor(R.color.app_text_orange));
            } else if (finishStatus.contains("2")) {
                viewHolder.task_item_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable(mContext.getResources().getDimension(R.dimen.x1), 1, mContext.getResources().getColor(R.color.app_text_gray2), mContext.getResources().getColor(R.color.white)));
                viewHolder.task_item_btn.setTextColor(mContext.getResources().getColor(R.color.app_text_gray2));
            } else {
                // Every other non-null status gets the same orange styling as the null case.
                viewHolder.task_item_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable(mContext.getResources().getDimension(R.dimen.x1), 1, mContext.getResources().getColor(R.color.app_text_orange), mContext.getResources().getColor(R.color.white)));
                viewHolder.task_item_btn.setTextColor(mContext.getResources().getColor(R.color.app_text_orange));
            }
            // Padding is set in raw pixels after the background, so it is the last padding applied
            // to the button.
            viewHolder.task_item_btn.setPadding(15, 10, 15, 10);
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView task_item_image;
        TextView task_item_text, task_item_btn;
        LinearLayout task_item;

        public ViewHolder(View itemView) {
            super(itemView);
            task_item_image = (ImageView) itemView.findViewById(R.id.task_item_image);
            task_item_text = (TextView) itemView.findViewById(R.id.task_item_text);
            task_item_btn = (TextView) itemView.findViewById(R.id.task_item_btn);
            task_item = (LinearLayout) itemView.findViewById(R.id.task_item);
        }
    }

}
