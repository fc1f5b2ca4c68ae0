/*
 * Binds the activity_invitation_phone layout, whose root is a ConstraintLayout, to an object
 * holding its loginBtn Button and its rv RecyclerView. Both inflate overloads end in bind, which
 * looks up login_btn and then rv. If either is absent, bind throws NullPointerException naming the
 * first one not found.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityInvitationPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RecyclerView rv;

  private ActivityInvitationPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBtn, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invitation_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationPhoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // login_btn is checked first, so a layout lacking both ids reports login_btn and rv is never
    // searched.
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Even after both lookups succeed, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityInvitationPhoneBinding((ConstraintLayout) rootView, loginBtn, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
