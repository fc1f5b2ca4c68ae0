/*
 * Declares the data-binding surface of the activity_memo layout. It holds fixed references to the
 * search container, the search field, the two lists and the included title bar binding, plus four
 * bindable variables. Setters are abstract and are implemented by ActivityMemoBindingImpl. The
 * static inflate and bind methods route through ViewDataBinding with R.layout.activity_memo, using
 * the default binding component when none is given.
 */
package cn.pelvelix.easy.message.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.message.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityMemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final SwipeRecyclerView rvMemo;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  /**
   * The four bindable variables live in protected fields. The getters below read them directly,
   * while the abstract setters write them and schedule a rebind.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected String mTitleString;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observed local fields to track. The subclass
   * passes 1, for the included title bar.
   */
  protected ActivityMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch, ClearEditText etSearch, SwipeRecyclerView rvMemo,
      RecyclerView rvSearch, TitleBarBinding titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.rvMemo = rvMemo;
    this.rvSearch = rvSearch;
    this.titleBarRoot = titleBarRoot;
  }

  /**
   * Abstract so the concrete subclass can also set its dirty flag and request a rebind when a
   * value changes.
   */
  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setTitleString(@Nullable String titleString);

  @Nullable
  public String getTitleString() {
    return mTitleString;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the process-wide default component. Otherwise it behaves like the four-argument form
   * below.
   */
  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_memo and creates the concrete binding for that
    // layout, so the result is an ActivityMemoBindingImpl.
    return ViewDataBinding.<ActivityMemoBinding>inflateInternal(inflater, R.layout.activity_memo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityMemoBinding>inflateInternal(inflater, R.layout.activity_memo, null, false, component);
  }

  public static ActivityMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base bind which concrete binding to create for a view that is
    // already inflated.
    return (ActivityMemoBinding)bind(component, view, R.layout.activity_memo);
  }
}
