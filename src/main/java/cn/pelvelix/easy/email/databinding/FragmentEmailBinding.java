/*
 * Declares the data-binding base type for the fragment_email layout. It holds final references to
 * its views and to the binding of an included title bar, plus four @Bindable variables: two
 * drawables, a click listener and an edit flag. Each getter returns its stored field, and each
 * setter is abstract, so a subclass decides how a new value reaches the views. The static inflate
 * and bind factories go through ViewDataBinding, using the default DataBindingComponent unless a
 * component is passed to one of the deprecated overloads.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.email.R;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract because the setters for the bindable variables are left to a subclass, and the
 * factories return instances typed as this class.
 */
public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btEnter;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clEditBottom;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchEmail;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivWriteEmail;

  @NonNull
  public final SwipeRecyclerView rvEmail;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final SmartRefreshLayout srlSearch;

  @NonNull
  public final TabItem tabItemUnread;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding for an included layout, not a View, so the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * The bindable fields are protected so subclass setters can assign them. They stay null until
   * set, and the getters return them unchanged.
   */
  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected Drawable mRightTvDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * A boxed Boolean, so null (never set) is a separate state from false.
   */
  @Bindable
  protected Boolean mIsEdit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments are stored as-is in the matching public final fields.
   */
  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEnter, CheckBox cbShowPassword, ConstraintLayout clEdit,
      ConstraintLayout clEditBottom, ConstraintLayout clEmail, ConstraintLayout clLogin,
      ConstraintLayout clSearch, ConstraintLayout clSearchEmail, EditText etAccount,
      EditText etPassword, ClearEditText etSearch, ImageView ivClear, ImageView ivEmail,
      ImageView ivWriteEmail, SwipeRecyclerView rvEmail, RecyclerView rvSearch,
      SmartRefreshLayout srlRefresh, SmartRefreshLayout srlSearch, TabItem tabItemUnread,
      TabLayout tabLayout, TitleBarBinding titleBarRoot, TextView tvAll, TextView tvAllRead,
      TextView tvBindEmail, TextView tvCancel, TextView tvDelete, TextView tvMark, TextView tvMove,
      TextView tvSelectNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnter = btEnter;
    this.cbShowPassword = cbShowPassword;
    this.clEdit = clEdit;
    this.clEditBottom = clEditBottom;
    this.clEmail = clEmail;
    this.clLogin = clLogin;
    this.clSearch = clSearch;
    this.clSearchEmail = clSearchEmail;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivEmail = ivEmail;
    this.ivWriteEmail = ivWriteEmail;
    this.rvEmail = rvEmail;
    this.rvSearch = rvSearch;
    this.srlRefresh = srlRefresh;
    this.srlSearch = srlSearch;
    this.tabItemUnread = tabItemUnread;
    this.tabLayout = tabLayout;
    this.titleBarRoot = titleBarRoot;
    this.tvAll = tvAll;
    this.tvAllRead = tvAllRead;
    this.tvBindEmail = tvBindEmail;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMark = tvMark;
    this.tvMove = tvMove;
    this.tvSelectNum = tvSelectNum;
  }

  /**
   * Must be given by a subclass, which stores the value in mRightDrawable so the getter below can
   * return it.
   */
  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setRightTvDrawable(@Nullable Drawable rightTvDrawable);

  @Nullable
  public Drawable getRightTvDrawable() {
    return mRightTvDrawable;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Takes a nullable Boolean, so a caller can clear the flag back to null instead of false.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_email and builds the typed binding for it.
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated. The view must be the root of a fragment_email
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is checked against the fragment_email layout id, and the result is cast to this
    // type.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
