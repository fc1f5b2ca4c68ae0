/*
 * Binds the fragment_contact_item layout, which holds an index bar, a RecyclerView and two
 * included sub-layouts. Each included sub-layout is wrapped in its own binding class. bind looks
 * up the four children in a fixed order and throws with the resource name of the first one
 * missing. Otherwise it casts the root to FrameLayout and returns a holder whose fields are final.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.material.widget.IndexBar;

public final class FragmentContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposes the included empty-state layout through CommonEmptyViewBinding rather than as a bare
   * View, so its inner views are reached as fields of emptyView.
   */
  @NonNull
  public final CommonEmptyViewBinding emptyView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final WorkeUndeterminedViewBinding noCompany;

  @NonNull
  public final RecyclerView xrv;

  private FragmentContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyViewBinding emptyView, @NonNull IndexBar indexBar,
      @NonNull WorkeUndeterminedViewBinding noCompany, @NonNull RecyclerView xrv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.indexBar = indexBar;
    this.noCompany = noCompany;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root to the parent is a separate step
    // below, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include's root is found, before the remaining
      // lookups. It is therefore created even if a later child turns out to be missing and bind
      // throws.
      CommonEmptyViewBinding binding_emptyView = CommonEmptyViewBinding.bind(emptyView);

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.no_company;
      View noCompany = ViewBindings.findChildViewById(rootView, id);
      if (noCompany == null) {
        break missingId;
      }
      // Same pattern as the empty view: the found include root is handed to its own binding class
      // rather than stored as a View.
      WorkeUndeterminedViewBinding binding_noCompany = WorkeUndeterminedViewBinding.bind(noCompany);

      id = R.id.xrv;
      RecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      return new FragmentContactItemBinding((FrameLayout) rootView, binding_emptyView, indexBar,
          binding_noCompany, xrv);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
