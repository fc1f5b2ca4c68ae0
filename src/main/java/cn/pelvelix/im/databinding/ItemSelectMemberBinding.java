/*
 * Wraps the item_select_member layout, whose LinearLayout root has descendants for a checkbox, a
 * ConstraintLayout item_root, a line view, an image and a title text. inflate builds the tree and
 * hands it to bind. bind looks up the five children in a fixed order and returns a binding only
 * when every one is found. Otherwise it throws, naming the first missing ID.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ItemSelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout itemRoot;

  /**
   * Declared as a plain View, so bind accepts a widget of any type carrying this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, after it has found each argument non-null.
   */
  private ItemSelectMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout itemRoot, @NonNull View line,
      @NonNull AppCompatImageView picIv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemRoot = itemRoot;
    this.line = line;
    this.picIv = picIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes its layout params only. Attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMemberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. Because each one sets id first, a break
      // leaves id holding the ID that was not found.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      AppCompatImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectMemberBinding((LinearLayout) rootView, checkbox, itemRoot, line, picIv,
          titleTv);
    }
    // Converts the failed ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
