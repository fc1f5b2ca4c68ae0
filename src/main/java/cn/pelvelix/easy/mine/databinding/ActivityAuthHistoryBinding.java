/*
 * Binds a layout whose root is itself the only bound view, an XRecyclerView. No child lookup
 * happens, and getRoot and historyXrv return the same object.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.mine.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityAuthHistoryBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView historyXrv;

  private ActivityAuthHistoryBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView historyXrv) {
    this.rootView = rootView;
    this.historyXrv = historyXrv;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthHistoryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not an XRecyclerView.
    XRecyclerView historyXrv = (XRecyclerView) rootView;

    // The same instance is passed twice, once as the root and once as historyXrv.
    return new ActivityAuthHistoryBinding((XRecyclerView) rootView, historyXrv);
  }
}
