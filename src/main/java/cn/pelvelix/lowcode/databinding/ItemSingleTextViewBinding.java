/*
 * Binds a list row whose RelativeLayout root holds one value TextView. Both inflate overloads end
 * in bind, which looks up that text view among the root's descendants and builds the instance, or
 * throws when it is absent.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ItemSingleTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemValue;

  private ItemSingleTextViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextViewBinding bind(@NonNull View rootView) {
    int id;
    // If item_value is not found, the block exits and the id is turned into its resource name for
    // the NullPointerException message. Otherwise the root, cast to RelativeLayout, and the text
    // view form the binding.
    missingId: {
      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new ItemSingleTextViewBinding((RelativeLayout) rootView, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
