/*
 * Adapter that shows one placeholder row while its list is empty, marks that row with its own view
 * type, and can stretch the row across every column of a grid.
 */
package cn.pelvelix.material.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class CommonEmptyAdapter<T, VB extends ViewBinding> extends CommonBaseAdapter<T,RecyclerView.ViewHolder> {

    private boolean isShowEmpty = true; //是否显示空白视图
    public static final int  RECYCLER_ADAPTER_EMTPY = -9999;
    public static final int  RECYCLER_ADAPTER_ITEM  = -9998;

    public CommonEmptyAdapter(Context context) {
        // The list-creating super constructor is not called, so mItems stays null until an add or
        // update method runs; until then the count is 0 and no placeholder shows.
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if(mItems==null) {
            return super.getItemCount();
        } else {
            if(isShowEmpty)
                return mItems.size() == 0? 1 : mItems.size();
            else
                return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isEmptyPosition(position)){
            return RECYCLER_ADAPTER_EMTPY;
        }else{
            return RECYCLER_ADAPTER_ITEM;
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        // Only a grid manager gets a span lookup; other manager types are left as they are.
        if(layoutManager != null && layoutManager instanceof GridLayoutManager){
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 空白视图占满整行，普通item占一格
                    if(isEmptyPosition(position)){
                        // The span count is read on each lookup, so the placeholder still fills
                        // the row after the count changes.
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    }else{
                        return 1;
                    }
                }
            });
        }
    }

    public void setShowEmptyView(boolean isShow){
        isShowEmpty = isShow;
    }

    public boolean isEmptyPosition(int position){
        int itemCount = mItems!=null?mItems.size(): 0;
        return position == 0 && isShowEmpty && itemCount== 0;
    }

}
