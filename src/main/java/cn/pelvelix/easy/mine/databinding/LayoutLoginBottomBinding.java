/*
 * Binds the login bottom section, whose views are inflated straight into a caller's parent rather
 * than kept under a root of their own. inflate therefore needs a non-null parent, adds the layout
 * to it and binds that same parent, so getRoot returns the parent itself. bind fetches the four
 * views in a fixed order and fails on the first one absent.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class LayoutLoginBottomBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the parent passed in, which is why
   * it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomItemView;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView userAgreementTv;

  private LayoutLoginBottomBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomItemView, @NonNull CheckBox checkAgree, @NonNull Button loginBtn,
      @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.bottomItemView = bottomItemView;
    this.checkAgree = checkAgree;
    this.loginBtn = loginBtn;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent at
    // once, so the lookups in bind find them under parent.
    inflater.inflate(R.layout.layout_login_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.bottom_item_view;
      // If the view with this ID is not a LinearLayout, the assignment throws ClassCastException
      // rather than yielding null.
      LinearLayout bottomItemView = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemView == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      return new LayoutLoginBottomBinding(rootView, bottomItemView, checkAgree, loginBtn,
          userAgreementTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
