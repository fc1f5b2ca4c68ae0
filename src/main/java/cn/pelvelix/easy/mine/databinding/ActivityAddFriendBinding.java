/*
 * Holds typed references to the add-friend layout's root ConstraintLayout and to 24 of its child
 * views, among them two Buttons, an ImageView, an AppCompatEditText, four ConstraintLayouts, three
 * plain Views and many TextViews. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child id and builds the holder through the private constructor only when all of them are found.
 * A missing child stops binding with a NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Each public field is final and set once in the constructor, so a binding stays tied to the one
 * hierarchy it was bound to. To bind a fresh hierarchy, call bind or inflate again.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, this is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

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

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final Button refuseBtn;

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

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ConstraintLayout verifyCl;

  /**
   * Declared as AppCompatEditText, so the view with id verify_tv must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final AppCompatEditText verifyTv;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here. It does
   * no checks of its own and only stores the references.
   */
  private ActivityAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull TextView areaTv, @NonNull ConstraintLayout detailCl, @NonNull ImageView headerIv,
      @NonNull View line, @NonNull View line2, @NonNull View line3, @NonNull TextView nickNameTv,
      @NonNull TextView noteTv, @NonNull Button refuseBtn, @NonNull TextView saveTv,
      @NonNull TextView shareTv, @NonNull ConstraintLayout signCl, @NonNull TextView signTv,
      @NonNull TextView sourceTv, @NonNull TextView statusTv, @NonNull ConstraintLayout targetCl,
      @NonNull TextView targetTv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ConstraintLayout verifyCl,
      @NonNull AppCompatEditText verifyTv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.areaTv = areaTv;
    this.detailCl = detailCl;
    this.headerIv = headerIv;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.nickNameTv = nickNameTv;
    this.noteTv = noteTv;
    this.refuseBtn = refuseBtn;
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
    this.tv4 = tv4;
    this.verifyCl = verifyCl;
    this.verifyTv = verifyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root comes back detached and without layout params
   * from a parent, so the caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Passing
    // false keeps the call returning the inflated root rather than the parent, and attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy, inflated here or elsewhere, as long as its root is a ConstraintLayout
   * and it contains all 24 ids below with compatible view types.
   */
  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure breaks out. If both area_tv and tv3
      // were absent, id would still hold R.id.area_tv and only that name would appear in the
      // message.
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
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
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.verify_cl;
      ConstraintLayout verifyCl = ViewBindings.findChildViewById(rootView, id);
      if (verifyCl == null) {
        break missingId;
      }

      id = R.id.verify_tv;
      AppCompatEditText verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // Runs only when all 24 lookups returned non-null. The cast throws a ClassCastException if
      // the layout root is some other view class.
      return new ActivityAddFriendBinding((ConstraintLayout) rootView, addBtn, areaTv, detailCl,
          headerIv, line, line2, line3, nickNameTv, noteTv, refuseBtn, saveTv, shareTv, signCl,
          signTv, sourceTv, statusTv, targetCl, targetTv, tv1, tv2, tv3, tv4, verifyCl, verifyTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // note_tv gives a message ending in id/note_tv. It would itself throw
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
