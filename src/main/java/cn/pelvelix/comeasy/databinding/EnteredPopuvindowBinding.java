/*
 * Provides typed access to the entered_popuvindow layout: a RelativeLayout root with a comment
 * EditText, a LinearLayout input container and two TextViews, remainQuantity and tvDataPublish.
 * inflate creates the tree and passes its root to bind. bind resolves the four children by ID and
 * throws at the first missing one; otherwise it builds a binding whose fields are all non-null.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class EnteredPopuvindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout inputContent;

  @NonNull
  public final TextView remainQuantity;

  @NonNull
  public final TextView tvDataPublish;

  private EnteredPopuvindowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComments,
      @NonNull LinearLayout inputContent, @NonNull TextView remainQuantity,
      @NonNull TextView tvDataPublish) {
    // The constructor is private, so instances come only from bind, after every view has been
    // found.
    this.rootView = rootView;
    this.etComments = etComments;
    this.inputContent = inputContent;
    this.remainQuantity = remainQuantity;
    this.tvDataPublish = tvDataPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnteredPopuvindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnteredPopuvindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating first and attaching second keeps the layout's own root as the binding root even
    // when attachToParent is true; setting that flag to true needs a non-null parent.
    View root = inflater.inflate(R.layout.entered_popuvindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnteredPopuvindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the failed view for the
    // message below.
    missingId: {
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.input_content;
      LinearLayout inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.remain_quantity;
      TextView remainQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainQuantity == null) {
        break missingId;
      }

      id = R.id.tv_data_publish;
      TextView tvDataPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPublish == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new EnteredPopuvindowBinding((RelativeLayout) rootView, etComments, inputContent,
          remainQuantity, tvDataPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
