/*
 * Binds the item_leave layout: a ConstraintLayout root with a checkbox, a nested title layout, a
 * header image, a divider and five text views. It exposes the root twice, once through getRoot and
 * once through a public rootView field. inflate builds the tree and calls bind. bind resolves ten
 * children in a fixed order, throws naming the first missing ID, and otherwise passes the root, in
 * both roles, and the children to the constructor.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemLeaveBinding implements ViewBinding {
  /**
   * rootView_ is the value getRoot returns; the trailing underscore keeps it apart from the public
   * rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatCheckBox checkSelect;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * The public rootView field is the same ConstraintLayout object as rootView_, because bind casts
   * its single argument for both; no child lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView typeTv;

  private ItemLeaveBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatCheckBox checkSelect, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatTextView endTimeTv, @NonNull AppCompatImageView headerIv, @NonNull View line,
      @NonNull AppCompatTextView nameTv, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startTimeTv, @NonNull AppCompatTextView statusTv,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView typeTv) {
    this.rootView_ = rootView_;
    this.checkSelect = checkSelect;
    this.clTitle = clTitle;
    this.endTimeTv = endTimeTv;
    this.headerIv = headerIv;
    this.line = line;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.startTimeTv = startTimeTv;
    this.statusTv = statusTv;
    this.tvTime = tvTime;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is check_select, cl_title, end_time_tv, header_iv, line, name_tv,
    // start_time_tv, status_tv, tv_time, type_tv. For example, if header_iv is absent, three views
    // were found and the message names header_iv.
    missingId: {
      id = R.id.check_select;
      AppCompatCheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast sits between the name_tv and start_time_tv lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here only after the first six
      // children were found, while a missing earlier child still produces the missing-ID exception
      // first.
      final ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.start_time_tv;
      AppCompatTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // R.id.status_tv is also used by ItemCreateLeaveBinding. The search stays under this root,
      // so the two bindings do not share a view.
      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The argument is cast again to become rootView_, and rootView1 becomes the public rootView,
      // so both fields end up referencing one object.
      return new ItemLeaveBinding((ConstraintLayout) rootView, checkSelect, clTitle, endTimeTv,
          headerIv, line, nameTv, rootView1, startTimeTv, statusTv, tvTime, typeTv);
    }
    // getResourceName turns the ID left in id into the name of the view that is missing, so the
    // NullPointerException identifies it exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
