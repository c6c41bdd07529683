/*
 * Fills a popup list with two fixed titles, 我的红包 and 我的投资券, and switches the owning
 * MyRedPackage_Acitivity between its red-packet and investment-voucher views when one is tapped.
 * Each row gets a MyTitleClickListener holding its position. The listener reads the activity's
 * isBriberyPage flag, and only when the tapped title is not the current page does it flip the
 * flag, reset the tab state, show that page's data and status, and dismiss the popup.
 */
package com.rd.zdbao.jinshangdai.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.MyRedPackage_Acitivity;

public class RedPackagePopTitleAdapter extends BaseAdapter {

	private MyRedPackage_Acitivity mActivity;
	private String[] redPackPopTitle = new String[]{"我的红包","我的投资券"};
	private PopupWindow popWin;

	public RedPackagePopTitleAdapter(MyRedPackage_Acitivity mActivity, PopupWindow popup) {
		this.mActivity = mActivity;
		this.popWin = popup;
	}

	@Override
	public int getCount() {
		return redPackPopTitle.length;
	}

	@Override
	public Object getItem(int position) {
		// Every row returns null here and 0 from getItemId; getView indexes the title array by
		// position directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(this.mActivity,
					R.layout.list_item_redpack_pop_title, null);
		}
		ViewHolder viewHolder = getViewHolder(convertView);
		viewHolder.redpackPoptitle.setText(redPackPopTitle[position]);
		// A new listener is attached on each bind, so a recycled row always acts on its current
		// position.
		viewHolder.redpackPoptitle.setOnClickListener(new MyTitleClickListener(position));
		return convertView;
	}

	/**
	 * 获取ViewHolder对象，如果有，直接返回，如果没有，则创建，并返回
	 */
	private ViewHolder getViewHolder(View convertView) {
		// The holder is created once per inflated view and cached in its tag for later binds.
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		return viewHolder;
	}

	/**
	 * ViewHolder
	 * 
	 */
	class ViewHolder {
		TextView redpackPoptitle;
		
		
		public ViewHolder(View convertView) {
			this.redpackPoptitle = (TextView) convertView.findViewById(R.id.tv_redpack_pop_title);
		}
	}
	
	/**
	 * pop窗口中红包/投资券的点击处理类
	 *
	 */
	public class MyTitleClickListener implements View.OnClickListener{

		private int position;

		public MyTitleClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			// Tapping the title of the page already shown does nothing, and the popup stays open.
			switch (position) {
			case 0: // 红包
				if(!mActivity.isBriberyPage()){
					mActivity.setBriberyPage(true);
					mActivity.setProducePageStatus();// 恢复默认的标签
					mActivity.showBriberyProduceData();
					mActivity.showBriberyStatus();
					popWin.dismiss();
				}
				break;
			case 1: // 投资券
				if(mActivity.isBriberyPage()){
					mActivity.setBriberyPage(false);
					mActivity.setProducePageStatus();
					mActivity.showInvestmentProduceData();
					mActivity.showInvestmentStatus();
					popWin.dismiss();
				}
				break;
			}
		}
		
	}

}
