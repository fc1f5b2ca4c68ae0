/*
 * Wraps a layout whose only required child is the XRecyclerView rv_wait. inflate builds the tree,
 * and bind checks for that list, throwing a NullPointerException that names its id when it is
 * absent.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentMyApprovalWaitDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView rvWait;

  private FragmentMyApprovalWaitDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView rvWait) {
    this.rootView = rootView;
    this.rvWait = rvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyApprovalWaitDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyApprovalWaitDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.fragment_my_approval_wait_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyApprovalWaitDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.rv_wait;
      XRecyclerView rvWait = ViewBindings.findChildViewById(rootView, id);
      if (rvWait == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
      return new FragmentMyApprovalWaitDealBinding((ConstraintLayout) rootView, rvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
