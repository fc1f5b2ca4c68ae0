/*
 * Binds the views of R.layout.layout_memorandum_item to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up eight child views by id in a fixed order and builds the instance through the
 * private constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming that resource, so an instance exists only when all eight views were found.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class LayoutMemorandumItemBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvItemDelete;

  @NonNull
  public final AppCompatTextView tvItemMove;

  @NonNull
  public final AppCompatTextView tvItemTop;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private LayoutMemorandumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayout llButton,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvItemDelete,
      @NonNull AppCompatTextView tvItemMove, @NonNull AppCompatTextView tvItemTop,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llButton = llButton;
    this.tvContent = tvContent;
    this.tvItemDelete = tvItemDelete;
    this.tvItemMove = tvItemMove;
    this.tvItemTop = tvItemTop;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemorandumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemorandumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater uses it only to build
    // LayoutParams for the root. Attaching is done separately below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_memorandum_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemorandumItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id still in "id" for the error message.
    int id;
    // Lookups run in the declared order. If iv_top is present but ll_button is absent, the error
    // names ll_button and the remaining six lookups never run.
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      AppCompatTextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_move;
      AppCompatTextView tvItemMove = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMove == null) {
        break missingId;
      }

      id = R.id.tv_item_top;
      AppCompatTextView tvItemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMemorandumItemBinding((ConstraintLayout) rootView, ivTop, llButton,
          tvContent, tvItemDelete, tvItemMove, tvItemTop, tvTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
