/*
 * Wraps one inflated folder row so callers reach its seven child views through typed fields: the
 * image, the title and count texts, the function container and the three action texts. Both
 * inflate overloads route through bind. bind finds each id in turn under the root and constructs
 * the binding only when every lookup succeeded; the first absent id ends the search and is thrown
 * in a NullPointerException with its resource name.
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
 * Binds R.layout.layout_folder_item: a memo folder row with its count, and the rename, delete
 * and drag controls shown in edit mode.
 */
public final class LayoutFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clItemFunction;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ivItemCompile;

  @NonNull
  public final TextView ivItemDelete;

  @NonNull
  public final TextView ivItemMove;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: the only caller is bind, after all seven lookups returned views.
   */
  private LayoutFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clItemFunction, @NonNull ImageView ivImage,
      @NonNull TextView ivItemCompile, @NonNull TextView ivItemDelete,
      @NonNull TextView ivItemMove, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItemFunction = clItemFunction;
    this.ivImage = ivImage;
    this.ivItemCompile = ivItemCompile;
    this.ivItemDelete = ivItemDelete;
    this.ivItemMove = ivItemMove;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFolderItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error below.
    int id;
    // id tracks the view being searched. With iv_item_delete missing, the three earlier ids
    // resolve, the break fires on the fourth lookup and the error names iv_item_delete.
    missingId: {
      id = R.id.cl_item_function;
      LinearLayout clItemFunction = ViewBindings.findChildViewById(rootView, id);
      if (clItemFunction == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_item_compile;
      TextView ivItemCompile = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCompile == null) {
        break missingId;
      }

      id = R.id.iv_item_delete;
      TextView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_item_move;
      TextView ivItemMove = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMove == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found. The root must be a LinearLayout for this cast to succeed.
      return new LayoutFolderItemBinding((LinearLayout) rootView, clItemFunction, ivImage,
          ivItemCompile, ivItemDelete, ivItemMove, tvNum, tvTitle);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
