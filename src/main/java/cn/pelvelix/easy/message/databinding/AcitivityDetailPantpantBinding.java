/*
 * Binds the acitivity_detail_pantpant layout, whose root is a ConstraintLayout, to typed
 * references for its index bar and list. It does this either by inflating the layout first or by
 * looking the two views up in an existing view tree.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;
import cn.pelvelix.material.widget.IndexBar;

public final class AcitivityDetailPantpantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView list;

  private AcitivityDetailPantpantBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBar indexBar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityDetailPantpantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityDetailPantpantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated layout
    // itself, which bind needs; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.acitivity_detail_pantpant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityDetailPantpantBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first view not found, which goes into the exception message.
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new AcitivityDetailPantpantBinding((ConstraintLayout) rootView, indexBar, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
