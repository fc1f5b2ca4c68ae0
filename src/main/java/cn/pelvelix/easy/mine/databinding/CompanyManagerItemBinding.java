/*
 * Binds the company_manager_item layout. It either inflates the layout and binds the result, or
 * binds a view that is already inflated, looking up five child views by id and keeping them in
 * public final fields. The root is a RelativeLayout returned by getRoot. When a child is missing,
 * bind throws NullPointerException naming its id rather than returning a binding with null fields.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class CompanyManagerItemBinding implements ViewBinding {
  /**
   * Root of the item layout. bind fills it by casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authentication;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView exitCompany;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvManager;

  /**
   * Private, so every instance passes through the lookups in bind first.
   */
  private CompanyManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authentication, @NonNull TextView companyName,
      @NonNull TextView exitCompany, @NonNull ImageView icon, @NonNull TextView tvManager) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.companyName = companyName;
    this.exitCompany = exitCompany;
    this.icon = icon;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only provides layout parameters.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.company_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checks run in the order authentication, company_name, exit_company, icon, tv_manager. If
      // both icon and tv_manager are missing, the error names icon because it is checked first.
      id = R.id.authentication;
      TextView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.exit_company;
      TextView exitCompany = ViewBindings.findChildViewById(rootView, id);
      if (exitCompany == null) {
        break missingId;
      }

      id = R.id.icon;
      // The assignment fixes the expected class. A view with this id that is not an ImageView
      // fails with ClassCastException rather than a missing-view error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // Only reached after all five views were found. The root itself is cast, not searched for.
      return new CompanyManagerItemBinding((RelativeLayout) rootView, authentication, companyName,
          exitCompany, icon, tvManager);
    }
    // Converts the id of the first missing view into its resource name. With icon missing, the
    // message ends in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
