/*
 * Exposes the bottom navigation and the tab container of activity_clock_in as typed fields. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated. Each uses DataBindingUtil's default component unless one is passed.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.worker.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Data binding base for activity_clock_in: the tab container and the bottom navigation of the
 * clock-in screen. The layout declares no variables.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * _localFieldCount is the number of observed children; ActivityClockInBindingImpl passes 0.
   */
  protected ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInBinding>inflateInternal(inflater, R.layout.activity_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInBinding>inflateInternal(inflater, R.layout.activity_clock_in, null, false, component);
  }

  /**
   * The view must come from activity_clock_in, since the cast assumes that layout's binding.
   */
  public static ActivityClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClockInBinding)bind(component, view, R.layout.activity_clock_in);
  }
}
