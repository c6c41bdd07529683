/*
 * Stand-in for com.utlis.lib.pop's PopListWin (the maker's library is not served): a
 * PopupWindow at the bottom of the screen holding a list of texts. Tapping an entry closes the
 * window and reports the entry's text and position to the OnSelectClickListener; tapping outside
 * only closes it.
 */
package com.utlis.lib.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PopListWin extends PopupWindow {

    public interface OnSelectClickListener {
        /** isSelect is true for a tapped entry; text and position are the entry's. */
        void onSelectClickListener(boolean isSelect, String text, int position);
    }

    private final List<String> listData = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnSelectClickListener onSelectClickListener;

    public PopListWin(Activity activity) {
        super(activity);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectClickListener(true, listData.get(position), position);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Replaces the entries. */
    public void setListData(List<String> data) {
        listData.clear();
        if (data != null) {
            listData.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the list at the bottom of the window that holds parent. */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
