/*
 * Stand-in for org.byteam.superadapter's SuperAdapter (the library is not served): a list adapter
 * that works both as a RecyclerView.Adapter and as a ListAdapter (ListView, GridView and other
 * AdapterViews). It keeps its own list of items, inflates the given layout (or, with an
 * IMulItemViewType, the layout of each row's type) through onCreate, binds each row through the
 * subclass's onBind, reports row clicks to an OnItemClickListener and notifies its views when the
 * list changes.
 */
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements ListAdapter {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;
    private List<T> mData;

    private OnItemClickListener<T> mOnItemClickListener;
    /** Observers of the AdapterViews (ListView, GridView...) this adapter is set on. */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this(context, items, layoutResId, null);
    }

    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0, mulItemViewType);
    }

    private SuperAdapter(Context context, List<T> items, int layoutResId, IMulItemViewType<T> mulItemViewType) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
        mMulItemViewType = mulItemViewType;
        mData = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        // Every RecyclerView-style notification also reaches the AdapterViews' observers.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mDataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mDataSetObservable.notifyChanged();
            }
        });
    }

    /**
     * Binds one row. viewType is the row's type (0 without an IMulItemViewType), layoutPosition
     * its position in the list and item the row's item.
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    /**
     * Gives the holder of a row. A recycled convertView (ListView) brings its holder in its tag;
     * otherwise the row's layout is inflated into parent's params and a new holder is tagged onto
     * it. RecyclerView rows always come with a null convertView.
     */
    @CallSuper
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        if (convertView != null && convertView.getTag() instanceof SuperViewHolder) {
            return (SuperViewHolder) convertView.getTag();
        }
        View itemView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                : mMulItemViewType.getLayoutId(viewType), parent, false);
        SuperViewHolder holder = new SuperViewHolder(itemView);
        itemView.setTag(holder);
        return holder;
    }

    public Context getContext() {
        return mContext;
    }

    /** The adapter's own list: changing it directly needs a notify call afterwards. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the items without notifying; call notifyDataSetHasChanged afterwards. */
    public void setData(List<T> items) {
        mData = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    /** Replaces the item at position and redraws that row. */
    public void set(int position, T item) {
        mData.set(position, item);
        notifyItemChanged(position);
    }

    /** Replaces all items and redraws the list. */
    public void replaceAll(List<T> items) {
        List<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    /** Appends the items and redraws the list. */
    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Redraws every row, in RecyclerViews and AdapterViews alike. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    // ---- shared by both kinds of view ----

    @Override
    public int getItemViewType(int position) {
        if (mMulItemViewType == null) {
            return 0;
        }
        return mMulItemViewType.getItemViewType(position, mData.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Routes clicks on the row to the OnItemClickListener, then binds the row (so a click listener
     * that onBind sets on the row itself takes its place). AdapterView rows get the click handler
     * only while a listener is set, so the AdapterView's own item clicks still work.
     */
    private void bindRow(final SuperViewHolder holder, final int viewType, final int position, boolean recyclerRow) {
        if (holder != null && (recyclerRow || mOnItemClickListener != null)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) {
                        return;
                    }
                    // RecyclerView rows may have moved since binding; ListView rows are rebound.
                    int current = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewType,
                            current == RecyclerView.NO_POSITION ? position : current, mData);
                }
            });
        }
        onBind(holder, viewType, position, mData.get(position));
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(null, parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        bindRow(holder, holder.getItemViewType(), position, true);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ---- ListAdapter ----

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        SuperViewHolder holder = onCreate(convertView, parent, viewType);
        bindRow(holder, viewType, position, false);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return mMulItemViewType == null ? 1 : mMulItemViewType.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mData.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }
}
