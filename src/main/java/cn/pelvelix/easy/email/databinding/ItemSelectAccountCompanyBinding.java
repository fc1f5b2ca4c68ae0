/*
 * Binds a company group row on a LinearLayout root: a company title text view and a nested
 * RecyclerView for that group's accounts. inflate inflates the layout and hands the root to bind.
 * bind resolves both children or throws a NullPointerException naming the first one missing.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code item_select_account_company.xml} layout file.
 */
public final class ItemSelectAccountCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is exposed; no adapter or layout manager is attached anywhere
   * in this class.
   */
  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final TextView tvCompany;

  /**
   * Private, so instances only come from bind once both views have been found.
   */
  private ItemSelectAccountCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccountList, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.rvAccountList = rvAccountList;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unresolved against any container.
   */
  @NonNull
  public static ItemSelectAccountCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAccountCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce layout params, and attaching is done separately below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_account_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAccountCompanyBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // The RecyclerView is looked up first, then the company text. If both are absent, the reported
    // ID is rv_account_list.
    missingId: {
      id = R.id.rv_account_list;
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSelectAccountCompanyBinding((LinearLayout) rootView, rvAccountList, tvCompany);
    }
    // Maps the missing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
