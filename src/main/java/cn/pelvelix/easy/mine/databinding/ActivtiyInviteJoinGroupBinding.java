/*
 * Wraps the activtiy_invite_join_group layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and end in bind, and
 * bind can also be called directly on a view that is already inflated. bind looks up ten views by
 * id in a fixed order, turns the included sub-layout into its own nested binding, and passes
 * everything to the private constructor. If any view is absent it throws, so a caller never
 * receives an object with a null field. After construction the object only holds references.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivtiyInviteJoinGroupBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot. bind fills it by casting the
   * view it was given, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object, not a plain view, so views inside the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutCodeInviteJoinGroupBinding include;

  @NonNull
  public final LinearLayoutCompat phoneLl;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final LinearLayoutCompat qqLl;

  @NonNull
  public final AppCompatTextView qqTv;

  @NonNull
  public final LinearLayoutCompat shareLl;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final LinearLayoutCompat wechatLl;

  @NonNull
  public final AppCompatTextView wechatTv;

  /**
   * Private, so the only way to get an instance is through bind, and only after every required
   * view was found. Each argument is stored as passed.
   */
  private ActivtiyInviteJoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCodeInviteJoinGroupBinding include, @NonNull LinearLayoutCompat phoneLl,
      @NonNull AppCompatTextView phoneTv, @NonNull LinearLayoutCompat qqLl,
      @NonNull AppCompatTextView qqTv, @NonNull LinearLayoutCompat shareLl,
      @NonNull AppCompatTextView shareTv, @NonNull AppCompatTextView tv2,
      @NonNull LinearLayoutCompat wechatLl, @NonNull AppCompatTextView wechatTv) {
    this.rootView = rootView;
    this.include = include;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.qqLl = qqLl;
    this.qqTv = qqTv;
    this.shareLl = shareLl;
    this.shareTv = shareTv;
    this.tv2 = tv2;
    this.wechatLl = wechatLl;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyInviteJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, because parent.addView would
   * then throw NullPointerException.
   */
  @NonNull
  public static ActivtiyInviteJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so parent only supplies layout parameters during
    // inflation. Attaching, when requested, is done separately by addView in the next step.
    View root = inflater.inflate(R.layout.activtiy_invite_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout that lacks any required id fails at
    // inflation time with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivtiyInviteJoinGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The order of the checks decides which id gets reported. For example, if include exists but
      // phone_ll does not, id holds R.id.phone_ll when the block is left, and none of the later
      // views are looked up.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include view is found, before any of the
      // remaining lookups. Anything its bind throws therefore surfaces before later ids are
      // checked.
      LayoutCodeInviteJoinGroupBinding binding_include = LayoutCodeInviteJoinGroupBinding.bind(include);

      id = R.id.phone_ll;
      LinearLayoutCompat phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qq_ll;
      LinearLayoutCompat qqLl = ViewBindings.findChildViewById(rootView, id);
      if (qqLl == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      AppCompatTextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      LinearLayoutCompat shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      LinearLayoutCompat wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      AppCompatTextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView itself is never looked up by id; it
      // is cast to the layout's root type.
      return new ActivtiyInviteJoinGroupBinding((ConstraintLayout) rootView, binding_include,
          phoneLl, phoneTv, qqLl, qqTv, shareLl, shareTv, tv2, wechatLl, wechatTv);
    }
    // Turns the numeric id left in id into its resource name, so the message names the view. For
    // example, if only the last view is absent, the message ends in id/wechat_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
