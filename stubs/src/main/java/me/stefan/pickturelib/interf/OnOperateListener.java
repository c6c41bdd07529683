/*
 * Stand-in for me.stefan.pickturelib's OnOperateListener (the picture picker library is not
 * served): what a PickRecyclerView reports: a picture tapped or long-pressed, a picture's delete
 * mark tapped (onRemoved; the listener then removes it) and the add cell tapped.
 */
package me.stefan.pickturelib.interf;

public interface OnOperateListener {

    void onItemClicked(String picPath, int position);

    void onItemLongClicked(String picPath, int position);

    void onRemoved(String picPath, int pos);

    void onClickAdd();
}
