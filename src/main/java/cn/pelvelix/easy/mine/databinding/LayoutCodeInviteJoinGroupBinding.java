/*
 * Binds the layout_code_invite_join_group layout: a ConstraintLayout root with a nested
 * ConstraintLayout under cl_title, an AppCompatImageView, an ImageView, three TextViews and a
 * plain View. The root itself is also exposed as codeCl. Both inflate overloads feed bind. bind
 * resolves the children in a fixed order, casting the root partway through, and throws a
 * NullPointerException naming the first missing id.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * 加群邀请码
 */
public final class LayoutCodeInviteJoinGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate child found under cl_title, unlike codeCl, which is the root.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Same object as getRoot(), because bind assigns the root itself to it.
   */
  @NonNull
  public final ConstraintLayout codeCl;

  @NonNull
  public final AppCompatImageView codeIv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  private LayoutCodeInviteJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout codeCl,
      @NonNull AppCompatImageView codeIv, @NonNull TextView companyNameTv, @NonNull ImageView icon,
      @NonNull View line, @NonNull TextView nameTv, @NonNull TextView saveTv,
      @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.codeCl = codeCl;
    this.codeIv = codeIv;
    this.companyNameTv = companyNameTv;
    this.icon = icon;
    this.line = line;
    this.nameTv = nameTv;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCodeInviteJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeInviteJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the view is added below, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_code_invite_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeInviteJoinGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_title is checked before the root is cast, so a missing cl_title is reported as a
      // missing id even when the root is not a ConstraintLayout.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This cast runs after the cl_title lookup but before the rest. A root of another type
      // therefore throws ClassCastException here, before code_iv or any later child is checked.
      ConstraintLayout codeCl = (ConstraintLayout) rootView;

      id = R.id.code_iv;
      AppCompatImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      // The ImageView type is inferred from this declaration, so a view of another class under
      // icon fails here with ClassCastException.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      // share_tv is the last lookup. For example, if only share_tv is missing, all seven earlier
      // children are found, id is R.id.share_tv, and the message ends in a name of the form
      // package:id/share_tv.
      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and codeCl, so those two references are
      // identical.
      return new LayoutCodeInviteJoinGroupBinding((ConstraintLayout) rootView, clTitle, codeCl,
          codeIv, companyNameTv, icon, line, nameTv, saveTv, shareTv);
    }
    // id holds the value set just before the failed lookup, and getResourceName makes it readable
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
