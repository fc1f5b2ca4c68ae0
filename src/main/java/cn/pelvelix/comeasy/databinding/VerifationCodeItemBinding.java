/*
 * Binds the single PasswordInputEditText of the verifation_code_item layout under its
 * RelativeLayout root. The inflate overloads create the root and pass it to bind, which finds
 * tv_code or throws naming that id.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.widget.passwordInput.PasswordInputEditText;

public final class VerifationCodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordInputEditText tvCode;

  private VerifationCodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordInputEditText tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifationCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout parameters; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.verifation_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifationCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the exception can only ever name tv_code.
    missingId: {
      id = R.id.tv_code;
      PasswordInputEditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VerifationCodeItemBinding((RelativeLayout) rootView, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
