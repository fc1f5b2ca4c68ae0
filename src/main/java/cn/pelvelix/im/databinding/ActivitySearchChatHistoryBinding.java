/*
 * Declares the typed view handles and the bindable click listener for the
 * activity_search_chat_history layout, along with the static entry points that create a binding
 * for it. The inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass the layout ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass implements setClick
 * and fills the final view fields through the protected constructor, after it has looked the views
 * up.
 */
package cn.pelvelix.im.databinding;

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

import cn.pelvelix.im.R;
import cn.pelvelix.im.view.widget.ClearEditText;

public abstract class ActivitySearchChatHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Written only by the subclass's setClick and read back by getClick, so it stays null until
   * setClick runs.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Takes views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding tracks, and the subclass passes 0 here.
   */
  protected ActivitySearchChatHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEmpty, ConstraintLayout clSearch, ImageView emptyIcon,
      TextView emptyTitle, ClearEditText etSearch, RecyclerView rvSearchResult, TextView tvCancel,
      TextView tvDate, TextView tvSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.clSearch = clSearch;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.etSearch = etSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvSearchTitle = tvSearchTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its ID. The result type comes from the assignment target, with no
    // explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_chat_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchChatHistoryBinding>inflateInternal(inflater, R.layout.activity_search_chat_history, null, false, component);
  }

  public static ActivitySearchChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchChatHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from activity_search_chat_history. The cast assumes
    // the library returns this binding type for that layout ID.
    return (ActivitySearchChatHistoryBinding)bind(component, view, R.layout.activity_search_chat_history);
  }
}
