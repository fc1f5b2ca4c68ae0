/*
 * Exposes the four required parts of the activity_oa_article layout under a LinearLayout root: an
 * included empty-page layout wrapped in its own CommonEmptyViewBinding, a RecyclerView, a
 * ClearEditText and a SmartRefreshLayout. bind checks them in order and throws naming the first id
 * it cannot find.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.worker.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOaArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyViewBinding emptyPage;

  @NonNull
  public final RecyclerView rvWait;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  private ActivityOaArticleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyViewBinding emptyPage, @NonNull RecyclerView rvWait,
      @NonNull ClearEditText searchEt, @NonNull SmartRefreshLayout smRefresh) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.rvWait = rvWait;
    this.searchEt = searchEt;
    this.smRefresh = smRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOaArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOaArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_oa_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOaArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_page;
      // The include is first found as a plain View and then wrapped. The wrapper is built before
      // the remaining ids are checked, so a failure inside the included layout comes before a
      // missing rv_wait would be reported.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      CommonEmptyViewBinding binding_emptyPage = CommonEmptyViewBinding.bind(emptyPage);

      id = R.id.rv_wait;
      RecyclerView rvWait = ViewBindings.findChildViewById(rootView, id);
      if (rvWait == null) {
        break missingId;
      }

      id = R.id.search_et;
      ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityOaArticleBinding((LinearLayout) rootView, binding_emptyPage, rvWait,
          searchEt, smRefresh);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
