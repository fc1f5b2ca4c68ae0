/*
 * Wraps an approval layout, holding its view pager, tab layout and five linear layouts as typed
 * fields. inflate builds the tree and hands it to bind. bind resolves the seven children in a
 * fixed order and stops at the first absent one with a NullPointerException naming its resource
 * id. The root must be a ConstraintLayout, because bind casts it when constructing the binding.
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
import androidx.viewpager.widget.ViewPager;

import cn.pelvelix.easy.worker.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Each public field is non-null once built, because bind refuses to construct the binding while
 * any view is missing.
 */
public final class FragmentMyApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager approvalViewpager;

  @NonNull
  public final LinearLayout llApprovalPeople;

  @NonNull
  public final LinearLayout llApprovalStatus;

  @NonNull
  public final LinearLayout llApprovalTime;

  @NonNull
  public final LinearLayout llApprovalType;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMyApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager approvalViewpager, @NonNull LinearLayout llApprovalPeople,
      @NonNull LinearLayout llApprovalStatus, @NonNull LinearLayout llApprovalTime,
      @NonNull LinearLayout llApprovalType, @NonNull LinearLayout llStatusContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.approvalViewpager = approvalViewpager;
    this.llApprovalPeople = llApprovalPeople;
    this.llApprovalStatus = llApprovalStatus;
    this.llApprovalTime = llApprovalTime;
    this.llApprovalType = llApprovalType;
    this.llStatusContainer = llStatusContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the binding is always built from the returned root; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyApprovalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order; if several views are missing, only the first in this order,
    // starting with approval_viewpager, is reported.
    missingId: {
      id = R.id.approval_viewpager;
      // findChildViewById searches the views under the root, not the root itself, so the id must
      // belong to a descendant.
      ViewPager approvalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (approvalViewpager == null) {
        break missingId;
      }

      id = R.id.ll_approval_people;
      LinearLayout llApprovalPeople = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalPeople == null) {
        break missingId;
      }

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

      id = R.id.ll_status_container;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentMyApprovalBinding((ConstraintLayout) rootView, approvalViewpager,
          llApprovalPeople, llApprovalStatus, llApprovalTime, llApprovalType, llStatusContainer,
          tabLayout);
    }
    // id still holds the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
