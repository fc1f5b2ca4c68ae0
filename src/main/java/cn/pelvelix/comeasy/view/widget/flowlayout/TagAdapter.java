package cn.pelvelix.comeasy.view.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tags a TagFlowLayout shows: one view per item, made by getView. After the items
 * change, notifyDataChanged rebuilds the layout's tags.
 */
public abstract class TagAdapter<T> {

    private List<T> items;
    private Runnable onDataChanged;

    public TagAdapter(T[] datas) {
        // The array is copied into an ArrayList, so the items can be added to or removed later. A
        // null array throws here.
        items = new ArrayList<>(Arrays.asList(datas));
    }

    public List<T> getItems() {
        // This is the live list; changes show only after notifyDataChanged.
        return items;
    }

    public void setItems(List<T> items) {
        // The given list itself is kept, not a copy; null becomes an empty list.
        this.items = items != null ? items : new ArrayList<>();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable onDataChanged) {
        // Package-private so only TagFlowLayout sets it. An adapter rebuilds only the layout that
        // set it last.
        this.onDataChanged = onDataChanged;
    }
}
