/*
 * Adds an empty-state row to a list adapter: viewType -9999 gets a CommonEmptyViewBinding sized to
 * fill the RecyclerView, and every other type is built by the subclass's getViewBinding and filled
 * by its onHolder. The superclass decides which position is empty through isEmptyPosition. The
 * title, description and icon setters only store values, which appear at the next bind of the
 * empty row.
 */
package cn.pelvelix.comeasy.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding;
import cn.pelvelix.material.adapter.CommonEmptyAdapter;

import java.util.List;

public abstract class BaseEmptyAdapter<T, VB extends ViewBinding> extends CommonEmptyAdapter<T, VB> {

    private String emptyDescribe;
    /**
     * -1 means no icon was set, keeping whatever image the empty holder already shows.
     */
    private int emptyIcon = -1;
    private String emptyTitle;

    public BaseEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -9999) {
            CommonEmptyViewBinding binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(mContext),parent,false);
            // Before the RecyclerView is laid out its size is 0, so the inflated params are kept
            // rather than set to 0 by 0.
            if (parent.getWidth() > 0) {
                //空布局时未占满宽高。设置为0时会显示不全
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
                params.height = parent.getHeight();
                params.width = parent.getWidth();
            }
            // The unchecked cast lets the empty binding sit in an AdapterHolder; onBindViewHolder
            // casts it back to CommonEmptyViewBinding.
            return new AdapterHolder((VB) binding);
        }
        return new AdapterHolder((VB) getViewBinding(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isEmptyPosition(position)) {
            // Non-empty positions index mItems directly, so adapter position equals list index.
            onHolder((AdapterHolder) holder,position, mItems.get(position));
        } else {
            // The empty row is made once and reused, so it takes the title set last on each bind.
            CommonEmptyViewBinding binding = (CommonEmptyViewBinding) ((AdapterHolder) holder).viewBinding;
            // A null title hides the view, while an empty string keeps it visible with no text.
            if (emptyTitle != null) {
                binding.emptyTitle.setText(emptyTitle);
                binding.emptyTitle.setVisibility(View.VISIBLE);
            } else {
                binding.emptyTitle.setVisibility(View.GONE);
            }
            if (emptyDescribe != null) {
                binding.emptyDescribe.setText(emptyDescribe);
                binding.emptyDescribe.setVisibility(View.VISIBLE);
            } else {
                binding.emptyDescribe.setVisibility(View.GONE);
            }
            if (emptyIcon != -1) {
                binding.emptyIcon.setImageResource(emptyIcon);
            }
        }
    }

    /**
     * 设置空布局界面title
     * @param emptyTitle
     */
    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    /**
     * 设置空布局界面描述
     * @param emptyDescribe
     */
    public void setEmptyDescribe(String emptyDescribe) {
        this.emptyDescribe = emptyDescribe;
    }

    /**
     * 设置空布局界面icon
     * @param emptyIcon
     */
    public void setEmptyIcon(int emptyIcon) {
        // Expects a drawable resource id, applied through setImageResource.
        this.emptyIcon = emptyIcon;
    }

    /**
     * 获取适配器绑定数据
     * @return
     */
    public List<T> getItems(){
        // Returns the live backing list, so edits made through it show only after the adapter is
        // notified.
        return mItems;
    }

    protected abstract ViewBinding getViewBinding(ViewGroup parent);

    protected abstract void onHolder(AdapterHolder holder, int position, T bean);

    /**
     * Being an inner class, the holder can use the adapter's VB type for its binding field.
     */
    public class AdapterHolder extends RecyclerView.ViewHolder {
        public VB viewBinding;

        public AdapterHolder(VB view) {
            super(view.getRoot());
            this.viewBinding = view;
        }
    }

}
