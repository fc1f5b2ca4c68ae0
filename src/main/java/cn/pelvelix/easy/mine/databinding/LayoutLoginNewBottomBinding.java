/*
 * Binds the login screen's new bottom section, which has two AppCompatTextView fields. inflate
 * adds the layout directly into a required parent and binds that parent, so getRoot returns the
 * parent. bind can also be used alone on a container that already holds views with both IDs.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class LayoutLoginNewBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView authCodeLoginTv;

  @NonNull
  public final AppCompatTextView registerTv;

  private LayoutLoginNewBottomBinding(@NonNull View rootView,
      @NonNull AppCompatTextView authCodeLoginTv, @NonNull AppCompatTextView registerTv) {
    this.rootView = rootView;
    this.authCodeLoginTv = authCodeLoginTv;
    this.registerTv = registerTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginNewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because parent is both the inflation target and the view bind
    // searches. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_login_new_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginNewBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.auth_code_login_tv;
      AppCompatTextView authCodeLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLoginTv == null) {
        break missingId;
      }

      id = R.id.register_tv;
      AppCompatTextView registerTv = ViewBindings.findChildViewById(rootView, id);
      if (registerTv == null) {
        break missingId;
      }

      // Reached only when both IDs resolve. If auth_code_login_tv is missing, register_tv is never
      // looked up, and the error names auth_code_login_tv.
      return new LayoutLoginNewBottomBinding(rootView, authCodeLoginTv, registerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
