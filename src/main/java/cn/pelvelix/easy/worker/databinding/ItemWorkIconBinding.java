/*
 * Wraps the inflated item_work_icon layout in an object holding typed references to its root row,
 * its icon image and its title text. The inflate overloads create the view tree and pass it to
 * bind, which resolves each child by id and either returns a binding or throws when a required
 * child is absent. The root LinearLayout is held twice, as the private root and as the public all
 * field.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemWorkIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ItemWorkIconBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.all = all;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets layout params be built against it. Attaching, if
    // asked, happens on the next line, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is itself the all view, so it is cast rather than searched for. A root of another
      // type fails here with ClassCastException.
      LinearLayout all = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWorkIconBinding((LinearLayout) rootView, all, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
