package cn.pelvelix.lowcode.databinding;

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

import cn.pelvelix.lowcode.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} that inflates
 * {@code entered_popuvindow.xml} into objects representing each of its views.
 */
public final class EnteredPopuvindowBinding implements ViewBinding {
  /**
   * The root comes from the layout; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A {@link android.widget.EditText} object that would be inflated from the {@code et_comments}
   * view.
   */
  @NonNull
  public final EditText etComments;

  /**
   * A {@link android.widget.LinearLayout} object that would be inflated from the {@code input_content}
   * view.
   */
  @NonNull
  public final LinearLayout inputContent;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code remain_quantity}
   * view.
   */
  @NonNull
  public final TextView remainQuantity;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code tv_data_publish}
   * view.
   */
  @NonNull
  public final TextView tvDataPublish;

  /**
   * All four child views must exist; a layout without any of them makes bind throw.
   */
  private EnteredPopuvindowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComments,
      @NonNull LinearLayout inputContent, @NonNull TextView remainQuantity,
      @NonNull TextView tvDataPublish) {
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

  /**
   * Inflates a {@link EnteredPopuvindowBinding} object from its associated layout file.
   */
  @NonNull
  public static EnteredPopuvindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link EnteredPopuvindowBinding} object from its associated layout file.
   */
  @NonNull
  public static EnteredPopuvindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; it is added below only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.entered_popuvindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link EnteredPopuvindowBinding} object from a given view.
   */
  @NonNull
  public static EnteredPopuvindowBinding bind(@NonNull View root) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // Lookups run in field order; the first null stops the search and later ids are not checked.
    missingId: {
      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(root, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.input_content;
      LinearLayout inputContent = ViewBindings.findChildViewById(root, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.remain_quantity;
      TextView remainQuantity = ViewBindings.findChildViewById(root, id);
      if (remainQuantity == null) {
        break missingId;
      }

      id = R.id.tv_data_publish;
      TextView tvDataPublish = ViewBindings.findChildViewById(root, id);
      if (tvDataPublish == null) {
        break missingId;
      }

      // Cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new EnteredPopuvindowBinding((RelativeLayout) root, etComments, inputContent,
          remainQuantity, tvDataPublish);
    }
    // Needs the resource name to exist for the id; getResourceName throws if it does not.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
