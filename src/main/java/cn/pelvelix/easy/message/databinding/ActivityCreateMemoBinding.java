/*
 * Declares the data-binding type for the activity_create_memo layout: public fields for its
 * completion button, title area, two rich editors and three images, plus the click listener and
 * canEdit flag bound into it. The setters are abstract, so the subclass built by the mapper stores
 * values and schedules rebinding. Each inflate and bind path here goes through ViewDataBinding
 * with a binding component, the default one unless a component is given.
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

import cn.pelvelix.easy.message.R;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ActivityCreateMemoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RichEditor etContent;

  @NonNull
  public final RichEditor etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds the listener last passed to setClick, returned unchanged by getClick.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Boxed, so it may be null; getCanEdit returns it as set without any default.
   */
  @Bindable
  protected Boolean mCanEdit;

  /**
   * The int argument is passed to ViewDataBinding as the count of observable fields the subclass
   * tracks.
   */
  protected ActivityCreateMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btComplete, ConstraintLayout clTitle, RichEditor etContent, RichEditor etTitle,
      ImageView ivBack, ImageView ivClear, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivImg = ivImg;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setCanEdit(@Nullable Boolean canEdit);

  @Nullable
  public Boolean getCanEdit() {
    return mCanEdit;
  }

  @NonNull
  public static ActivityCreateMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data-binding mapper pick the concrete
    // binding class from the root's tag.
    return ViewDataBinding.<ActivityCreateMemoBinding>inflateInternal(inflater, R.layout.activity_create_memo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateMemoBinding>inflateInternal(inflater, R.layout.activity_create_memo, null, false, component);
  }

  @NonNull
  public static ActivityCreateMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper for R.layout.activity_create_memo; the cast relies on the mapper
    // building ActivityCreateMemoBindingImpl for that layout.
    return (ActivityCreateMemoBinding)bind(component, view, R.layout.activity_create_memo);
  }
}
