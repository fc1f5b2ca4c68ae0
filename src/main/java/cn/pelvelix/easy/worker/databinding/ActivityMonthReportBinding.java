/*
 * Data-binding class for the activity_month_report layout, holding typed references to six views,
 * one of them the nested TitleBarBinding titleBarRoot, plus four bindable variables: two
 * drawables, a text and a click listener. Getters read the protected m-fields, while the setters
 * are abstract, so a concrete subclass decides how a new value is stored and reaches the views.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and hand off to the deprecated overloads, which call into ViewDataBinding with this
 * layout's id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

public abstract class ActivityMonthReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvMonthReport;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewHeadBg;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected String mRightText;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Protected, so only a subclass builds it; the first three arguments go to ViewDataBinding
   * unchanged and the rest become the view fields.
   */
  protected ActivityMonthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, RecyclerView rvMonthReport, TitleBarBinding titleBarRoot,
      TextView tvCompany, TextView tvName, View viewHeadBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.rvMonthReport = rvMonthReport;
    this.titleBarRoot = titleBarRoot;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.viewHeadBg = viewHeadBg;
  }

  /**
   * Abstract, so setting a variable does nothing here; the subclass must also keep mLeftDrawable
   * current for getLeftDrawable to see it.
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

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; attachToRoot is passed on
    // unchanged, so ViewDataBinding does any attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_month_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attachment, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_month_report, null, false, component);
  }

  public static ActivityMonthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast to this class; the
    // layout id tells it which binding to create for the view.
    return (ActivityMonthReportBinding)bind(component, view, R.layout.activity_month_report);
  }
}
