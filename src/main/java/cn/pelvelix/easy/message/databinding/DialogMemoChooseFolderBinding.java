/*
 * Data-binding base for dialog_memo_choose_folder, exposing the folder RecyclerView, the cancel
 * TextView and the click variable. Its static inflate and bind methods all route through
 * ViewDataBinding with this layout id, which returns the concrete subclass that implements
 * setClick.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.message.R;

/**
 * Base type for the data-binding layout dialog_memo_choose_folder: the folder list of the "move to"
 * sheet. mClick reaches the cancel button through DialogMemoChooseFolderBindingImpl.
 */
public abstract class DialogMemoChooseFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFolderList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Set through setClick and copied onto tvCancel by the subclass's bind pass; getClick returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Called only by the subclass after it has mapped the views, so the views arrive already cast.
   */
  protected DialogMemoChooseFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFolderList, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFolderList = rvFolderList;
    this.tvCancel = tvCancel;
  }

  /**
   * Abstract so the implementation can flag the value dirty and request a rebind, not only store
   * it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogMemoChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root and attachToRoot follow LayoutInflater rules, so
    // passing true adds the sheet's root view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemoChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMemoChooseFolderBinding>inflateInternal(inflater, R.layout.dialog_memo_choose_folder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemoChooseFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemoChooseFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMemoChooseFolderBinding>inflateInternal(inflater, R.layout.dialog_memo_choose_folder, null, false, component);
  }

  public static DialogMemoChooseFolderBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_memo_choose_folder by some other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemoChooseFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the view.
    return (DialogMemoChooseFolderBinding)bind(component, view, R.layout.dialog_memo_choose_folder);
  }
}
