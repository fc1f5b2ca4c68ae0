/*
 * Binds view_approval_process, a RelativeLayout root holding two parallel groups of five views,
 * one with cc ids and one with step ids. Each group has an icon, a divider View, a RecyclerView
 * list, a title and a RelativeLayout container. Inflation through either overload ends in bind,
 * which resolves the ten ids one by one and either builds the binding or throws naming the first
 * id not found. All fields are final and public, so callers read them directly and cannot replace
 * them.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewApprovalProcessBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose RelativeLayout return type saves callers a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ccIcon;

  @NonNull
  public final View ccLine;

  @NonNull
  public final RecyclerView ccList;

  @NonNull
  public final TextView ccTitle;

  @NonNull
  public final RelativeLayout ccView;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final View stepLine;

  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final RelativeLayout stepView;

  private ViewApprovalProcessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ccIcon,
      @NonNull View ccLine, @NonNull RecyclerView ccList, @NonNull TextView ccTitle,
      @NonNull RelativeLayout ccView, @NonNull ImageView stepIcon, @NonNull View stepLine,
      @NonNull RecyclerView stepList, @NonNull TextView stepTitle,
      @NonNull RelativeLayout stepView) {
    this.rootView = rootView;
    this.ccIcon = ccIcon;
    this.ccLine = ccLine;
    this.ccList = ccList;
    this.ccTitle = ccTitle;
    this.ccView = ccView;
    this.stepIcon = stepIcon;
    this.stepLine = stepLine;
    this.stepList = stepList;
    this.stepTitle = stepTitle;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result stands alone and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; with true the inflater would return parent, and
    // bind would then search parent's tree and cast it.
    View root = inflater.inflate(R.layout.view_approval_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cc_icon;
      ImageView ccIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccIcon == null) {
        break missingId;
      }

      id = R.id.cc_line;
      View ccLine = ViewBindings.findChildViewById(rootView, id);
      if (ccLine == null) {
        break missingId;
      }

      id = R.id.cc_list;
      RecyclerView ccList = ViewBindings.findChildViewById(rootView, id);
      if (ccList == null) {
        break missingId;
      }

      id = R.id.cc_title;
      TextView ccTitle = ViewBindings.findChildViewById(rootView, id);
      if (ccTitle == null) {
        break missingId;
      }

      id = R.id.cc_view;
      RelativeLayout ccView = ViewBindings.findChildViewById(rootView, id);
      if (ccView == null) {
        break missingId;
      }

      // The cc group is checked before the step group, so when both are incomplete the error names
      // a cc id; for example, missing cc_title and step_list reports cc_title.
      id = R.id.step_icon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_line;
      View stepLine = ViewBindings.findChildViewById(rootView, id);
      if (stepLine == null) {
        break missingId;
      }

      id = R.id.step_list;
      RecyclerView stepList = ViewBindings.findChildViewById(rootView, id);
      if (stepList == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.step_view;
      RelativeLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new ViewApprovalProcessBinding((RelativeLayout) rootView, ccIcon, ccLine, ccList,
          ccTitle, ccView, stepIcon, stepLine, stepList, stepTitle, stepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in this NullPointerException rather than a null result, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
