/*
 * Binds the clock-in rule layout, R.layout.activity_clock_in_rule, to typed view references and
 * two bindable variables: a left drawable and a click listener. The static inflate and bind
 * factories build an instance through ViewDataBinding, which creates the concrete subclass for
 * this layout. The constructor fills the view fields once, and they never change afterwards. Only
 * mLeftDrawable and mClick change later, through abstract setters that a subclass implements; the
 * getters return whatever those setters last stored. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package cn.pelvelix.easy.worker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

/**
 * Subclasses must implement setLeftDrawable and setClick so that they store into mLeftDrawable and
 * mClick and then schedule a rebind.
 */
public abstract class ActivityClockInRuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clRange;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final Group groupRange;

  @NonNull
  public final Group groupRangeWifi;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final ImageView ivArrowRange;

  @NonNull
  public final ImageView ivArrowTime;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvWorkRangePlace;

  /**
   * A nested binding for the included title bar rather than a plain view; its own variables are
   * set by the subclass when bindings execute.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContentRangePlace;

  @NonNull
  public final TextView tvContentRangeWifi;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleMore;

  @NonNull
  public final TextView tvTitleRange;

  @NonNull
  public final TextView tvTitleTime;

  @NonNull
  public final TextView tvWorkMore;

  @NonNull
  public final TextView tvWorkRangeWifi;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkWeek;

  @NonNull
  public final View viewHeadBg;

  @NonNull
  public final View viewLineMore;

  @NonNull
  public final View viewLineRange;

  @NonNull
  public final View viewLineTime;

  /**
   * Written only by the subclass's setLeftDrawable and returned unchanged by getLeftDrawable; it
   * may be null.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  /**
   * Same contract as mLeftDrawable, for the listener that the subclass hands to the arrows and the
   * title bar.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size the observers
   * for fields the binding watches; each view argument is stored exactly as given.
   */
  protected ActivityClockInRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, ConstraintLayout clRange, ConstraintLayout clTime, Group groupMore,
      Group groupRange, Group groupRangeWifi, Group groupTime, ImageView ivArrowMore,
      ImageView ivArrowRange, ImageView ivArrowTime, ImageView ivHead,
      RecyclerView rvWorkRangePlace, TitleBarBinding titleBarRoot, TextView tvCompany,
      TextView tvContentRangePlace, TextView tvContentRangeWifi, TextView tvContentTime,
      TextView tvName, TextView tvTitleMore, TextView tvTitleRange, TextView tvTitleTime,
      TextView tvWorkMore, TextView tvWorkRangeWifi, TextView tvWorkTime, TextView tvWorkWeek,
      View viewHeadBg, View viewLineMore, View viewLineRange, View viewLineTime) {
    // The superclass must be initialised first because it records the root view and component that
    // later binding calls rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.clRange = clRange;
    this.clTime = clTime;
    this.groupMore = groupMore;
    this.groupRange = groupRange;
    this.groupRangeWifi = groupRangeWifi;
    this.groupTime = groupTime;
    this.ivArrowMore = ivArrowMore;
    this.ivArrowRange = ivArrowRange;
    this.ivArrowTime = ivArrowTime;
    this.ivHead = ivHead;
    this.rvWorkRangePlace = rvWorkRangePlace;
    this.titleBarRoot = titleBarRoot;
    this.tvCompany = tvCompany;
    this.tvContentRangePlace = tvContentRangePlace;
    this.tvContentRangeWifi = tvContentRangeWifi;
    this.tvContentTime = tvContentTime;
    this.tvName = tvName;
    this.tvTitleMore = tvTitleMore;
    this.tvTitleRange = tvTitleRange;
    this.tvTitleTime = tvTitleTime;
    this.tvWorkMore = tvWorkMore;
    this.tvWorkRangeWifi = tvWorkRangeWifi;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkWeek = tvWorkWeek;
    this.viewHeadBg = viewHeadBg;
    this.viewLineMore = viewLineMore;
    this.viewLineRange = viewLineRange;
    this.viewLineTime = viewLineTime;
  }

  /**
   * The binding acts on a new value only through this setter; a direct write to mLeftDrawable
   * would leave the views unchanged until some other change triggers a rebind.
   */
  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with it false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding that data binding
    // creates for that layout; component may be null.
    return ViewDataBinding.<ActivityClockInRuleBinding>inflateInternal(inflater, R.layout.activity_clock_in_rule, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInRuleBinding>inflateInternal(inflater, R.layout.activity_clock_in_rule, null, false, component);
  }

  /**
   * The view must be the root of an already-inflated activity_clock_in_rule layout.
   */
  public static ActivityClockInRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding class from the layout id and returns it as a plain
    // ViewDataBinding, hence the cast.
    return (ActivityClockInRuleBinding)bind(component, view, R.layout.activity_clock_in_rule);
  }
}
