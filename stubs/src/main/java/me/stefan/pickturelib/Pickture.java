/*
 * Stand-in for me.stefan.pickturelib's Pickture (the picture picker library is not served): sets
 * up a PickRecyclerView: Pickture.with(context).column(n).max(n).hasCamera(b).selected(paths)
 * .addImg(res).showOn(view). The grid shows the selected list itself (so it keeps the picked
 * paths), n columns, and with hasCamera an add cell using addImg while fewer than max are held.
 */
package me.stefan.pickturelib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.widget.PickRecyclerView;

public class Pickture {

    private final Context mContext;
    private int mColumn = 3;
    private int mMax = 9;
    private boolean mHasCamera;
    private List<String> mSelected = new ArrayList<>();
    private int mAddImg;

    private Pickture(Context context) {
        mContext = context;
    }

    public static Pickture with(Context context) {
        return new Pickture(context);
    }

    public Pickture column(int column) {
        mColumn = column;
        return this;
    }

    public Pickture max(int max) {
        mMax = max;
        return this;
    }

    public Pickture hasCamera(boolean hasCamera) {
        mHasCamera = hasCamera;
        return this;
    }

    public Pickture selected(List<String> selected) {
        mSelected = selected;
        return this;
    }

    public Pickture addImg(int addImg) {
        mAddImg = addImg;
        return this;
    }

    public void showOn(PickRecyclerView recyclerView) {
        recyclerView.config(mColumn, mMax, mHasCamera, mAddImg);
        recyclerView.bind(mSelected);
    }
}
