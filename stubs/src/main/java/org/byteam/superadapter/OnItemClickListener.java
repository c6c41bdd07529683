/*
 * Stand-in for org.byteam.superadapter's OnItemClickListener (the library is not served): called
 * by SuperAdapter when a row's view is clicked, with the row's view type, its position and the
 * adapter's list.
 */
package org.byteam.superadapter;

import android.view.View;

import java.util.List;

public interface OnItemClickListener<T> {

    void onItemClick(View itemView, int viewType, int position, List<T> mData);
}
