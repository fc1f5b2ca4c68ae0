/*
 * Declares the typed view fields and six bindable properties for the chat room layout as an
 * abstract ViewDataBinding. Views are handed in through the constructor, while the properties are
 * read here but written by abstract setters left to a concrete subclass. All inflate and bind
 * overloads go through the data binding library's inflateInternal or bind with this layout's id.
 * They supply DataBindingUtil's default component when the caller passes none.
 */
package cn.pelvelix.im.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.im.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final View bottomTopLine;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final EditText chatEidt;

  @NonNull
  public final RelativeLayout chatEidtView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RelativeLayout disabledBotoom;

  @NonNull
  public final TextView disabledDes;

  @NonNull
  public final FrameLayout emojiKeyboard;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView selectPic;

  @NonNull
  public final ImageView smilingFace;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * A nested binding for an included title bar, whose views are reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final ImageView voiceIcon;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected String mLeftText;

  /**
   * A boxed Boolean, so null is a third state distinct from false.
   */
  @Bindable
  protected Boolean mBottomEnable;

  @Bindable
  protected String mStatus;

  /**
   * The binding component, root and _localFieldCount go straight to the ViewDataBinding
   * constructor; the rest are stored as the public view fields.
   */
  protected ActivityChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomTopLine, LinearLayout bottomView, EditText chatEidt, RelativeLayout chatEidtView,
      RecyclerView chatList, RelativeLayout disabledBotoom, TextView disabledDes,
      FrameLayout emojiKeyboard, RelativeLayout rootView, ImageView selectPic,
      ImageView smilingFace, SmartRefreshLayout srlRefresh, TitleBarBinding titleBarRoot,
      ImageView voiceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTopLine = bottomTopLine;
    this.bottomView = bottomView;
    this.chatEidt = chatEidt;
    this.chatEidtView = chatEidtView;
    this.chatList = chatList;
    this.disabledBotoom = disabledBotoom;
    this.disabledDes = disabledDes;
    this.emojiKeyboard = emojiKeyboard;
    this.rootView = rootView;
    this.selectPic = selectPic;
    this.smilingFace = smilingFace;
    this.srlRefresh = srlRefresh;
    this.titleBarRoot = titleBarRoot;
    this.voiceIcon = voiceIcon;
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

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setLeftText(@Nullable String leftText);

  @Nullable
  public String getLeftText() {
    return mLeftText;
  }

  public abstract void setBottomEnable(@Nullable Boolean bottomEnable);

  @Nullable
  public Boolean getBottomEnable() {
    return mBottomEnable;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_chat_room under root, attaching only if attachToRoot is
    // true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached and placing it is
    // left to the caller.
    return ViewDataBinding.<ActivityChatRoomBinding>inflateInternal(inflater, R.layout.activity_chat_room, null, false, component);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind called here is ViewDataBinding's own static method, given this
    // layout's id, and its result is cast to this type.
    return (ActivityChatRoomBinding)bind(component, view, R.layout.activity_chat_room);
  }
}
