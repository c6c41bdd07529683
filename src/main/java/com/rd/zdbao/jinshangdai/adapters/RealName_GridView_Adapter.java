/*
 * Shows a list of Bitmaps as grid cells, one image per cell, reusing recycled cells through a
 * ViewHolder stored in each view's tag.
 */
package com.rd.zdbao.jinshangdai.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rd.zdbao.jinshangdai.R;

import java.util.ArrayList;

public class RealName_GridView_Adapter extends BaseAdapter {
	
	Context contexts;
	private LayoutInflater inflater;
	private ArrayList<Bitmap> infoList;
	private float rate;

	public RealName_GridView_Adapter(ArrayList<Bitmap> infoList, Context context) {
		contexts=context;
		this.inflater = LayoutInflater.from(context);
		this.infoList = infoList;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero cells, so nothing is drawn.
		return (infoList != null) ? infoList.size() : 0;
	}
	
	
	@Override
	public Object getItem(int position) {
		return infoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			// A recycled cell already carries the holder created when it was first inflated, so
			// the child views are not looked up again.
			holder = (ViewHolder) (convertView).getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_realname_grid,
					parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		// Stops any animation still running on a recycled cell before its image is replaced.
		convertView.clearAnimation();
		final Bitmap info = infoList.get(position);
		holder.certificate_img.setImageBitmap(info);
		// The delete icon is hidden for every cell, so the grid only displays the images.
		holder.delete_img.setVisibility(View.GONE);
		return convertView;
	}

	static class ViewHolder {
		RelativeLayout layout;
		ImageView certificate_img;
		ImageView delete_img;
		
		public ViewHolder(View view) {
			this.layout = (RelativeLayout) view.findViewById(R.id.layout);
			this.certificate_img = (ImageView) view
					.findViewById(R.id.certificate_img);
			this.delete_img = (ImageView) view.findViewById(R.id.delete_img);
		}
	}
}
