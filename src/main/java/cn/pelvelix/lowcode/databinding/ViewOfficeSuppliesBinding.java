/*
 * Holds typed references to the root LinearLayout of the view_office_supplies layout and its three
 * children: addDetail, contentView and totalDetailList. Both inflate overloads end in bind, which
 * looks up each child by id under the root. The binding is built only when all three are found;
 * otherwise bind throws a NullPointerException naming the missing id.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewOfficeSuppliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDetail;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView totalDetailList;

  private ViewOfficeSuppliesBinding(@NonNull LinearLayout rootView, @NonNull TextView addDetail,
      @NonNull LinearLayout contentView, @NonNull RecyclerView totalDetailList) {
    this.rootView = rootView;
    this.addDetail = addDetail;
    this.contentView = contentView;
    this.totalDetailList = totalDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficeSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfficeSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, and attaches afterwards with addView when asked;
    // a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_office_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfficeSuppliesBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break out of the labelled block it names
    // the first child that was not found.
    int id;
    missingId: {
      id = R.id.add_detail;
      TextView addDetail = ViewBindings.findChildViewById(rootView, id);
      if (addDetail == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.total_detail_list;
      RecyclerView totalDetailList = ViewBindings.findChildViewById(rootView, id);
      if (totalDetailList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects a LinearLayout root.
      return new ViewOfficeSuppliesBinding((LinearLayout) rootView, addDetail, contentView,
          totalDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
