/*
 * Builds a dialog that slides up from the bottom and lists the strings of a caller's array,
 * passing row taps to the caller's listener. getBankSelectDialog inflates the dialog layout and
 * fills the ListView through a RepaymentAdapter over the array. It then sizes, places and animates
 * the dialog window, and both stores the dialog in repaymentDialog and returns it. The adapter
 * keeps a ViewHolder in each row's tag, so reused rows skip the view lookups.
 */
package com.rd.zdbao.jsdthree.Util;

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

import com.rd.zdbao.jsdthree.R;

public class JinShangDai_3_SelectDialog {

    /**
     * Each call to getBankSelectDialog replaces this with a new dialog; it is null until the first
     * call.
     */
    public Dialog repaymentDialog = null;

    /**
     * 底部弹出的选择列表对话框
     */
    public Dialog getBankSelectDialog(final Context ctx,AdapterView.OnItemClickListener listener,String title,
                                      Object[] RepaymentList) {
        repaymentDialog = new Dialog(ctx, R.style.JinShangDai_3_pic_choose_dialog_progress);

        View view = LayoutInflater.from(ctx).inflate(
                R.layout.jinshangdai_3_dialog_bank_select, null);
        ListView repayment_list = (ListView) view.findViewById(R.id.repayment_list);

        // The listener's position argument indexes RepaymentList directly, because getItemId
        // returns the position itself.
        repayment_list.setOnItemClickListener(listener);
        TextView tv_title = (TextView) view.findViewById(R.id.repayment_dialog_title);
        tv_title.setText(title);

        // The id array is passed as null, so for dialogs built here the id branch in getView never
        // runs.
        JinShangDai_3_SelectDialog.RepaymentAdapter adapter = new RepaymentAdapter(ctx, RepaymentList,null);
        repayment_list.setAdapter(adapter);


        // 获取Dialog布局

        Window window = repaymentDialog.getWindow();
        // 设置Dialog布局
        window.setContentView(view);

        // 设置Dialog的位置在底部
        window.setGravity(Gravity.BOTTOM);

        // 设置Dialog宽度为屏幕宽度,占满屏幕
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出的动画效果
        window.setWindowAnimations(R.style.popup_anim_style);

        // The method only builds the dialog; the caller must call show() on the returned instance.
        repaymentDialog.setCanceledOnTouchOutside(true);

        return repaymentDialog;
    }

    class RepaymentAdapter extends BaseAdapter {

        Context context;
        Object[] rapaymentlist;
        /**
         * An optional array parallel to rapaymentlist. When it is non-null it must be at least as
         * long, because getView indexes both arrays by the same position.
         */
        Object[] rapaymentlist_id;

        public RepaymentAdapter(Context mcContext, Object[] repaymentList,Object[] repaymentList_id) {
            this.context = mcContext;
            this.rapaymentlist = repaymentList;
            this.rapaymentlist_id = repaymentList_id;
        }

        @Override
        public int getCount() {
            // A null array throws here; an empty array gives a dialog with no rows.
            return rapaymentlist.length;
        }

        @Override
        public Object getItem(int position) {
            return rapaymentlist[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // The holder is created once per inflated row and kept in the row's tag; the else
                // branch reads it back for recycled rows.
                holder = new ViewHolder();
                convertView = ((LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.jinshangdai_3_dialog_bank_select_listitem,
                        null);
                holder.tv_repayment = (TextView)convertView.findViewById(R.id.tv_repayment);
                holder.tv_repayment_id = (TextView)convertView.findViewById(R.id.tv_repayment_id);
                // The id view is hidden when the row is created and never made visible, so id text
                // set below is not seen.
                holder.tv_repayment_id.setVisibility(View.GONE);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            if(rapaymentlist.length >0){
                // Each element is cast to String, so an array holding any other type throws
                // ClassCastException here.
                holder.tv_repayment.setText((String)rapaymentlist[position]);
                if(rapaymentlist_id != null){
                    holder.tv_repayment_id.setText((String)rapaymentlist_id[position]);
                }
            }
            return convertView;
        }
    }// RepaymentAdapter End

    class ViewHolder {
        TextView tv_repayment;
        TextView tv_repayment_id;
    }
}
