/*
 * Binds a layout whose root is itself the reject-reason TextView, so there are no children to look
 * up. inflate hands off to bind, which only checks for null and casts the root.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.lowcode.R;

public final class ItemRejectReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rejectValue;

  private ItemRejectReasonBinding(@NonNull TextView rootView, @NonNull TextView rejectValue) {
    this.rootView = rootView;
    this.rejectValue = rejectValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRejectReasonBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a NullPointerException with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rejectValue and rootView are the same TextView, so text set through either shows in the one
    // view. A root of another type throws ClassCastException.
    TextView rejectValue = (TextView) rootView;

    return new ItemRejectReasonBinding((TextView) rootView, rejectValue);
  }
}
