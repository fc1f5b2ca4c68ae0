/*
 * Binds the item_contact row: a LinearLayout root containing a ConstraintLayout item area, a
 * checkbox, an image, title and count texts, a department label and a divider line. bind searches
 * for nine children in a fixed order and throws a NullPointerException with the resource name of
 * the first missing one. When all nine are present, it casts the root to LinearLayout and stores
 * every view in a final field. Callers get either the whole set or an exception, never a partly
 * filled holder.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * all and itemRoot are separate views found by their own ids, unlike layouts where the item root
   * is the inflated root itself.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final AppCompatCheckBox checkSelect;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final TextView departmentTv;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView peopleCountTv;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull AppCompatCheckBox checkSelect, @NonNull AppCompatTextView countTv,
      @NonNull TextView departmentTv, @NonNull ConstraintLayout itemRoot, @NonNull View line,
      @NonNull TextView peopleCountTv, @NonNull AppCompatImageView picIv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.all = all;
    this.checkSelect = checkSelect;
    this.countTv = countTv;
    this.departmentTv = departmentTv;
    this.itemRoot = itemRoot;
    this.line = line;
    this.peopleCountTv = peopleCountTv;
    this.picIv = picIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent with attaching off, so layout params derived from
    // the parent are applied. It is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. With both all and
      // line missing, the break happens at all and the message names all.
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.check_select;
      AppCompatCheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.count_tv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.department_tv;
      TextView departmentTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentTv == null) {
        break missingId;
      }

      id = R.id.item_root;
      // itemRoot comes from a child lookup, so it is a different view from getRoot(), which
      // returns the LinearLayout.
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.people_count_tv;
      TextView peopleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountTv == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemContactBinding((LinearLayout) rootView, all, checkSelect, countTv,
          departmentTv, itemRoot, line, peopleCountTv, picIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
