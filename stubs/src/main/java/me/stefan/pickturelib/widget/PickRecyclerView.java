/*
 * Stand-in for me.stefan.pickturelib's PickRecyclerView (the picture picker library is not
 * served): a RecyclerView grid of square picture cells for a list of picture paths, followed by
 * an add cell (while below the maximum, when enabled). It works on the very list given to bind,
 * so removing here shrinks the caller's list. A long press shows a delete mark on each picture
 * (hideDeleteSqrl hides them again); taps are reported to the OnOperateListener: a picture
 * (onItemClicked), its delete mark (onRemoved, the listener then calls remove; without a listener
 * the picture is removed at once) and the add cell (onClickAdd).
 */
package me.stefan.pickturelib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.stefan.pickturelib.interf.OnOperateListener;

public class PickRecyclerView extends RecyclerView {

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private List<String> mPaths = new ArrayList<>();
    private int mColumn = 3;
    private int mMax = 9;
    private boolean mShowAdd;
    private int mAddImgRes;
    private boolean mDeleteMode;
    private OnOperateListener mOnOperateListener;
    private final PickAdapter mAdapter = new PickAdapter();

    public PickRecyclerView(Context context) {
        this(context, null);
    }

    public PickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, mColumn));
        setAdapter(mAdapter);
    }

    /** Grid settings, set by Pickture.showOn. */
    public void config(int column, int max, boolean showAdd, int addImgRes) {
        mColumn = column > 0 ? column : 1;
        mMax = max;
        mShowAdd = showAdd;
        mAddImgRes = addImgRes;
        setLayoutManager(new GridLayoutManager(getContext(), mColumn));
        mAdapter.notifyDataSetChanged();
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        mOnOperateListener = onOperateListener;
    }

    /** Shows the paths of this list (kept, not copied). */
    public void bind(List<String> paths) {
        mPaths = paths != null ? paths : new ArrayList<String>();
        mAdapter.notifyDataSetChanged();
    }

    public void remove(String path) {
        if (mPaths.remove(path)) {
            if (mPaths.isEmpty()) {
                mDeleteMode = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void hideDeleteSqrl() {
        mDeleteMode = false;
        mAdapter.notifyDataSetChanged();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean showsAdd() {
        return mShowAdd && mPaths.size() < mMax;
    }

    private class PickAdapter extends RecyclerView.Adapter<CellHolder> {

        @Override
        public int getItemCount() {
            return mPaths.size() + (showsAdd() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < mPaths.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(new SquareFrame(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(final CellHolder holder, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                if (mAddImgRes != 0) {
                    holder.image.setImageResource(mAddImgRes);
                } else {
                    holder.image.setImageDrawable(null);
                }
                holder.deleteMark.setVisibility(GONE);
                holder.itemView.setOnLongClickListener(null);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOperateListener != null) {
                            mOnOperateListener.onClickAdd();
                        }
                    }
                });
                return;
            }
            final String path = mPaths.get(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LocalImage.display(path, holder.image, getWidth() / mColumn);
            holder.deleteMark.setVisibility(mDeleteMode ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onItemClicked(path, holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mDeleteMode = true;
                    notifyDataSetChanged();
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onItemLongClicked(path, holder.getAdapterPosition());
                    }
                    return true;
                }
            });
            holder.deleteMark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onRemoved(path, holder.getAdapterPosition());
                    } else {
                        remove(path);
                    }
                }
            });
        }
    }

    private class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView deleteMark;

        CellHolder(SquareFrame cell) {
            super(cell);
            image = cell.image;
            deleteMark = cell.deleteMark;
        }
    }

    /** Cell as high as it is wide: the picture, with the delete mark in its top right corner. */
    private class SquareFrame extends FrameLayout {
        final ImageView image;
        final TextView deleteMark;

        SquareFrame(Context context) {
            super(context);
            int gap = dp(4);
            setPadding(gap, gap, gap, gap);
            setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            deleteMark = new TextView(context);
            deleteMark.setText("×");
            deleteMark.setTextColor(Color.WHITE);
            deleteMark.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xCCE53935);
            deleteMark.setBackgroundDrawable(circle);
            addView(deleteMark, new LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.RIGHT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
