/*
 * Gives the settings screen typed access to its three text rows and its logout button. inflate
 * builds activity_setting and passes the root to bind. bind looks each of the four views up by id
 * and returns a binding only when all are found; otherwise it throws with the first missing id's
 * resource name. getRoot returns the LinearLayout root for setContentView or a parent.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Holds the views of activity_setting: the rows that open the password, real-name and privacy
 * screens, and the logout button.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView passwordTv;

  @NonNull
  public final TextView privacyTv;

  /**
   * Reached only from bind, so all four fields are non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView authTv, @NonNull Button logoutBtn, @NonNull TextView passwordTv, @NonNull TextView privacyTv) {
    this.rootView = rootView;
    this.authTv = authTv;
    this.logoutBtn = logoutBtn;
    this.passwordTv = passwordTv;
    this.privacyTv = privacyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so if privacy_tv is missing the exception names it even though the
    // three earlier lookups succeeded.
    int id;
    missingId: {
      id = R.id.auth_tv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.password_tv;
      TextView passwordTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      // Requires the bound view to be a LinearLayout, as the layout's root is; another root type
      // fails the cast.
      return new ActivitySettingBinding((LinearLayout) rootView, authTv, logoutBtn, passwordTv, privacyTv);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
