/*
 * Holds typed references to every view of the change-login-password layout. Both inflate overloads
 * create the hierarchy and pass it to bind. bind looks up each required child by ID in a fixed
 * order. It either returns a binding with all seventeen fields filled or throws on the first ID it
 * cannot find. The object keeps nothing but these final view references, so a caller makes one per
 * inflated hierarchy and then reads fields or calls getRoot.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Instances exist only after all lookups in bind have succeeded, so code holding one can use any
 * field without a null check.
 */
public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is declared as RelativeLayout because bind casts
   * the root it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout codeDealView;

  @NonNull
  public final TextView codeErrorTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView comfirmPasswordTitle;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView desContent;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView frogetPassword;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final EditText oldPasswordEt;

  @NonNull
  public final TextView oldPasswordTitle;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView timerTime;

  private ActivityChangeLoginPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout codeDealView, @NonNull TextView codeErrorTv, @NonNull EditText codeEt,
      @NonNull TextView comfirmPasswordTitle, @NonNull TextView confirmBtn,
      @NonNull EditText confirmPasswordEt, @NonNull RelativeLayout contentView,
      @NonNull TextView desContent, @NonNull View firstLine, @NonNull TextView frogetPassword,
      @NonNull TextView getCode, @NonNull EditText newPasswordEt,
      @NonNull TextView newPasswordTitle, @NonNull EditText oldPasswordEt,
      @NonNull TextView oldPasswordTitle, @NonNull View secondLine, @NonNull TextView timerTime) {
    this.rootView = rootView;
    this.codeDealView = codeDealView;
    this.codeErrorTv = codeErrorTv;
    this.codeEt = codeEt;
    this.comfirmPasswordTitle = comfirmPasswordTitle;
    this.confirmBtn = confirmBtn;
    this.confirmPasswordEt = confirmPasswordEt;
    this.contentView = contentView;
    this.desContent = desContent;
    this.firstLine = firstLine;
    this.frogetPassword = frogetPassword;
    this.getCode = getCode;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordTitle = newPasswordTitle;
    this.oldPasswordEt = oldPasswordEt;
    this.oldPasswordTitle = oldPasswordTitle;
    this.secondLine = secondLine;
    this.timerTime = timerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must
    // place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root gets layout params suited to it, but
    // attaching is always deferred to the addView below. With attachToParent true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so both paths yield an identical
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; the message below is built from it.
    int id;
    // Any failed lookup breaks out of this block; a full pass returns from inside it. Code after
    // the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.code_deal_view;
      // findChildViewById returns null when nothing under rootView carries the ID. Lookup order
      // decides which ID is reported: if both code_et and timer_time are absent, code_et is named
      // because it is checked third. A view of another class under the ID fails here with
      // ClassCastException.
      LinearLayout codeDealView = ViewBindings.findChildViewById(rootView, id);
      if (codeDealView == null) {
        break missingId;
      }

      id = R.id.code_error_tv;
      TextView codeErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (codeErrorTv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.comfirm_password_title;
      TextView comfirmPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (comfirmPasswordTitle == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      EditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.des_content;
      TextView desContent = ViewBindings.findChildViewById(rootView, id);
      if (desContent == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.froget_password;
      TextView frogetPassword = ViewBindings.findChildViewById(rootView, id);
      if (frogetPassword == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.old_password_et;
      EditText oldPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_password_title;
      TextView oldPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTitle == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.timer_time;
      TextView timerTime = ViewBindings.findChildViewById(rootView, id);
      if (timerTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityChangeLoginPasswordBinding((RelativeLayout) rootView, codeDealView,
          codeErrorTv, codeEt, comfirmPasswordTitle, confirmBtn, confirmPasswordEt, contentView,
          desContent, firstLine, frogetPassword, getCode, newPasswordEt, newPasswordTitle,
          oldPasswordEt, oldPasswordTitle, secondLine, timerTime);
    }
    // Turns the int ID into its readable resource name, so a miss on timer_time yields a message
    // ending in "id/timer_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout mismatch at once instead of later, when a field would
    // first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
