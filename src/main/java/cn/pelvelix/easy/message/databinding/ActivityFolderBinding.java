/*
 * Binds the views of the activity_folder layout to typed fields so callers can use them without
 * calling findViewById. Callers go through one of the inflate overloads or through bind. Inflation
 * always ends in bind, which looks up every child by ID in a fixed order and only builds the
 * object when all of them are present. The first missing ID stops the lookup and is reported by
 * resource name in a NullPointerException. As a result, a constructed binding never holds a null
 * view.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.message.R;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clMemorandum;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView ivImageAll;

  @NonNull
  public final AppCompatImageView ivImageDelete;

  @NonNull
  public final AppCompatImageView ivImageMemorandum;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final RecyclerView rvFolderList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvAddFolder;

  @NonNull
  public final AppCompatTextView tvNumAll;

  @NonNull
  public final AppCompatTextView tvNumDelete;

  @NonNull
  public final AppCompatTextView tvNumMemorandum;

  @NonNull
  public final AppCompatTextView tvTitleAll;

  @NonNull
  public final AppCompatTextView tvTitleDelete;

  @NonNull
  public final AppCompatTextView tvTitleMemorandum;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAll,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clMemorandum,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatImageView ivImageAll,
      @NonNull AppCompatImageView ivImageDelete, @NonNull AppCompatImageView ivImageMemorandum,
      @NonNull AppCompatTextView rightTv, @NonNull RecyclerView rvFolderList,
      @NonNull RecyclerView rvSearch, @NonNull ClearEditText searchEt,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatTextView tvAddFolder,
      @NonNull AppCompatTextView tvNumAll, @NonNull AppCompatTextView tvNumDelete,
      @NonNull AppCompatTextView tvNumMemorandum, @NonNull AppCompatTextView tvTitleAll,
      @NonNull AppCompatTextView tvTitleDelete, @NonNull AppCompatTextView tvTitleMemorandum,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clDelete = clDelete;
    this.clMemorandum = clMemorandum;
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.closeIv = closeIv;
    this.ivImageAll = ivImageAll;
    this.ivImageDelete = ivImageDelete;
    this.ivImageMemorandum = ivImageMemorandum;
    this.rightTv = rightTv;
    this.rvFolderList = rvFolderList;
    this.rvSearch = rvSearch;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
    this.tvAddFolder = tvAddFolder;
    this.tvNumAll = tvNumAll;
    this.tvNumDelete = tvNumDelete;
    this.tvNumMemorandum = tvNumMemorandum;
    this.tvTitleAll = tvTitleAll;
    this.tvTitleDelete = tvTitleDelete;
    this.tvTitleMemorandum = tvTitleMemorandum;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the ConstraintLayout that bind cast the root to, not just a plain View. Callers such
   * as an activity can pass this straight to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * container, which suits a whole-screen content view.
   */
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the inflated layout root. With true, LayoutInflater would return the parent
    // itself, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The view
    // is added before bind runs, so a bind failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, such as a layout inflated elsewhere. The root
   * itself must be a ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // The labeled block serves as a single exit path. Any null lookup jumps past the constructor
    // call to the error code below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if cl_all is
      // found but cl_delete is not, id is left at R.id.cl_delete and only that name appears in the
      // message.
      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_memorandum;
      ConstraintLayout clMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (clMemorandum == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv_image_all;
      AppCompatImageView ivImageAll = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAll == null) {
        break missingId;
      }

      id = R.id.iv_image_delete;
      AppCompatImageView ivImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_memorandum;
      AppCompatImageView ivImageMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMemorandum == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rv_folder_list;
      RecyclerView rvFolderList = ViewBindings.findChildViewById(rootView, id);
      if (rvFolderList == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.search_et;
      ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_add_folder;
      AppCompatTextView tvAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFolder == null) {
        break missingId;
      }

      id = R.id.tv_num_all;
      AppCompatTextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tv_num_delete;
      AppCompatTextView tvNumDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDelete == null) {
        break missingId;
      }

      id = R.id.tv_num_memorandum;
      AppCompatTextView tvNumMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMemorandum == null) {
        break missingId;
      }

      id = R.id.tv_title_all;
      AppCompatTextView tvTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAll == null) {
        break missingId;
      }

      id = R.id.tv_title_delete;
      AppCompatTextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_memorandum;
      AppCompatTextView tvTitleMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMemorandum == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, when the root is
      // some other view type.
      return new ActivityFolderBinding((ConstraintLayout) rootView, clAll, clDelete, clMemorandum,
          clSearch, clTitle, closeIv, ivImageAll, ivImageDelete, ivImageMemorandum, rightTv,
          rvFolderList, rvSearch, searchEt, titleTv, tvAddFolder, tvNumAll, tvNumDelete,
          tvNumMemorandum, tvTitleAll, tvTitleDelete, tvTitleMemorandum, view1, view2);
    }
    // getResourceName yields the full package:type/entry name, such as the entry for cl_delete.
    // The message can therefore be traced to the layout, unlike a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch at bind time instead of later, when a field would be
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
