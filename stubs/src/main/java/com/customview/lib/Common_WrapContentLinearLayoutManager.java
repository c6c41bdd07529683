/*
 * Stand-in for com.customview.lib's Common_WrapContentLinearLayoutManager (the library is not
 * served): a LinearLayoutManager for lists whose height wraps their rows; the support library's
 * LinearLayoutManager already measures wrap_content RecyclerViews, so it only passes the
 * orientation and reverse flag on.
 */
package com.customview.lib;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class Common_WrapContentLinearLayoutManager extends LinearLayoutManager {

    public Common_WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
