/*
 * Holds typed references to the views of the activity_user_info layout, so callers read them as
 * fields instead of looking each one up by id. A caller either inflates the layout through one of
 * the inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each view under the root in a fixed order. It either builds the holder from
 * all of them or throws, naming the first id it could not find, so a returned instance never lacks
 * a view.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Every field is final and set once by the private constructor, so bind, called directly or
 * through inflate, is the only way to get an instance.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null because bind calls the constructor only after every lookup
   * has returned a view.
   */
  @NonNull
  public final LinearLayoutCompat areaLl;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView authenticState;

  @NonNull
  public final LinearLayout firstLl;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayoutCompat llAuth;

  @NonNull
  public final LinearLayoutCompat llBirthday;

  @NonNull
  public final LinearLayoutCompat llCompanyName;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final LinearLayoutCompat llHead;

  @NonNull
  public final LinearLayoutCompat llInvoice;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llQr;

  @NonNull
  public final LinearLayoutCompat llRealName;

  @NonNull
  public final LinearLayoutCompat llSex;

  @NonNull
  public final TextView realNameValue;

  @NonNull
  public final LinearLayoutCompat signLl;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSex;

  /**
   * Stores what bind passes in and checks nothing itself, so the fields are non-null only because
   * bind checks each view first.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat areaLl, @NonNull TextView areaTv,
      @NonNull TextView authenticState, @NonNull LinearLayout firstLl, @NonNull ImageView ivHead,
      @NonNull LinearLayoutCompat llAuth, @NonNull LinearLayoutCompat llBirthday,
      @NonNull LinearLayoutCompat llCompanyName, @NonNull LinearLayoutCompat llEmail,
      @NonNull LinearLayoutCompat llHead, @NonNull LinearLayoutCompat llInvoice,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llPhone,
      @NonNull LinearLayoutCompat llQr, @NonNull LinearLayoutCompat llRealName,
      @NonNull LinearLayoutCompat llSex, @NonNull TextView realNameValue,
      @NonNull LinearLayoutCompat signLl, @NonNull TextView signTv, @NonNull TextView tvAuth,
      @NonNull TextView tvBirthday, @NonNull TextView tvCompanyName, @NonNull TextView tvEmail,
      @NonNull TextView tvInvoice, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRealName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.areaLl = areaLl;
    this.areaTv = areaTv;
    this.authenticState = authenticState;
    this.firstLl = firstLl;
    this.ivHead = ivHead;
    this.llAuth = llAuth;
    this.llBirthday = llBirthday;
    this.llCompanyName = llCompanyName;
    this.llEmail = llEmail;
    this.llHead = llHead;
    this.llInvoice = llInvoice;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llQr = llQr;
    this.llRealName = llRealName;
    this.llSex = llSex;
    this.realNameValue = realNameValue;
    this.signLl = signLl;
    this.signTv = signTv;
    this.tvAuth = tvAuth;
    this.tvBirthday = tvBirthday;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvInvoice = tvInvoice;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and the caller decides where to place getRoot().
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. Attaching, when asked for, happens through addView on the next line, so
    // inflate hands back the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first missing one decides the error. Example: if
   * both tv_email and tv_sex are absent, the break happens at tv_email, the message names only
   * tv_email, and tv_sex is never looked up.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.area_ll;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its result is cast to the declared local type, so a view of another class under this id
      // throws ClassCastException here instead of being treated as missing.
      LinearLayoutCompat areaLl = ViewBindings.findChildViewById(rootView, id);
      if (areaLl == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.authentic_state;
      TextView authenticState = ViewBindings.findChildViewById(rootView, id);
      if (authenticState == null) {
        break missingId;
      }

      id = R.id.first_ll;
      // Declared as a plain LinearLayout, unlike the LinearLayoutCompat rows, so the view under
      // first_ll must be a LinearLayout or a subclass of it for this assignment to succeed.
      LinearLayout firstLl = ViewBindings.findChildViewById(rootView, id);
      if (firstLl == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayoutCompat llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayoutCompat llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayoutCompat llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayoutCompat llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayoutCompat llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayoutCompat llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_qr;
      LinearLayoutCompat llQr = ViewBindings.findChildViewById(rootView, id);
      if (llQr == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayoutCompat llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayoutCompat llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.real_name_value;
      TextView realNameValue = ViewBindings.findChildViewById(rootView, id);
      if (realNameValue == null) {
        break missingId;
      }

      id = R.id.sign_ll;
      LinearLayoutCompat signLl = ViewBindings.findChildViewById(rootView, id);
      if (signLl == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast requires the root to be a
      // ConstraintLayout; any other root throws ClassCastException even though all its children
      // were found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, areaLl, areaTv,
          authenticState, firstLl, ivHead, llAuth, llBirthday, llCompanyName, llEmail, llHead,
          llInvoice, llName, llPhone, llQr, llRealName, llSex, realNameValue, signLl, signTv, tvAuth,
          tvBirthday, tvCompanyName, tvEmail, tvInvoice, tvMobile, tvName, tvPhone, tvRealName,
          tvSex);
    }
    // Reached only through a break, so id still holds the first missing id. getResourceName turns
    // it into the package:type/entry form, which makes the message readable where the raw integer
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
