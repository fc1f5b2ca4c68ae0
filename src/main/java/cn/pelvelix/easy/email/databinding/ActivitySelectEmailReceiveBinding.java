/*
 * Declares the binding for the receive-selection screen. It exposes the completion button, search
 * row, three lists and included title bar as final fields. It also declares three bindable values
 * (left drawable, title text and click listener), whose setters the implementing class supplies.
 * The static inflate and bind helpers tie the binding to the activity_select_email_receive layout.
 * They fall back to the default binding component when none is given.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.ClearEditText;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.email.R;

public abstract class ActivitySelectEmailReceiveBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor and are non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btComplete;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSelected;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  /**
   * The bindable fields hold the last value set. The getters return them directly, so a value can
   * be read back before executeBindings has applied it to any view.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observed child objects. The implementing class passes 1, for
   * the title bar.
   */
  protected ActivitySelectEmailReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btComplete, ConstraintLayout clSearch,
      ConstraintLayout clSelected, ClearEditText etSearch, RecyclerView rvAccountList,
      RecyclerView rvSearchList, RecyclerView rvSelected, TitleBarBinding titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.clSearch = clSearch;
    this.clSelected = clSelected;
    this.etSearch = etSearch;
    this.rvAccountList = rvAccountList;
    this.rvSearchList = rvSearchList;
    this.rvSelected = rvSelected;
    this.titleBarRoot = titleBarRoot;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. In either case root supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivitySelectEmailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectEmailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectEmailReceiveBinding>inflateInternal(inflater, R.layout.activity_select_email_receive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. The caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ActivitySelectEmailReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectEmailReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectEmailReceiveBinding>inflateInternal(inflater, R.layout.activity_select_email_receive, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The lookup is keyed to this layout's id, so the view
   * must come from activity_select_email_receive.
   */
  public static ActivitySelectEmailReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component through to ViewDataBinding.bind instead of using the
   * default one.
   */
  @Deprecated
  public static ActivitySelectEmailReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectEmailReceiveBinding)bind(component, view, R.layout.activity_select_email_receive);
  }
}
