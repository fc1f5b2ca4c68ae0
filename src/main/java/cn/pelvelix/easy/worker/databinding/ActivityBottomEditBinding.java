/*
 * Holds typed references to the three child views of activity_bottom_edit and its root. Both
 * inflate methods go through the layout inflater and then bind. bind looks up each id under the
 * root and throws on the first one not found, naming its resource.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

/**
 * View binding for activity_bottom_edit. The root has the id root_view, so rootView is the root
 * itself: the dimmed area that closes the page when touched.
 */
public final class ActivityBottomEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final TextView remainQuantity;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDataPublish;

  private ActivityBottomEditBinding(@NonNull FrameLayout rootView_, @NonNull EditText etComments, @NonNull TextView remainQuantity, @NonNull FrameLayout rootView, @NonNull TextView tvDataPublish) {
    this.rootView_ = rootView_;
    this.etComments = etComments;
    this.remainQuantity = remainQuantity;
    this.rootView = rootView;
    this.tvDataPublish = tvDataPublish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.activity_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomEditBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Each break leaves the labeled block with id still holding the view that was not found,
    // skipping the return.
    missingId: {
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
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

      // The root must be a FrameLayout, since it is cast for both getRoot and the public rootView
      // field.
      return new ActivityBottomEditBinding((FrameLayout) rootView, etComments, remainQuantity, (FrameLayout) rootView, tvDataPublish);
    }
    // For example, if et_comments is absent, the exception names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
