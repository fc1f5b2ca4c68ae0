/*
 * Binds the enterprise-manager layout: inflate creates it and bind resolves four required child
 * views by ID into final fields. A missing ID ends bind with an exception instead of a partly
 * filled binding.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityEnterpriseManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final TextView currentCompanyName;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private, so every instance comes from bind with all four views already verified non-null.
   */
  private ActivityEnterpriseManagerBinding(@NonNull RelativeLayout rootView, @NonNull Button addBtn,
      @NonNull Button createBtn, @NonNull TextView currentCompanyName,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.createBtn = createBtn;
    this.currentCompanyName = currentCompanyName;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the addView below does it, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enterprise_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseManagerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the missing ID. A complete pass returns from
    // inside the block.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.create_btn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.current_company_name;
      TextView currentCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (currentCompanyName == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // Only the presence and class of the RecyclerView are checked; it is returned without any
      // adapter or layout manager being set here.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityEnterpriseManagerBinding((RelativeLayout) rootView, addBtn, createBtn,
          currentCompanyName, recycleView);
    }
    // Converts the failing ID to its resource name, so a missing recycle_view produces a message
    // ending in "id/recycle_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
