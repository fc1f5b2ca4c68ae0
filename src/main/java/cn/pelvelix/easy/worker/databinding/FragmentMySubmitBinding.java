/*
 * Wraps a layout of four linear layouts and an XRecyclerView list, giving callers typed references
 * through public fields. inflate creates the tree and passes the root to bind. bind looks up the
 * five children in order and throws a NullPointerException naming the first missing id. The
 * ConstraintLayout root is kept for getRoot.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Fixed after construction: the only way in is bind, which supplies every view non-null.
 */
public final class FragmentMySubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llApprovalStatus;

  @NonNull
  public final LinearLayout llApprovalTime;

  @NonNull
  public final LinearLayout llApprovalType;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final XRecyclerView xrvSubmit;

  private FragmentMySubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llApprovalStatus, @NonNull LinearLayout llApprovalTime,
      @NonNull LinearLayout llApprovalType, @NonNull LinearLayout llContainer,
      @NonNull XRecyclerView xrvSubmit) {
    this.rootView = rootView;
    this.llApprovalStatus = llApprovalStatus;
    this.llApprovalTime = llApprovalTime;
    this.llApprovalType = llApprovalType;
    this.llContainer = llContainer;
    this.xrvSubmit = xrvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated view as the returned root; attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubmitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // The first failed lookup breaks out with id holding that view's id; a missing ll_container,
    // for example, stops the search before xrv_submit.
    missingId: {
      id = R.id.ll_approval_status;
      LinearLayout llApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalStatus == null) {
        break missingId;
      }

      id = R.id.ll_approval_time;
      LinearLayout llApprovalTime = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalTime == null) {
        break missingId;
      }

      id = R.id.ll_approval_type;
      LinearLayout llApprovalType = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalType == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.xrv_submit;
      XRecyclerView xrvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (xrvSubmit == null) {
        break missingId;
      }

      // All five lookups passed; the root cast requires a ConstraintLayout.
      return new FragmentMySubmitBinding((ConstraintLayout) rootView, llApprovalStatus,
          llApprovalTime, llApprovalType, llContainer, xrvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as an exception rather than a null return, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
