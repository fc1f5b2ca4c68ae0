/*
 * Declares the views and the click variable that the add-comment dialog layout exposes to code,
 * and leaves binding the variable to a subclass. Every static inflate and bind method ends in the
 * data binding library with layout dialog_add_comment and returns the matching concrete binding.
 * The overloads without a component argument pass the default binding component.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.worker.R;

/**
 * Data binding base for dialog_add_comment: the comment text, its attachments, the attach icon
 * and the done button of the add-comment sheet.
 */
public abstract class DialogAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final TextView tvComplete;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found by the subclass in the inflated tree.
   */
  protected DialogAddCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, ImageView ivAttach, RecyclerView rvAttach, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivAttach = ivAttach;
    this.rvAttach = rvAttach;
    this.tvComplete = tvComplete;
  }

  /**
   * One listener for every clickable view of the layout; it tells them apart by view id.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the new root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCommentBinding>inflateInternal(inflater, R.layout.dialog_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCommentBinding>inflateInternal(inflater, R.layout.dialog_add_comment, null, false, component);
  }

  public static DialogAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id, and the cast assumes view was inflated
    // from dialog_add_comment.
    return (DialogAddCommentBinding)bind(component, view, R.layout.dialog_add_comment);
  }
}
