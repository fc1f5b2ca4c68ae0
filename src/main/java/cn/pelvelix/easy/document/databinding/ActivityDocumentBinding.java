/*
 * Declares the binding for activity_document. It has final fields for the views and included
 * layouts that carry ids, the bindable variables click, leftDrawable and titleString with their
 * getters, and static inflate and bind factories. The setters are abstract:
 * ActivityDocumentBindingImpl stores each value, marks it dirty and schedules a rebind.
 */
package cn.pelvelix.easy.document.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.document.R;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final CommonEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvFolderList;

  /**
   * The data binding of the included title bar. The Impl forwards all three variables to it.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvParentPath;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvRecentlyName;

  /**
   * The backing fields of the variables are written only by the Impl's setters. The getters return
   * the last value set, even when it has not been bound to the views yet.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected String mTitleString;

  /**
   * The views arrive already found by the Impl, taken from its bindings array. _localFieldCount is
   * the number of observed fields, which is 1: the title bar.
   */
  protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, CommonEmptyViewBinding emptyView, RecyclerView rvFile,
      RecyclerView rvFolderList, TitleBarBinding titleBarRoot, TextView tvFolderName,
      TextView tvParentPath, TextView tvPath, TextView tvRecentlyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.emptyView = emptyView;
    this.rvFile = rvFile;
    this.rvFolderList = rvFolderList;
    this.titleBarRoot = titleBarRoot;
    this.tvFolderName = tvFolderName;
    this.tvParentPath = tvParentPath;
    this.tvPath = tvPath;
    this.tvRecentlyName = tvRecentlyName;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setTitleString(@Nullable String titleString);

  @Nullable
  public String getTitleString() {
    return mTitleString;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot set, the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_document through DataBindingUtil, which asks the
    // registered mappers for the binding that matches the root's tag.
    return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout parameters from the XML have no
    // container to be resolved against.
    return ViewDataBinding.<ActivityDocumentBinding>inflateInternal(inflater, R.layout.activity_document, null, false, component);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the mapper builds
    // ActivityDocumentBindingImpl for this layout id.
    return (ActivityDocumentBinding)bind(component, view, R.layout.activity_document);
  }
}
