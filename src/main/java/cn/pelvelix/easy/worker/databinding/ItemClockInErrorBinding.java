/*
 * Binds the item_clock_in_error layout: a ConstraintLayout root holding a Button and a title
 * TextView. inflate creates the tree and passes it to bind. bind looks up bt_handle and then
 * tv_title, and builds the binding only if both exist; otherwise it throws, naming the first ID
 * that was absent.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemClockInErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btHandle;

  @NonNull
  public final TextView tvTitle;

  private ItemClockInErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btHandle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btHandle = btHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent produce layout parameters, while
    // actual attachment stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_clock_in_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // bt_handle is missing, tv_title is never searched and the message names bt_handle.
    missingId: {
      id = R.id.bt_handle;
      Button btHandle = ViewBindings.findChildViewById(rootView, id);
      if (btHandle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemClockInErrorBinding((ConstraintLayout) rootView, btHandle, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a bad layout
    // fails here instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
