/*
 * Binds the dialog_logistics_submit_success layout, giving typed access to its ten named views.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and then pass it to
 * bind. bind can also wrap a view inflated elsewhere. bind resolves the views one by one in a
 * fixed order and gives up at the first absent one by throwing, so a returned object always has
 * every field set. The root, returned by getRoot, must be a ConstraintLayout.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class DialogLogisticsSubmitSuccessBinding implements ViewBinding {
  /**
   * Dialog root. bind fills it by casting the given view, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView closeTv;

  /**
   * A RelativeLayout container located by id. It is a field separate from the root, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStateImg;

  @NonNull
  public final RelativeLayout rlTradeResult;

  @NonNull
  public final AppCompatImageView topBgIv;

  @NonNull
  public final TextView tvTradePrice;

  @NonNull
  public final TextView tvTradeQuantity;

  /**
   * Private, so instances exist only after bind has found every view. The arguments follow the
   * same order as the lookups in bind.
   */
  private DialogLogisticsSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView closeTv, @NonNull RelativeLayout contentView,
      @NonNull AppCompatTextView dialogContent, @NonNull AppCompatTextView dialogTitle,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivStateImg,
      @NonNull RelativeLayout rlTradeResult, @NonNull AppCompatImageView topBgIv,
      @NonNull TextView tvTradePrice, @NonNull TextView tvTradeQuantity) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.contentView = contentView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.ivStateImg = ivStateImg;
    this.rlTradeResult = rlTradeResult;
    this.topBgIv = topBgIv;
    this.tvTradePrice = tvTradePrice;
    this.tvTradeQuantity = tvTradeQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogisticsSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogisticsSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. When attachToParent is true, addView below does it, and
    // parent must then be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logistics_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Note the order: the root is added to parent before bind runs. If a view is missing, the
    // exception propagates after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogLogisticsSubmitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, from close_tv through tv_trade_quantity. For example, with
      // close_tv present and content_view absent, the block is left with id equal to
      // R.id.content_view, and no later view is searched for.
      id = R.id.close_tv;
      AppCompatTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The declared type of the local sets the expected class. If a view with this id is not an
      // ImageView, the assignment throws ClassCastException instead of reaching the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_state_img;
      AppCompatImageView ivStateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateImg == null) {
        break missingId;
      }

      id = R.id.rl_trade_result;
      RelativeLayout rlTradeResult = ViewBindings.findChildViewById(rootView, id);
      if (rlTradeResult == null) {
        break missingId;
      }

      id = R.id.top_bg_iv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.tv_trade_price;
      // The price and quantity views are typed as plain TextView, while the title and content
      // views are AppCompatTextView, so each id must point at a view of its matching class.
      TextView tvTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePrice == null) {
        break missingId;
      }

      id = R.id.tv_trade_quantity;
      TextView tvTradeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeQuantity == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root is cast, not searched for.
      return new DialogLogisticsSubmitSuccessBinding((ConstraintLayout) rootView, closeTv,
          contentView, dialogContent, dialogTitle, ivClose, ivStateImg, rlTradeResult, topBgIv,
          tvTradePrice, tvTradeQuantity);
    }
    // Maps the id of the first missing view back to its resource name for the message. A layout
    // missing only tv_trade_quantity yields a message ending in id/tv_trade_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
