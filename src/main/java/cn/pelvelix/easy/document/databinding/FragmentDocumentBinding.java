/*
 * Declares the view handles of the document fragment: two recycler views, a text view and the
 * included title bar. It also declares one bindable click listener whose setter a subclass
 * provides. The inflate overloads go through inflateInternal with R.layout.fragment_document and
 * default to DataBindingUtil's default component. bind attaches to a view that was inflated
 * elsewhere.
 */
package cn.pelvelix.easy.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.document.R;

public abstract class FragmentDocumentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFolderList;

  @NonNull
  public final RecyclerView rvRecently;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvRecentlyName;

  /**
   * Set by the subclass setter and returned by getClick; it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Views arrive already resolved; _localFieldCount sizes the base class's tracking of observed
   * fields.
   */
  protected FragmentDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFolderList, RecyclerView rvRecently, TitleBarBinding titleBarRoot,
      TextView tvRecentlyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFolderList = rvFolderList;
    this.rvRecently = rvRecently;
    this.titleBarRoot = titleBarRoot;
    this.tvRecentlyName = tvRecentlyName;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no container layout params.
   */
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, null, false, component);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must come from fragment_document.
   */
  @Deprecated
  public static FragmentDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentBinding)bind(component, view, R.layout.fragment_document);
  }
}
