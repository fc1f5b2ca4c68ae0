/*
 * Holds direct references to the memorandum screen's views, found once by id when the layout is
 * bound. inflate builds the activity_memorandum view tree and hands it to bind, which looks up
 * twelve child ids in a fixed order. The binding is constructed only when every one of them is
 * found. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming its resource, so a layout edit that drops or renames a required view fails at bind time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.message.R;

public final class ActivityMemorandumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final TextView emptyDescribe;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout llNullList;

  @NonNull
  public final AppCompatImageView rightIv;

  @NonNull
  public final RecyclerView rvMemorandumList;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View view1;

  private ActivityMemorandumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView closeIv, @NonNull TextView emptyDescribe,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull LinearLayout llNullList,
      @NonNull AppCompatImageView rightIv, @NonNull RecyclerView rvMemorandumList,
      @NonNull ClearEditText searchEt, @NonNull AppCompatTextView titleTv, @NonNull View view1) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clTitle = clTitle;
    this.closeIv = closeIv;
    this.emptyDescribe = emptyDescribe;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.llNullList = llNullList;
    this.rightIv = rightIv;
    this.rvMemorandumList = rvMemorandumList;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent; attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_memorandum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up so the error path can report which view was absent.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.cl_search;
      // findChildViewById searches the root's descendants for the id; null means the inflated
      // layout lacks it.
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

      id = R.id.empty_describe;
      TextView emptyDescribe = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescribe == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.ll_null_list;
      LinearLayout llNullList = ViewBindings.findChildViewById(rootView, id);
      if (llNullList == null) {
        break missingId;
      }

      id = R.id.right_iv;
      AppCompatImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rv_memorandum_list;
      RecyclerView rvMemorandumList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemorandumList == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the binding is non-null.
      return new ActivityMemorandumBinding((ConstraintLayout) rootView, clSearch, clTitle, closeIv,
          emptyDescribe, emptyIcon, emptyTitle, llNullList, rightIv, rvMemorandumList, searchEt,
          titleTv, view1);
    }
    // Example: if search_et were absent, id still holds R.id.search_et here, and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
