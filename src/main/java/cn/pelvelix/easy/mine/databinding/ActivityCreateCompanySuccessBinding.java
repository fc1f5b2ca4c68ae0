/*
 * Resolves the nine child views of the company-creation-success layout into typed fields. inflate
 * creates the view tree and delegates to bind, which checks each required ID in turn and throws on
 * the first one missing. A returned binding therefore has every field set, and nothing in it
 * changes afterwards.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * The IDs header_line and tv2 also appear in the company-creation binding; each binding searches
 * only under its own root, so the shared names do not collide.
 */
public final class ActivityCreateCompanySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final View headerLine;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final AppCompatTextView phoneTv;

  @NonNull
  public final AppCompatTextView qcodeTv;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final AppCompatImageView successIv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView wechatTv;

  /**
   * Private; bind calls it only after every lookup returned non-null.
   */
  private ActivityCreateCompanySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull View headerLine, @NonNull AppCompatTextView messageTv,
      @NonNull AppCompatTextView phoneTv, @NonNull AppCompatTextView qcodeTv,
      @NonNull AppCompatTextView shareTv, @NonNull AppCompatImageView successIv,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView wechatTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLine = headerLine;
    this.messageTv = messageTv;
    this.phoneTv = phoneTv;
    this.qcodeTv = qcodeTv;
    this.shareTv = shareTv;
    this.successIv = successIv;
    this.tv2 = tv2;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_company_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id holding its ID; reaching the end of the
    // block instead means every lookup succeeded.
    missingId: {
      id = R.id.back_btn;
      // Returns null when no view under rootView has this ID. A view of a different class under
      // the ID raises ClassCastException on assignment.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      AppCompatTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qcode_tv;
      AppCompatTextView qcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (qcodeTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      AppCompatTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.success_iv;
      AppCompatImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      AppCompatTextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ActivityCreateCompanySuccessBinding((ConstraintLayout) rootView, backBtn,
          headerLine, messageTv, phoneTv, qcodeTv, shareTv, successIv, tv2, wechatTv);
    }
    // The exception names the first missing ID in lookup order; back_btn is checked first, so it
    // is reported ahead of any other gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
