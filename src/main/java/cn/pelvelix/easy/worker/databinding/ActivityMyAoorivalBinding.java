/*
 * Gives typed access to the seven required child views of the activity_my_aoorival layout, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order, then either builds the holder or throws on the first id it cannot
 * find.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.widget.NoScrollViewPager;
import cn.pelvelix.easy.worker.R;

public final class ActivityMyAoorivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomCommit;

  @NonNull
  public final LinearLayoutCompat bottomNav;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final TextView tvMyApproval;

  @NonNull
  public final TextView tvMySubmit;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMyAoorivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomCommit, @NonNull LinearLayoutCompat bottomNav,
      @NonNull TextView btnCommit, @NonNull AppCompatEditText searchEt,
      @NonNull TextView tvMyApproval, @NonNull TextView tvMySubmit,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomCommit = bottomCommit;
    this.bottomNav = bottomNav;
    this.btnCommit = btnCommit;
    this.searchEt = searchEt;
    this.tvMyApproval = tvMyApproval;
    this.tvMySubmit = tvMySubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAoorivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAoorivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, and adds it
    // to parent by hand afterwards. Passing parent still lets its layout params apply. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_aoorival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAoorivalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first lookup that returns null, and id still holds that
    // lookup's id. Lookups run in this order, so when several views are absent only the first one
    // is reported.
    missingId: {
      id = R.id.bottom_commit;
      RelativeLayout bottomCommit = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommit == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayoutCompat bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tv_my_approval;
      TextView tvMyApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApproval == null) {
        break missingId;
      }

      id = R.id.tv_my_submit;
      TextView tvMySubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubmit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyAoorivalBinding((ConstraintLayout) rootView, bottomCommit, bottomNav,
          btnCommit, searchEt, tvMyApproval, tvMySubmit, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
