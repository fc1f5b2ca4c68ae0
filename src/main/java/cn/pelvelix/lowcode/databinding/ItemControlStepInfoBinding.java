/*
 * Binds a step participant row whose RelativeLayout root holds text, image and LinearLayout
 * children. The inflate overloads inflate the layout and pass its root to bind, which searches the
 * root's descendants for six ids in a fixed order. Only when every lookup succeeds is the private
 * constructor reached, so each public field is non-null on any instance. Otherwise a
 * NullPointerException names the first id not found.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ItemControlStepInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final LinearLayout imgView;

  @NonNull
  public final ImageView stepDelete;

  @NonNull
  public final ImageView stepSelect;

  @NonNull
  public final TextView stepUserName;

  @NonNull
  public final ImageView stepUserPhoto;

  private ItemControlStepInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createTime, @NonNull LinearLayout imgView, @NonNull ImageView stepDelete,
      @NonNull ImageView stepSelect, @NonNull TextView stepUserName,
      @NonNull ImageView stepUserPhoto) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.imgView = imgView;
    this.stepDelete = stepDelete;
    this.stepSelect = stepSelect;
    this.stepUserName = stepUserName;
    this.stepUserPhoto = stepUserPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControlStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then has no layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemControlStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_control_step_info, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so it is attached to parent exactly once. The
      // inflater was told not to attach, which also keeps root as the returned view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControlStepInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to report it.
    int id;
    // Each step sets id before its lookup, so at the break id holds the id that failed. For
    // example, if step_select is missing, create_time, img_view and step_delete have been found
    // and step_select is reported.
    missingId: {
      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.img_view;
      LinearLayout imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.step_delete;
      ImageView stepDelete = ViewBindings.findChildViewById(rootView, id);
      if (stepDelete == null) {
        break missingId;
      }

      id = R.id.step_select;
      ImageView stepSelect = ViewBindings.findChildViewById(rootView, id);
      if (stepSelect == null) {
        break missingId;
      }

      id = R.id.step_user_name;
      TextView stepUserName = ViewBindings.findChildViewById(rootView, id);
      if (stepUserName == null) {
        break missingId;
      }

      id = R.id.step_user_photo;
      ImageView stepUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (stepUserPhoto == null) {
        break missingId;
      }

      return new ItemControlStepInfoBinding((RelativeLayout) rootView, createTime, imgView,
          stepDelete, stepSelect, stepUserName, stepUserPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
