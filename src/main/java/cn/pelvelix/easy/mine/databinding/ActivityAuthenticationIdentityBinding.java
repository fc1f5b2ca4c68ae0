/*
 * Wraps the inflated activity_authentication_identity layout and holds a typed reference to each
 * required child view, including a nested CommonHeaderBinding for the included header. Both
 * inflate overloads end in bind, and bind can also be called on a view tree the caller already
 * has. bind resolves every id in a fixed order and builds the instance only after all lookups
 * succeed, so a constructed binding never holds a null view. The private constructor stores the
 * references once in final fields.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.databinding.CommonHeaderBinding;
import cn.pelvelix.easy.mine.R;

public final class ActivityAuthenticationIdentityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to RelativeLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cameraRes;

  @NonNull
  public final EditText cardNumEt;

  @NonNull
  public final TextView cardNumTitle;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final TextView confirmInfo;

  @NonNull
  public final RelativeLayout contentInputView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView frontDes;

  @NonNull
  public final ImageView frontIdCard;

  @NonNull
  public final LinearLayout idCardDes;

  @NonNull
  public final LinearLayout idCardView;

  @NonNull
  public final ImageView pageTopIcon;

  @NonNull
  public final EditText realNameEt;

  @NonNull
  public final TextView realNameTitle;

  @NonNull
  public final TextView remindRes;

  @NonNull
  public final TextView reverseDes;

  @NonNull
  public final ImageView reverseIdCard;

  /**
   * Holds a binding for the included header rather than the raw view; bind builds it from the view
   * found under the top_view id.
   */
  @NonNull
  public final CommonHeaderBinding topView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the NonNull marks
   * hold for each argument.
   */
  private ActivityAuthenticationIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cameraRes, @NonNull EditText cardNumEt, @NonNull TextView cardNumTitle,
      @NonNull TextView cardViewTitle, @NonNull TextView confirmInfo,
      @NonNull RelativeLayout contentInputView, @NonNull RelativeLayout contentView,
      @NonNull View firstLine, @NonNull TextView frontDes, @NonNull ImageView frontIdCard,
      @NonNull LinearLayout idCardDes, @NonNull LinearLayout idCardView,
      @NonNull ImageView pageTopIcon, @NonNull EditText realNameEt,
      @NonNull TextView realNameTitle, @NonNull TextView remindRes, @NonNull TextView reverseDes,
      @NonNull ImageView reverseIdCard, @NonNull CommonHeaderBinding topView) {
    this.rootView = rootView;
    this.cameraRes = cameraRes;
    this.cardNumEt = cardNumEt;
    this.cardNumTitle = cardNumTitle;
    this.cardViewTitle = cardViewTitle;
    this.confirmInfo = confirmInfo;
    this.contentInputView = contentInputView;
    this.contentView = contentView;
    this.firstLine = firstLine;
    this.frontDes = frontDes;
    this.frontIdCard = frontIdCard;
    this.idCardDes = idCardDes;
    this.idCardView = idCardView;
    this.pageTopIcon = pageTopIcon;
    this.realNameEt = realNameEt;
    this.realNameTitle = realNameTitle;
    this.remindRes = remindRes;
    this.reverseDes = reverseDes;
    this.reverseIdCard = reverseIdCard;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the attach happens in the next step; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_authentication_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationIdentityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found; for example, if front_des is absent, the eight lookups from camera_res to
    // first_line succeed and id ends as R.id.front_des.
    missingId: {
      id = R.id.camera_res;
      // findChildViewById searches below rootView for the id, and the result is cast to the
      // declared type on assignment, so a view of another class under this id raises
      // ClassCastException instead of reaching the missing-id path.
      TextView cameraRes = ViewBindings.findChildViewById(rootView, id);
      if (cameraRes == null) {
        break missingId;
      }

      id = R.id.card_num_et;
      EditText cardNumEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumEt == null) {
        break missingId;
      }

      id = R.id.card_num_title;
      TextView cardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTitle == null) {
        break missingId;
      }

      id = R.id.card_view_title;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.confirm_info;
      TextView confirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmInfo == null) {
        break missingId;
      }

      id = R.id.content_input_view;
      RelativeLayout contentInputView = ViewBindings.findChildViewById(rootView, id);
      if (contentInputView == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.front_des;
      TextView frontDes = ViewBindings.findChildViewById(rootView, id);
      if (frontDes == null) {
        break missingId;
      }

      id = R.id.front_id_card;
      ImageView frontIdCard = ViewBindings.findChildViewById(rootView, id);
      if (frontIdCard == null) {
        break missingId;
      }

      id = R.id.id_card_des;
      LinearLayout idCardDes = ViewBindings.findChildViewById(rootView, id);
      if (idCardDes == null) {
        break missingId;
      }

      id = R.id.id_card_view;
      LinearLayout idCardView = ViewBindings.findChildViewById(rootView, id);
      if (idCardView == null) {
        break missingId;
      }

      id = R.id.page_top_icon;
      ImageView pageTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTopIcon == null) {
        break missingId;
      }

      id = R.id.real_name_et;
      EditText realNameEt = ViewBindings.findChildViewById(rootView, id);
      if (realNameEt == null) {
        break missingId;
      }

      id = R.id.real_name_title;
      TextView realNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (realNameTitle == null) {
        break missingId;
      }

      id = R.id.remind_res;
      TextView remindRes = ViewBindings.findChildViewById(rootView, id);
      if (remindRes == null) {
        break missingId;
      }

      id = R.id.reverse_des;
      TextView reverseDes = ViewBindings.findChildViewById(rootView, id);
      if (reverseDes == null) {
        break missingId;
      }

      id = R.id.reverse_id_card;
      ImageView reverseIdCard = ViewBindings.findChildViewById(rootView, id);
      if (reverseIdCard == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to CommonHeaderBinding.bind, which builds
      // the nested binding for that included layout.
      CommonHeaderBinding binding_topView = CommonHeaderBinding.bind(topView);

      // Reached only when all nineteen lookups succeeded; the root cast happens here, so a wrong
      // root type shows up as ClassCastException only after every child was found.
      return new ActivityAuthenticationIdentityBinding((RelativeLayout) rootView, cameraRes,
          cardNumEt, cardNumTitle, cardViewTitle, confirmInfo, contentInputView, contentView,
          firstLine, frontDes, frontIdCard, idCardDes, idCardView, pageTopIcon, realNameEt,
          realNameTitle, remindRes, reverseDes, reverseIdCard, binding_topView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when later ids are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
