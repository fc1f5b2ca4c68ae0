/*
 * Gives typed access to the views of the activity_group_manager layout, which include two
 * SwitchCompat toggles and several text and container views. Both inflate overloads lead to bind,
 * which resolves every ID in turn and returns an instance only when all twelve children are found.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final SwitchCompat confirmSc;

  @NonNull
  public final ConstraintLayout groupManagerCl;

  @NonNull
  public final ConstraintLayout modifyCl;

  @NonNull
  public final SwitchCompat modifySc;

  @NonNull
  public final ConstraintLayout settingCl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ConstraintLayout transferCl;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  /**
   * Reachable only through bind, which guarantees that every argument is a view it actually found.
   */
  private ActivityGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearTv, @NonNull SwitchCompat confirmSc,
      @NonNull ConstraintLayout groupManagerCl, @NonNull ConstraintLayout modifyCl,
      @NonNull SwitchCompat modifySc, @NonNull ConstraintLayout settingCl,
      @NonNull TextView tipTv, @NonNull ConstraintLayout transferCl, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.confirmSc = confirmSc;
    this.groupManagerCl = groupManagerCl;
    this.modifyCl = modifyCl;
    this.modifySc = modifySc;
    this.settingCl = settingCl;
    this.tipTv = tipTv;
    this.transferCl = transferCl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  /**
   * Exposes the root as a ConstraintLayout so it can be handed directly to setContentView or added
   * to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here. This keeps the returned
    // view as the layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    // Attachment is done by hand after inflation, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Any failed lookup leaves this block early, skipping construction, and falls through to the
    // error report with id set to the failing ID.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: only the
      // first one in this sequence is named.
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.confirm_sc;
      SwitchCompat confirmSc = ViewBindings.findChildViewById(rootView, id);
      if (confirmSc == null) {
        break missingId;
      }

      id = R.id.group_manager_cl;
      ConstraintLayout groupManagerCl = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerCl == null) {
        break missingId;
      }

      id = R.id.modify_cl;
      ConstraintLayout modifyCl = ViewBindings.findChildViewById(rootView, id);
      if (modifyCl == null) {
        break missingId;
      }

      id = R.id.modify_sc;
      SwitchCompat modifySc = ViewBindings.findChildViewById(rootView, id);
      if (modifySc == null) {
        break missingId;
      }

      id = R.id.setting_cl;
      ConstraintLayout settingCl = ViewBindings.findChildViewById(rootView, id);
      if (settingCl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.transfer_cl;
      ConstraintLayout transferCl = ViewBindings.findChildViewById(rootView, id);
      if (transferCl == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException even when
      // every child was found.
      return new ActivityGroupManagerBinding((ConstraintLayout) rootView, clearTv, confirmSc,
          groupManagerCl, modifyCl, modifySc, settingCl, tipTv, transferCl, tv1, tv2, tv5, tv6);
    }
    // Converts the numeric ID into its resource entry name so the exception points at the specific
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
