/*
 * List adapter for a customer-service picker. Each row shows a representative's image, a label
 * built from their number, and a checkbox that mirrors the bean's checked state. onCreate supplies
 * a view holder, reusing the one tagged on a recycled row, and onBind fills that holder from the
 * row's item.
 */
package com.rd.zdbao.commonmodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_Bean_CustomerService;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class Common_Adapter_CustomerServiceChoose_List extends SuperAdapter<Common_Bean_CustomerService> {

	private Context mContext;

	public Common_Adapter_CustomerServiceChoose_List(Context context, List<Common_Bean_CustomerService> datas) {
		super(context, datas, R.layout.common_dialog_item_customerservice_choose_layout);
		mContext = context;
	}

	/**
	 * The override builds and reuses its own ViewHolder instead of calling the superclass, which
	 * is why this lint check is suppressed.
	 */
	@SuppressLint("MissingSuperCall")

	@Override
	public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
		SuperViewHolder holder;
		if (convertView == null) {
			// Uses the row layout passed to the constructor unless a multi-item view type is set,
			// in which case the layout for viewType is used.
			View itemView = mLayoutInflater.inflate((mMulItemViewType == null) ? mLayoutResId : mMulItemViewType
					.getLayoutId(viewType), parent, false);
			holder = new ViewHolder(itemView);
			// Tagging the view lets a recycled convertView return the same holder without calling
			// findViewById again.
			itemView.setTag(holder);
		} else {
			holder = (SuperViewHolder) convertView.getTag();
		}
		return holder;
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Common_Bean_CustomerService item) {
		// Holders of any other class are left unbound.
		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			ImageLoaderUtils.getInstance(mContext).displayNoAnimateImage(item.getPath(), viewHolder.imgCs);

			viewHolder.tvCsName.setText(Textutils.checkText("客服" + item.getNo()));// 客服名称
			// The checked state comes from the bean on every bind, so a recycled row never keeps
			// the previous item's tick.
			viewHolder.cbCs.setChecked(item.isChecked());
		}
	}

	public class ViewHolder extends SuperViewHolder {
		private ImageView imgCs;
		private TextView tvCsName;
		private CheckBox cbCs;//选框

		public ViewHolder(View itemView) {
			super(itemView);
			imgCs = (ImageView) itemView.findViewById(R.id.imgCs);
			tvCsName = (TextView) itemView.findViewById(R.id.tvCsName);
			cbCs = (CheckBox) itemView.findViewById(R.id.cbCs);

		}
	}


}
