/*
 * Shows a user's bank cards in a ListView and routes each row's taps. getView reuses a recycled
 * row through the ViewHolder kept in its tag, fills it from the card at that position, and
 * attaches new listeners that capture that card. Edit opens the add-card screen in edit mode.
 * Delete asks for confirmation and hands the card id to the owning activity. A tap on the row body
 * opens the recharge screen, but only after setChongZhi(true). The adapter never edits its list
 * itself.
 */
package com.rd.zdbao.jsdthree.Adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_UserBankCard_Bean;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Add_BankCard_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_NewRecharge_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Select_BankCard_Activity;
import com.rd.zdbao.jsdthree.R;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_BasicDialog;

import java.util.List;

public class JinShangDai_3_BankCardListViewAdapter extends BaseAdapter {

	/**
	 * Host activity used as the Context for inflation, dialogs and startActivity, and as the
	 * receiver of delete requests; it must be set before any row is drawn.
	 */
	public JinShangDai_3_Select_BankCard_Activity mActivity;
	public List<JinShangDai_3_UserBankCard_Bean> list;

	/**
	 * Defaults to false, so row-body taps do nothing until setChongZhi(true) is called.
	 */
	private boolean isChongZhi;

	/**
	 * Forwarded to the recharge screen; when true that intent also carries checkItemNum 1.
	 */
	public boolean isOldSys;

	public final void setChongZhi(boolean isChongZhi) {
		this.isChongZhi = isChongZhi;
	}

	/**
	 * Leaves mActivity and list null, so getCount and getView fail until both public fields are
	 * assigned.
	 */
	public JinShangDai_3_BankCardListViewAdapter()
	{
		
	}

	public JinShangDai_3_BankCardListViewAdapter(
			JinShangDai_3_Select_BankCard_Activity mActivity,
			List<JinShangDai_3_UserBankCard_Bean> list,boolean isOldSys)
	{
		this.mActivity = mActivity;
		this.list = list;
		this.isOldSys = isOldSys;
	}

	
	public List<JinShangDai_3_UserBankCard_Bean> getBankCardList() {
		return list;
	}
	/**
	 * Swaps the backing list reference without calling notifyDataSetChanged, so the caller must
	 * notify for the ListView to redraw.
	 */
	public void setBankCardList(List<JinShangDai_3_UserBankCard_Bean> bankCartList) {
		this.list = bankCartList;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	/**
	 * Ids are plain positions, so they do not stay with a card when the list is reordered or
	 * shrinks.
	 */
	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating only when no recycled row is offered, and caching the child lookups in the
		// tag, avoids repeated findViewById while scrolling.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View
					.inflate(mActivity,
							R.layout.jinshangdai_3_item_activity_bankcard_list,
							null);
			holder.item_bankcard_list_invest_lay = (LinearLayout) convertView
					.findViewById(R.id.item_bankcard_list_invest_lay);
			holder.item_bankcard_list_yinhang = (TextView) convertView
					.findViewById(R.id.item_bankcard_list_yinhang);
			holder.item_bankcard_list_kahao = (TextView) convertView
					.findViewById(R.id.item_bankcard_list_kahao);
			holder.item_bankcard_list_bianji = (TextView) convertView
					.findViewById(R.id.item_bankcard_list_bianji);
			holder.item_bankcard_list_shanchu = (TextView) convertView
					.findViewById(R.id.item_bankcard_list_shanchu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 // Final so the listeners below capture this row's card; since every bind resets the
		 // listeners, a recycled row never acts on the card it showed before.
		 final JinShangDai_3_UserBankCard_Bean bean = list.get(position);
		holder.item_bankcard_list_yinhang.setText(bean.getBankName());
		holder.item_bankcard_list_kahao.setText(bean.getHideBankNo());
		holder.item_bankcard_list_bianji.setText("编辑");
		holder.item_bankcard_list_bianji.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String realName = JsdChild_SharePer_UserInfo.getInstance().getRealName();
				// Edit mode is flagged by "isAdd" = "no", and the whole bean travels as an extra,
				// which needs its type to be Serializable or Parcelable; the real name is read
				// from the user-info singleton at tap time.
				Intent intent = new Intent(mActivity,JinShangDai_3_Add_BankCard_Activity.class);
				intent.putExtra("isAdd", "no");
				intent.putExtra("realName", realName);
				intent.putExtra("userBankBean", bean);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		});
		holder.item_bankcard_list_shanchu.setText("删除");
		holder.item_bankcard_list_shanchu
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShowDeleteBankDialog(bean);
					}
				});
		holder.item_bankcard_list_invest_lay
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						
						if (isChongZhi) {
							Intent intent = new Intent(mActivity,
									JinShangDai_3_NewRecharge_Activity.class);
							intent.putExtra("bankName", bean.getBankName());
							intent.putExtra("bankId", bean.getId());
							intent.putExtra("hideBankNo", bean.getHideBankNo());
							intent.putExtra("isOldSys", isOldSys);
							if (isOldSys)
								intent.putExtra("checkItemNum", 1);
							mActivity.startActivity(intent);
							mActivity.overridePendingTransition(
									R.anim.jinshangdai_3_slide_in_right, R.anim.jinshangdai_3_slide_out_left);
						}
					}
				});
		return convertView;
	}

	/**
	 * Cancel only dismisses; confirm passes the card id to requestDeleteBank on the activity, then
	 * dismisses, so any removal from the list happens outside this adapter.
	 */
	protected void ShowDeleteBankDialog(final JinShangDai_3_UserBankCard_Bean bean) {
		JinShangDai_3_BasicDialog.Builder builder = new JinShangDai_3_BasicDialog.Builder(
				mActivity);
		builder.setTitle("删除银行卡");
		builder.setMessage("确定删除此银行卡吗?");
		builder.setCancelButton("取消", false,

		new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						mActivity.requestDeleteBank(bean.getId());
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
	
	public class ViewHolder {
		public LinearLayout item_bankcard_list_invest_lay;
		public TextView item_bankcard_list_yinhang;
		public TextView item_bankcard_list_kahao;
		public TextView item_bankcard_list_bianji;
		public TextView item_bankcard_list_shanchu;
	}


}
