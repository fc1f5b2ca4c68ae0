/*
 * Wraps item_search_result_function, a LinearLayout row with an ImageView and three TextViews.
 * Every path to a binding passes through bind, which checks the four children by id in a fixed
 * order and stops at the first missing one. The constructor is private, so no binding can be built
 * without all four views.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Binds R.layout.item_search_result_function: one search match with its picture, title,
 * description and time.
 */
public final class ItemSearchResultFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchResultFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, for when the caller adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The manual addView keeps inflation the same
    // in both cases and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultFunctionBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error below.
    int id;
    missingId: {
      // Example: with iv_img and tv_desc present but tv_time absent, the block breaks with id at
      // tv_time, and tv_title is not checked.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups have passed; the cast requires the layout's root element to be a
      // LinearLayout.
      return new ItemSearchResultFunctionBinding((LinearLayout) rootView, ivImg, tvDesc, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the name of
    // tv_time in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
