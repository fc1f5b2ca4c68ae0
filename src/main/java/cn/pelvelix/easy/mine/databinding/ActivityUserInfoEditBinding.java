/*
 * Holds typed references to the views of the activity_user_info_edit layout and follows the same
 * path as the other bindings: both inflate methods end in bind. bind either returns a holder with
 * every view found or throws, naming the first missing id. Each lookup is cast to its field's
 * type, including the ClearEditText inputs and the plain Button. The root must be a
 * ConstraintLayout.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.mine.R;

/**
 * Instances exist only through bind, since the constructor is private and each field is final and
 * set once.
 */
public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null because the constructor is called only after every lookup in
   * bind has succeeded.
   */
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView emailErrorTv;

  @NonNull
  public final ClearEditText emailEt;

  @NonNull
  public final AppCompatImageView headPhotoIv;

  @NonNull
  public final AppCompatTextView nameErrorTv;

  @NonNull
  public final ClearEditText nameEt;

  @NonNull
  public final ClearEditText nickNameEt;

  @NonNull
  public final AppCompatTextView nickNameTv;

  @NonNull
  public final ClearEditText signEt;

  @NonNull
  public final AppCompatTextView signTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv9;

  /**
   * Performs no checks of its own; the argument order must match the call in bind, since several
   * parameters share a type and a swap would still compile.
   */
  private ActivityUserInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView emailErrorTv,
      @NonNull ClearEditText emailEt, @NonNull AppCompatImageView headPhotoIv,
      @NonNull AppCompatTextView nameErrorTv, @NonNull ClearEditText nameEt,
      @NonNull ClearEditText nickNameEt, @NonNull AppCompatTextView nickNameTv,
      @NonNull ClearEditText signEt, @NonNull AppCompatTextView signTv, @NonNull Button submitBtn,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv9) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.emailErrorTv = emailErrorTv;
    this.emailEt = emailEt;
    this.headPhotoIv = headPhotoIv;
    this.nameErrorTv = nameErrorTv;
    this.nameEt = nameEt;
    this.nickNameEt = nickNameEt;
    this.nickNameTv = nickNameTv;
    this.signEt = signEt;
    this.signTv = signTv;
    this.submitBtn = submitBtn;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent; the
    // parent only supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in lookup order decides the error. Example: if close_iv and tv9 are
   * both absent, the break happens at close_iv, the exception names close_iv, and none of the
   * later ids are looked up.
   */
  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.email_error_tv;
      AppCompatTextView emailErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      // The result is cast to ClearEditText, so a view of another class under email_et throws
      // ClassCastException here instead of counting as missing.
      ClearEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.head_photo_iv;
      AppCompatImageView headPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (headPhotoIv == null) {
        break missingId;
      }

      id = R.id.name_error_tv;
      AppCompatTextView nameErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      ClearEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nick_name_et;
      ClearEditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      AppCompatTextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.sign_et;
      ClearEditText signEt = ViewBindings.findChildViewById(rootView, id);
      if (signEt == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      AppCompatTextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // The view under submit_btn must be a Button or a subclass of it, or this assignment throws
      // ClassCastException.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityUserInfoEditBinding((ConstraintLayout) rootView, closeIv, emailErrorTv,
          emailEt, headPhotoIv, nameErrorTv, nameEt, nickNameEt, nickNameTv, signEt, signTv,
          submitBtn, tv1, tv3, tv4, tv6, tv9);
    }
    // id still holds the id that caused the break; getResourceName gives its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
