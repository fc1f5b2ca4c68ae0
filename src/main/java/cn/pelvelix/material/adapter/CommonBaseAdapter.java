/*
 * Base RecyclerView adapter that keeps its items in a list and follows each change to that list
 * with the matching change notification, so the view refreshes. The no-argument constructor leaves
 * the list null. The add and update methods create the list on demand, while the read methods
 * treat null as empty. Click listeners are only stored here, for subclasses to call.
 */
package cn.pelvelix.material.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected List<T> mItems;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemChildClickListener mOnItemChildClickListener;


    public CommonBaseAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * mItems stays null until an add or update method creates it.
     */
    public CommonBaseAdapter() {
    }

    /**
     * 获取list
     */
    public List<T> getList() {
        return mItems;
    }

    /**
     * 添加item
     */
    public void addItem(T item) {
        if (item == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        mItems.add(mItems.size(), item);
        // size() is read after the add, so the new item sits at size() - 1.
        notifyItemInserted(mItems.size() - 1);
    }
    public void addItem(int position,T item) {
        if (item == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        if(position == 0&&mItems.size() == 0) {
            mItems.clear();
            notifyDataSetChanged();
        }
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 添加items
     */
    public void addItems(List<T> items) {
        if (items == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        // addItems reports a full refresh, unlike insertItems, which reports only the appended
        // range.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(int position,List<T> items) {
        if (items == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        // position must lie between 0 and the current size, or addAll throws.
        mItems.addAll(position,items);
        notifyDataSetChanged();
    }
    public void insertItems(List<T> items) {
        if (items == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        mItems.addAll(items);
        // Example: with 3 items and 2 added, this reports a start of 3.
        notifyItemRangeInserted(mItems.size() - items.size(), items.size());
    }

    /**
     * 是否包含list
     */
    public boolean containsAll(List<T> items) {
        // Returns false while the list has never been created, even for an empty argument.
        if (mItems != null) return mItems.containsAll(items);
        else return false;
    }
    /**
     * 更新item
     */
    public void updateItem(T item,int position) {
        if (item == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        // set replaces an entry in place, so position must be an existing index; nothing is
        // appended.
        mItems.set(position,item);
        notifyItemChanged(position);
    }

    /**
     * 更新items
     */
    public void updateItems(List<T> items) {
        if (items == null) return;
        if (mItems == null) mItems = new ArrayList<>();
        mItems.clear();
        // The elements are copied into the adapter's own list rather than adopting the caller's
        // list.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public void removeItem(int position) {
        // Positions at or past the size are ignored without notice.
        if(mItems != null && mItems.size() > position) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 获取item
     */
    public T getItem(int position) {
        // A null or empty list yields null, but an out-of-range index on a non-empty list still
        // throws.
        return (mItems != null && !mItems.isEmpty()) ? mItems.get(position) : null;
    }
    /**
     * 获取itemCount
     */
    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 清除
     */
    public void clear() {
        if (mItems != null) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onitemClickListener) {
        mOnItemClickListener = onitemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onitemClickListener) {
        this.mOnItemChildClickListener = onitemClickListener;
    }

    /**
     * The adapter's field holds this listener as a raw type, so the item type is not checked where
     * onItemClick is called.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item,int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

}
