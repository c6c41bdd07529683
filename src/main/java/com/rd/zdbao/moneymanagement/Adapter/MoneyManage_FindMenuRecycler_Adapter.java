/*
 * Shows a menu list in which each row holds an icon, a name and a description taken from one bean.
 * onCreate inflates a row and keeps its holder in the view's tag, or returns the stored holder for
 * a recycled view. onBind then copies the bean's three fields onto that holder's views. The caller
 * picks the row layout through the constructor.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_FindMenu;
import com.rd.zdbao.moneymanagement.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_FindMenuRecycler_Adapter extends SuperAdapter<MoneyManage_Bean_FindMenu> {


    public MoneyManage_FindMenuRecycler_Adapter(Context context, List<MoneyManage_Bean_FindMenu> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // Only a missing view is inflated, using the constructor's layoutResId when no multi-type
        // mapping is set.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            // The tag lets the else branch recover the holder without repeating the view lookups.
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_FindMenu item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // getMenuIcon is used as a drawable resource id, so it must name an existing resource.
            mHolder.menu_img.setImageResource(item.getMenuIcon());
            mHolder.menu_name.setText(item.getMenuName());
            mHolder.menu_describe.setText(item.getMenuDescribe());
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView menu_img;
        TextView menu_name;
        TextView menu_describe;

        /**
         * The views are looked up once per row; the passed layout must contain all three ids or
         * the fields stay null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            menu_img = (ImageView) itemView.findViewById(R.id.menu_img);
            menu_name = (TextView) itemView.findViewById(R.id.menu_name);
            menu_describe = (TextView) itemView.findViewById(R.id.menu_describe);
        }
    }
}
