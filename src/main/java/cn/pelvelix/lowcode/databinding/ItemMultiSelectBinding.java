/*
 * Binds a selectable list row in a RelativeLayout with a value text, a status image and a bottom
 * line view. inflate hands off to bind, which looks up the three children, reports the first
 * missing one by resource name, and otherwise builds the instance. itemRoot is the root itself
 * rather than a looked-up child.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ItemMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final ImageView selectStatus;

  private ItemMultiSelectBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout itemRoot, @NonNull TextView itemValue,
      @NonNull ImageView selectStatus) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemRoot = itemRoot;
    this.itemValue = itemValue;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_select, parent, false);
    // parent was given to the inflater only for layout params. The view is added here by hand, so
    // a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds bottom_line. If item_value is missing next, id
      // is reassigned first, so the report still names the right view.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      // rootView and itemRoot are the same object, so either reference reaches the whole row.
      return new ItemMultiSelectBinding((RelativeLayout) rootView, bottomLine, itemRoot, itemValue,
          selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
