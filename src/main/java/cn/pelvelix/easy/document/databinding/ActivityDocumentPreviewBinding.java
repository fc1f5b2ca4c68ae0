/*
 * Declares the typed view handles and the two bindable variables, click and leftDrawable, of the
 * document preview layout, and leaves their setters abstract for a subclass to implement. The
 * inflate overloads all end in inflateInternal with R.layout.activity_document_preview. The bind
 * overloads attach to a view that was already inflated. The overloads that take no component pass
 * DataBindingUtil's default component. The views are fixed at construction, while mClick and
 * mLeftDrawable change through the setters and are read back by the getters.
 */
package cn.pelvelix.easy.document.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.document.R;

public abstract class ActivityDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btDownload;

  @NonNull
  public final Button btOpen;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvFileDes;

  @NonNull
  public final TextView tvFileName;

  /**
   * Stored by the subclass setter and returned unchanged by getClick; it is null until a listener
   * is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  /**
   * Receives views the subclass has already resolved from the layout; _localFieldCount tells the
   * base class how many observed fields it tracks.
   */
  protected ActivityDocumentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDownload, Button btOpen, ImageView ivFileType,
      TitleBarBinding titleBarRoot, TextView tvFileDes, TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDownload = btDownload;
    this.btOpen = btOpen;
    this.ivFileType = ivFileType;
    this.titleBarRoot = titleBarRoot;
    this.tvFileDes = tvFileDes;
    this.tvFileName = tvFileName;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  /**
   * root supplies layout params even when attachToRoot is false; the returned binding holds the
   * new view tree.
   */
  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentPreviewBinding>inflateInternal(inflater, R.layout.activity_document_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentPreviewBinding>inflateInternal(inflater, R.layout.activity_document_preview, null, false, component);
  }

  @NonNull
  public static ActivityDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must come from activity_document_preview.
   */
  @Deprecated
  public static ActivityDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocumentPreviewBinding)bind(component, view, R.layout.activity_document_preview);
  }
}
