/*
 * Declares the typed view references and the bindable click listener for the activity_search_all
 * layout, with setClick left to a concrete subclass. Each static factory resolves to
 * ViewDataBinding's inflateInternal or bind with the layout ID. The overloads without a component
 * use DataBindingUtil's default component. The cast in bind depends on the data binding library
 * returning an instance for this layout.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.comeasy.view.widget.flowlayout.TagFlowLayout;
import cn.pelvelix.easy.message.R;

public abstract class ActivitySearchAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TagFlowLayout tflHistory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchHistory;

  @Bindable
  protected View.OnClickListener mClick;

  protected ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clSearch, ClearEditText etSearch, ImageView ivDelete,
      RecyclerView rvSearchResult, TagFlowLayout tflHistory, TextView tvCancel,
      TextView tvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.rvSearchResult = rvSearchResult;
    this.tflHistory = tflHistory;
    this.tvCancel = tvCancel;
    this.tvSearchHistory = tvSearchHistory;
  }

  /**
   * Left abstract so that the implementing class can store the listener and also mark it dirty,
   * which is what makes the listener reach the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using whatever component DataBindingUtil currently holds
    // as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library. That yields this
    // layout's binding instance, already attached to root when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is detached and has no parent layout params.
    return ViewDataBinding.<ActivitySearchAllBinding>inflateInternal(inflater, R.layout.activity_search_all, null, false, component);
  }

  public static ActivitySearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for the view by this layout ID; the
    // result is cast to this type.
    return (ActivitySearchAllBinding)bind(component, view, R.layout.activity_search_all);
  }
}
