/*
 * Binds the middle section of the login screen, twenty views in all. They are a ConstraintLayout,
 * two CheckBoxes, twelve AppCompatTextView labels and five editable fields: three
 * AppCompatEditText, one plain EditText and one ClearEditText. Like the other login sections, it
 * is inflated into a caller's parent and bound against that parent, so the parent becomes the
 * root. bind looks up the IDs in the order the fields are declared and stops at the first one
 * missing. A layout lacking several views therefore reports a single ID. The constructor only
 * stores the views; all checking happens in bind.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.mine.R;

public final class LayoutLoginMiddleBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view from the layout. It is typed View
   * because bind accepts any container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout againCl;

  @NonNull
  public final AppCompatEditText authCodeEt;

  @NonNull
  public final AppCompatTextView codeErrorTv;

  @NonNull
  public final AppCompatTextView forgetTv;

  @NonNull
  public final AppCompatTextView getAuthCodeTv;

  @NonNull
  public final AppCompatTextView getAuthCodeTv1;

  /**
   * Declared as CheckBox, so the layout must place a CheckBox or subclass under iv_look_pass. Any
   * other widget type makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox ivLookPass;

  @NonNull
  public final CheckBox ivLookPass1;

  @NonNull
  public final AppCompatTextView passwordErrorTv;

  @NonNull
  public final AppCompatTextView passwordErrorTv1;

  @NonNull
  public final AppCompatEditText passwordEt;

  /**
   * Typed as plain EditText, unlike passwordEt, so only EditText members are reachable here
   * without a cast.
   */
  @NonNull
  public final EditText passwordEt1;

  @NonNull
  public final AppCompatTextView phoneErrorTv;

  /**
   * Typed as ClearEditText from cn.pelvelix.comeasy.view, so the layout must declare that widget
   * for phone_et or the assignment in bind fails.
   */
  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * Held as AppCompatEditText, unlike tv1, tv2 and tv4 to tv6, which are AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  /**
   * Only stores the views. Instances come from bind, which has already rejected every null.
   */
  private LayoutLoginMiddleBinding(@NonNull View rootView, @NonNull ConstraintLayout againCl,
      @NonNull AppCompatEditText authCodeEt, @NonNull AppCompatTextView codeErrorTv,
      @NonNull AppCompatTextView forgetTv, @NonNull AppCompatTextView getAuthCodeTv,
      @NonNull AppCompatTextView getAuthCodeTv1, @NonNull CheckBox ivLookPass,
      @NonNull CheckBox ivLookPass1, @NonNull AppCompatTextView passwordErrorTv,
      @NonNull AppCompatTextView passwordErrorTv1, @NonNull AppCompatEditText passwordEt,
      @NonNull EditText passwordEt1, @NonNull AppCompatTextView phoneErrorTv,
      @NonNull ClearEditText phoneEt, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatEditText tv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6) {
    this.rootView = rootView;
    this.againCl = againCl;
    this.authCodeEt = authCodeEt;
    this.codeErrorTv = codeErrorTv;
    this.forgetTv = forgetTv;
    this.getAuthCodeTv = getAuthCodeTv;
    this.getAuthCodeTv1 = getAuthCodeTv1;
    this.ivLookPass = ivLookPass;
    this.ivLookPass1 = ivLookPass1;
    this.passwordErrorTv = passwordErrorTv;
    this.passwordErrorTv1 = passwordErrorTv1;
    this.passwordEt = passwordEt;
    this.passwordEt1 = passwordEt1;
    this.phoneErrorTv = phoneErrorTv;
    this.phoneEt = phoneEt;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the layout's views go into parent immediately.
    // Binding parent afterwards makes it the view getRoot returns.
    inflater.inflate(R.layout.layout_login_middle, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.again_cl;
      // Each lookup sets id before searching rather than after. On a null result, the code past
      // the block then reads the ID that failed, not the last one that succeeded.
      ConstraintLayout againCl = ViewBindings.findChildViewById(rootView, id);
      if (againCl == null) {
        break missingId;
      }

      id = R.id.auth_code_et;
      AppCompatEditText authCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEt == null) {
        break missingId;
      }

      id = R.id.code_error_tv;
      AppCompatTextView codeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (codeErrorTv == null) {
        break missingId;
      }

      id = R.id.forget_tv;
      AppCompatTextView forgetTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetTv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv;
      AppCompatTextView getAuthCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTv == null) {
        break missingId;
      }

      id = R.id.get_auth_code_tv1;
      AppCompatTextView getAuthCodeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTv1 == null) {
        break missingId;
      }

      id = R.id.iv_look_pass;
      CheckBox ivLookPass = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPass == null) {
        break missingId;
      }

      id = R.id.iv_look_pass1;
      CheckBox ivLookPass1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLookPass1 == null) {
        break missingId;
      }

      id = R.id.password_error_tv;
      AppCompatTextView passwordErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTv == null) {
        break missingId;
      }

      id = R.id.password_error_tv1;
      AppCompatTextView passwordErrorTv1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorTv1 == null) {
        break missingId;
      }

      id = R.id.password_et;
      AppCompatEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_et1;
      EditText passwordEt1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt1 == null) {
        break missingId;
      }

      id = R.id.phone_error_tv;
      AppCompatTextView phoneErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      // ViewBindings.findChildViewById is generic, so its result is cast to ClearEditText at this
      // assignment. A view of another type under phone_et throws ClassCastException instead of
      // yielding null.
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.tv3;
      AppCompatEditText tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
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

      // Reached only when all twenty lookups succeed. Arguments must follow the constructor's
      // parameter order. Many neighbours share a type, such as the twelve AppCompatTextView
      // values, so a swapped pair would still compile.
      return new LayoutLoginMiddleBinding(rootView, againCl, authCodeEt, codeErrorTv, forgetTv,
          getAuthCodeTv, getAuthCodeTv1, ivLookPass, ivLookPass1, passwordErrorTv,
          passwordErrorTv1, passwordEt, passwordEt1, phoneErrorTv, phoneEt, tv1, tv2, tv3, tv4, tv5,
          tv6);
    }
    // Example: if tv2 and tv5 are both absent, the block breaks at tv2. The message then names
    // tv2's resource in package:type/entry form, ending in id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
