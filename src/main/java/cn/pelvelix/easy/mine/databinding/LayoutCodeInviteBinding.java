/*
 * Binds the layout_code_invite layout: a ConstraintLayout root with an AppCompatImageView, three
 * TextViews, a plain View and the root itself exposed as codeCl. Every path ends in bind. bind
 * casts the root first, then resolves five children in order, and throws on the first one absent.
 * The holder's fields are final and set once by the private constructor.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * 公司邀请码
 */
public final class LayoutCodeInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as getRoot(), not to a separate child, because bind fills it with
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout codeCl;

  @NonNull
  public final AppCompatImageView codeIv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  private LayoutCodeInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeCl, @NonNull AppCompatImageView codeIv,
      @NonNull TextView companyNameTv, @NonNull View line, @NonNull TextView nameTv,
      @NonNull TextView saveTv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.codeCl = codeCl;
    this.codeIv = codeIv;
    this.companyNameTv = companyNameTv;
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
  public static LayoutCodeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCodeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. The optional addView afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_code_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCodeInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // codeCl is the root cast, not a looked-up child. Because this cast runs before any lookup,
      // a root of another type fails with ClassCastException before any missing-id check can run.
      ConstraintLayout codeCl = (ConstraintLayout) rootView;

      // From here, id is assigned before each lookup, so a break leaves it at the id that failed.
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

      // For example, if code_iv, company_name_tv, line and name_tv are found but save_tv is not,
      // id is R.id.save_tv and share_tv is never looked up.
      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and codeCl, so those two
      // references are identical.
      return new LayoutCodeInviteBinding((ConstraintLayout) rootView, codeCl, codeIv, companyNameTv,
          line, nameTv, saveTv, shareTv);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
