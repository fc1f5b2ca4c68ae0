/*
 * Wraps the view_description_annex layout: a title text, a RecyclerView list and an error text
 * under a RelativeLayout root. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves description_list, description_title and error_des in that order and either
 * returns the binding or throws, naming the first id not found.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ViewDescriptionAnnexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView descriptionList;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView errorDes;

  private ViewDescriptionAnnexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView descriptionList, @NonNull TextView descriptionTitle,
      @NonNull TextView errorDes) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.descriptionTitle = descriptionTitle;
    this.errorDes = errorDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDescriptionAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDescriptionAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes the root's layout parameters. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_description_annex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDescriptionAnnexBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If description_list resolves but description_title does not,
    // the break leaves id at R.id.description_title and error_des is never searched.
    missingId: {
      id = R.id.description_list;
      RecyclerView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.error_des;
      TextView errorDes = ViewBindings.findChildViewById(rootView, id);
      if (errorDes == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; another root class throws ClassCastException after all
      // three lookups pass.
      return new ViewDescriptionAnnexBinding((RelativeLayout) rootView, descriptionList,
          descriptionTitle, errorDes);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
