/*
 * Binds the activity_contact_join layout: a ConstraintLayout root holding a bottomLine view, a
 * ClearEditText search field, a RecyclerView named selected, a Button, a TabLayout and a
 * ViewPager2. inflate always inflates detached and routes through bind, which fetches the six
 * children by id in a fixed order. The first child not found stops the lookups, and its id is
 * reported in a NullPointerException. On success every public field is non-null.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.ClearEditText;

import com.google.android.material.tabs.TabLayout;

public final class ActivityContactJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final RecyclerView selected;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityContactJoinBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ClearEditText searchEt, @NonNull RecyclerView selected, @NonNull Button sureBtn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.searchEt = searchEt;
    this.selected = selected;
    this.sureBtn = sureBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent afterwards only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactJoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id being searched for. The return inside the block is reached only when all six
    // views were found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.search_et;
      // findChildViewById returns the declared type through an unchecked generic cast. A view of
      // the wrong class with this id therefore fails with ClassCastException here instead of being
      // reported as missing.
      ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.selected;
      RecyclerView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the order of the lookups
      // above.
      return new ActivityContactJoinBinding((ConstraintLayout) rootView, bottomLine, searchEt,
          selected, sureBtn, tabLayout, viewPager);
    }
    // Reached only by a break. For example, if bottom_line and search_et exist but selected does
    // not, id is R.id.selected and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
