/*
 * Builds a dialog anchored to the bottom of the screen, with a title and a list of strings. Item
 * clicks go to the caller's listener. The dialog is also kept in repaymentDialog, which each call
 * replaces.
 */
package com.rd.zdbao.jinshangdai.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;

/**
 * 银行选择的Dialog
 * 
 */
public class SelectDialog {
	public Dialog repaymentDialog = null;

	/**
	 * Each item is cast to String in getView, so the arrays must hold strings.
	 */
	class RepaymentAdapter extends BaseAdapter {
		Context context;

		Object[] rapaymentlist, rapaymentlist_id;

		public RepaymentAdapter(Context context, Object[] rapaymentlist, Object[] rapaymentlist_id) {
			this.context = context;
			this.rapaymentlist = rapaymentlist;
			this.rapaymentlist_id = rapaymentlist_id;
		}

		@Override
		public int getCount() {
			return rapaymentlist.length;
		}

		@Override
		public Object getItem(int position) {
			return rapaymentlist[position];
		}

		@Override
		public long getItemId(int position) {
			// The item id is its position, which the click listener also receives.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			ViewHolder holder = null;
			// A recycled row reuses the ViewHolder stored in its tag, which avoids repeated
			// inflation and findViewById calls.
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.dialog_bank_select_listitem, null);
				holder.tv_repayment = (TextView) convertView.findViewById(R.id.tv_repayment);
				holder.tv_repayment_id = (TextView) convertView.findViewById(R.id.tv_repayment_id);
				// The id text is always hidden; it is set only when an id array is given.
				holder.tv_repayment_id.setVisibility(View.GONE);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (rapaymentlist.length > 0) {
				holder.tv_repayment.setText((String) rapaymentlist[position]);
				if (rapaymentlist_id != null)
					holder.tv_repayment_id.setText((String) rapaymentlist_id[position]);
			}
			return convertView;
		}
	}

	class ViewHolder {
		TextView tv_repayment;
		TextView tv_repayment_id;
	}

	/**
	 * 获取银行选择的dialog
	 * 
	 * @param ctx
	 *            上下文
	 * @param itemlistener
	 *            监听器
	 * @param title
	 *            标题
	 * @param titlelist
	 *            选择列表
	 * @return dialog
	 */
	public Dialog getBankSelectDialog(Context ctx, AdapterView.OnItemClickListener itemlistener, String title, Object[] titlelist) {
		repaymentDialog = new Dialog(ctx, R.style.pic_choose_dialog_progress);
		View vwParentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_bank_select, null);
		ListView listView = (ListView) vwParentView.findViewById(R.id.repayment_list);
		listView.setOnItemClickListener(itemlistener);
		TextView tv_title = (TextView) vwParentView.findViewById(R.id.repayment_dialog_title);
		tv_title.setText(title);
		// No id array is passed, so each row shows only its title.
		RepaymentAdapter adapter = new RepaymentAdapter(ctx, titlelist, null);
		listView.setAdapter(adapter);
		Window dialogWindow = repaymentDialog.getWindow();
		dialogWindow.setContentView(vwParentView);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogWindow.setWindowAnimations(R.style.popup_anim_style); // 添加动画
		// Touching outside the dialog dismisses it, and no item click is reported then.
		repaymentDialog.setCanceledOnTouchOutside(true); // 点击外边可消失
		return repaymentDialog;

	}
}
