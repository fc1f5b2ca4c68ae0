// Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview, not served by any
// registry): a RecyclerView with header views, pull-to-refresh at the top and load-more at the end,
// reported through LoadingListener. Only the members the app calls are here.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /**
     * onRefresh runs when a pull at the top is released far enough, onLoadMore when the list comes
     * to rest on its last item. Each stays blocked until refreshComplete / loadMoreComplete.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing = false;
    private boolean loadingMore = false;

    private final TextView refreshHeader;
    private final TextView loadingFooter;
    private final ViewsAdapter headers = new ViewsAdapter();
    private final ViewsAdapter footers = new ViewsAdapter();
    private Adapter<?> innerAdapter;
    private final int refreshDistance;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        // In this stub the refresh header is a plain TextView that shows only a status line. The
        // library's header also draws an arrow and a progress indicator.
        refreshHeader = statusView(context);
        setHeaderHeight(0);
        headers.views.add(refreshHeader);
        loadingFooter = statusView(context);
        loadingFooter.setText("正在加载...");
        loadingFooter.setVisibility(View.GONE);
        footers.views.add(loadingFooter);
    }

    private static TextView statusView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    /**
     * Adds a view shown above the items, after the ones added before.
     */
    public void addHeaderView(View view) {
        headers.views.add(view);
        headers.notifyItemInserted(headers.views.size() - 1);
    }

    /**
     * Ends a refresh: the refresh header folds away and the next pull can refresh again.
     */
    public void refreshComplete() {
        refreshing = false;
        // In this stub the header folds away at once, with no animation. The library's header
        // first shows a done state and then slides back.
        setHeaderHeight(0);
    }

    /**
     * Ends a load-more: the footer hides and the next rest on the last item loads again.
     */
    public void loadMoreComplete() {
        loadingMore = false;
        loadingFooter.setVisibility(View.GONE);
    }

    /**
     * The caller's adapter is shown between the header views and the loading footer; getAdapter
     * returns the caller's adapter, not the wrapper.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
        } else {
            super.setAdapter(new ConcatAdapter(headers, adapter, footers));
        }
    }

    @Override
    public Adapter getAdapter() {
        return innerAdapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null
                        && !canScrollVertically(-1)) {
                    int height = Math.max(0, headerHeight() + (int) (dy / 2));
                    if (height > 0 || dy > 0) {
                        setHeaderHeight(height);
                        refreshHeader.setText(height >= refreshDistance ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return true;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && headerHeight() > 0) {
                    if (headerHeight() >= refreshDistance && loadingListener != null) {
                        refreshing = true;
                        setHeaderHeight(refreshDistance);
                        refreshHeader.setText("正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int last = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        if (last >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            loadingMore = true;
            loadingFooter.setVisibility(View.VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private int headerHeight() {
        return refreshHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = refreshHeader.getLayoutParams();
        params.height = height;
        refreshHeader.setLayoutParams(params);
        refreshHeader.setVisibility(height > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows a fixed list of views, one view type each.
     */
    private static class ViewsAdapter extends Adapter<ViewHolder> {
        final List<View> views = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = views.get(viewType);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                ViewGroup.LayoutParams old = view.getLayoutParams();
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // The same view object backs every holder of its type, so holders are never pooled.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return views.size();
        }
    }
}
