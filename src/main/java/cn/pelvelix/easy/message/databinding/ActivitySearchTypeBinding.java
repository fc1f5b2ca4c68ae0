/*
 * Holds the four views of the activity_search_type layout and the click listener variable. It also
 * offers static entry points that either inflate that layout or wrap a view that is already
 * inflated. Each entry point ends in ViewDataBinding, which builds the concrete subclass. setClick
 * is left abstract so that subclass can both store the listener and schedule a rebind.
 */
package cn.pelvelix.easy.message.databinding;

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

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.easy.message.R;

/**
 * Base type for the data-binding layout activity_search_type: the search bar and the result list
 * of one result type. mClick reaches the cancel button through ActivitySearchTypeBindingImpl.
 */
public abstract class ActivitySearchTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * Read by the subclass's bind pass and handed to tvCancel; a null value removes that button's
   * click listener.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views the subclass has already mapped and cast; the first three arguments go straight
   * to ViewDataBinding.
   */
  protected ActivitySearchTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ClearEditText etSearch, RecyclerView rvSearchResult,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view, and the caller adds the view itself.
    return ViewDataBinding.<ActivitySearchTypeBinding>inflateInternal(inflater, R.layout.activity_search_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not applied until the view is
    // added to a container.
    return ViewDataBinding.<ActivitySearchTypeBinding>inflateInternal(inflater, R.layout.activity_search_type, null, false, component);
  }

  public static ActivitySearchTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the already inflated
    // view.
    return (ActivitySearchTypeBinding)bind(component, view, R.layout.activity_search_type);
  }
}
