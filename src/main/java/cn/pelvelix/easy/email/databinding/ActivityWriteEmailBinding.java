/*
 * Declares the binding for the write-email layout. It holds final references to 30 views: a
 * button, a header layout, a subject field, image views, a rich-text editor, an attachment list,
 * three tag flow layouts, text views and plain divider views. It declares a single bindable value,
 * a click listener, and has no included layout. The static inflate and bind helpers tie it to
 * activity_write_email, using the default binding component when none is passed.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.view.widget.EditTextWithScrollView;
import cn.pelvelix.easy.email.R;
import cn.pelvelix.easy.email.view.widget.flowlayout.TagFlowLayout;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ActivityWriteEmailBinding extends ViewDataBinding {
  /**
   * All view fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btSwitchEmail;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etTheme;

  @NonNull
  public final ImageView ivAddBcopy;

  @NonNull
  public final ImageView ivAddCopy;

  @NonNull
  public final ImageView ivAddReceive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivShowCopy;

  /**
   * RichEditor is the editor widget from the jp.wasabeef.richeditor library.
   */
  @NonNull
  public final RichEditor richEditor;

  @NonNull
  public final RecyclerView rvAttach;

  /**
   * The three TagFlowLayout fields come from this module's own flow layout widget.
   */
  @NonNull
  public final TagFlowLayout tflBcopy;

  @NonNull
  public final TagFlowLayout tflCopy;

  @NonNull
  public final TagFlowLayout tflReceive;

  @NonNull
  public final TextView tvAttachSize;

  @NonNull
  public final TextView tvBcopyTitle;

  @NonNull
  public final TextView tvCopyTitle;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailName;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvThemeTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Holds the last listener given to setClick. Which views receive it is decided by the
   * implementing class.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Each view arrives positionally, so a subclass must pass them in exactly this order. A swapped
   * pair of the same type would compile but bind the wrong views.
   */
  protected ActivityWriteEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSwitchEmail, ConstraintLayout clTitle, EditTextWithScrollView etTheme,
      ImageView ivAddBcopy, ImageView ivAddCopy, ImageView ivAddReceive, ImageView ivClose,
      ImageView ivFile, ImageView ivHead, ImageView ivImg, ImageView ivShowCopy,
      RichEditor richEditor, RecyclerView rvAttach, TagFlowLayout tflBcopy, TagFlowLayout tflCopy,
      TagFlowLayout tflReceive, TextView tvAttachSize, TextView tvBcopyTitle, TextView tvCopyTitle,
      TextView tvEmailAddress, TextView tvEmailName, TextView tvReceiveTitle, TextView tvSend,
      TextView tvThemeTitle, View viewDivider, View viewLine0, View viewLine1, View viewLine2,
      View viewLine3, View viewLine4) {
    // _localFieldCount tells the base class how many child objects this binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSwitchEmail = btSwitchEmail;
    this.clTitle = clTitle;
    this.etTheme = etTheme;
    this.ivAddBcopy = ivAddBcopy;
    this.ivAddCopy = ivAddCopy;
    this.ivAddReceive = ivAddReceive;
    this.ivClose = ivClose;
    this.ivFile = ivFile;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.ivShowCopy = ivShowCopy;
    this.richEditor = richEditor;
    this.rvAttach = rvAttach;
    this.tflBcopy = tflBcopy;
    this.tflCopy = tflCopy;
    this.tflReceive = tflReceive;
    this.tvAttachSize = tvAttachSize;
    this.tvBcopyTitle = tvBcopyTitle;
    this.tvCopyTitle = tvCopyTitle;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailName = tvEmailName;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSend = tvSend;
    this.tvThemeTitle = tvThemeTitle;
    this.viewDivider = viewDivider;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Abstract, so the storing of the value and the scheduling of a rebind are left to the
   * implementing class.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityWriteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteEmailBinding>inflateInternal(inflater, R.layout.activity_write_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. The caller has to attach the returned root
   * view.
   */
  @NonNull
  public static ActivityWriteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWriteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteEmailBinding>inflateInternal(inflater, R.layout.activity_write_email, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The lookup is keyed to activity_write_email, so the
   * view must come from that layout.
   */
  public static ActivityWriteEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component to ViewDataBinding.bind instead of the default one.
   */
  @Deprecated
  public static ActivityWriteEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWriteEmailBinding)bind(component, view, R.layout.activity_write_email);
  }
}
