package cn.pelvelix.easy.email.view.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the views of a {@link TagFlowLayout}: one view per tag, and optionally a label shown
 * before the tags and an input view shown after them. The tag list is owned by the adapter;
 * {@link TagFlowLayout#addItem} and {@link TagFlowLayout#removeItem} change it.
 */
public abstract class TagAdapter<T> {
    protected List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(T[] datas) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, so add or remove on it
        // would throw. A null array throws here.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Set by TagFlowLayout.setAdapter. There is one listener only, and a later call replaces it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The live tag list, in display order.
     */
    public List<T> getDatas() {
        return mTagDatas;
    }

    /**
     * Changes only the list. The layout's addItem and removeItem rebuild the views afterwards.
     */
    void add(T item) {
        mTagDatas.add(item);
    }

    void remove(int position) {
        mTagDatas.remove(position);
    }

    /**
     * Rebuilds the tag views of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The view placed before the tags when the layout attaches a label; null for none.
     */
    public View getLabelView(FlowLayout parent) {
        return null;
    }

    /**
     * The view placed after the tags, an EditText for typing new tags; null for none.
     */
    public View getInputView(FlowLayout parent) {
        return null;
    }
}
