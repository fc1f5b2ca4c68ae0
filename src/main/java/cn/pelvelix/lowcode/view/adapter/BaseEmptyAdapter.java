/*
 * Adapter base that adds an empty placeholder row on top of CommonEmptyAdapter. It creates the
 * holder for the placeholder itself and skips binding at placeholder positions. Subclasses supply
 * the row binding and fill each real row from the inherited mItems list.
 */
package cn.pelvelix.lowcode.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.lowcode.databinding.CommonEmptyViewBinding;
import cn.pelvelix.material.adapter.CommonEmptyAdapter;

public abstract class BaseEmptyAdapter<T, VB extends ViewBinding> extends CommonEmptyAdapter<T, VB> {
    public BaseEmptyAdapter(Context context) {
        super(context);
    }

    /**
     * Called only for positions that are not the empty placeholder, with the item at the same
     * index of mItems.
     */
    protected abstract void onHolder(AdapterHolder holder, int position, T item);
    protected abstract ViewBinding getViewBinding(ViewGroup parent);

    /**
     * Inner holder that keeps the row binding so subclasses can reach its views.
     */
    public class AdapterHolder extends RecyclerView.ViewHolder {
        public VB viewBinding;
        public AdapterHolder(VB viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // -9999 is the view type of the empty placeholder
        if (viewType == -9999) {
            CommonEmptyViewBinding binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            // The placeholder binding goes through an unchecked cast to VB; onBindViewHolder never
            // passes this holder on to onHolder.
            return new AdapterHolder((VB) binding);
        }

        return new AdapterHolder((VB) getViewBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder positions stay as inflated, and real rows are bound by the subclass.
        if (!isEmptyPosition(position)) {
            onHolder((AdapterHolder) holder, position, mItems.get(position));
        }
    }
}
