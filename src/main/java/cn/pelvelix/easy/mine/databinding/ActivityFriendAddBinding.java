/*
 * Wraps the views of the friend add screen layout so callers reach each child through a typed
 * field instead of repeated id lookups. Callers use one of the two inflate methods, or bind on a
 * view they already have. Bind looks up every required child by id in a fixed order and fails on
 * the first one that is absent. The finished object holds only final references, so it is built
 * once per root view and never changes.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Every field is final and set only by the private constructor, so an instance exists only after
 * bind has found every child view.
 */
public final class ActivityFriendAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nickNameTv;

  /**
   * An AppCompatEditText rather than a plain TextView, so unlike the other text fields its content
   * can be edited on screen.
   */
  @NonNull
  public final AppCompatEditText noteTv;

  @NonNull
  public final Button refuseBtn;

  /**
   * Only the reference is stored here; no adapter or layout manager is set on this list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ConstraintLayout signCl;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ConstraintLayout targetCl;

  @NonNull
  public final TextView targetTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that no argument
   * is null.
   */
  private ActivityFriendAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeBtn,
      @NonNull TextView areaTv, @NonNull ConstraintLayout detailCl, @NonNull ImageView headerIv,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull TextView nickNameTv,
      @NonNull AppCompatEditText noteTv, @NonNull Button refuseBtn, @NonNull RecyclerView rv,
      @NonNull TextView saveTv, @NonNull TextView shareTv, @NonNull ConstraintLayout signCl,
      @NonNull TextView signTv, @NonNull TextView sourceTv, @NonNull TextView statusTv,
      @NonNull ConstraintLayout targetCl, @NonNull TextView targetTv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.areaTv = areaTv;
    this.detailCl = detailCl;
    this.headerIv = headerIv;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.nickNameTv = nickNameTv;
    this.noteTv = noteTv;
    this.refuseBtn = refuseBtn;
    this.rv = rv;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
    this.signCl = signCl;
    this.signTv = signTv;
    this.sourceTv = sourceTv;
    this.statusTv = statusTv;
    this.targetCl = targetCl;
    this.targetTv = targetTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same layout that bind was given, so adding it to a window or calling
    // setContentView uses the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout is inflated without parent layout params and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent still
    // supplies layout params, and the root is added by hand below so that bind sees the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_friend_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in the same order as the constructor parameters, and each one breaks out on
    // null. For example, if agree_btn is found but area_tv is not, control leaves at the second
    // check and later ids are never searched.
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found, and the error message can report it.
      id = R.id.agree_btn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.detail_cl;
      ConstraintLayout detailCl = ViewBindings.findChildViewById(rootView, id);
      if (detailCl == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatEditText noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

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

      id = R.id.sign_cl;
      ConstraintLayout signCl = ViewBindings.findChildViewById(rootView, id);
      if (signCl == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.target_cl;
      ConstraintLayout targetCl = ViewBindings.findChildViewById(rootView, id);
      if (targetCl == null) {
        break missingId;
      }

      id = R.id.target_tv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityFriendAddBinding((ConstraintLayout) rootView, agreeBtn, areaTv, detailCl,
          headerIv, line, line2, line3, nickNameTv, noteTv, refuseBtn, rv, saveTv, shareTv, signCl,
          signTv, sourceTv, statusTv, targetCl, targetTv, tv1, tv2, tv3);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so a missing
    // area_tv is reported by its entry name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
