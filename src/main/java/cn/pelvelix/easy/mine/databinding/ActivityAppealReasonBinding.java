/*
 * Binds the appeal-reason layout: a ConstraintLayout root holding an EditText, a RecyclerView,
 * three TextViews and two plain Views. The inflate methods create the hierarchy from
 * R.layout.activity_appeal_reason and pass it to bind. bind resolves the seven child ids in a
 * fixed order and builds the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityAppealReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  /**
   * viewBottom and viewGray are typed only as View, so any view class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewGray;

  /**
   * Called only by bind, with all seven children already checked for null.
   */
  private ActivityAppealReasonBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull RecyclerView rvImg, @NonNull TextView tvImgNum, @NonNull TextView tvReason,
      @NonNull TextView tvSubmit, @NonNull View viewBottom, @NonNull View viewGray) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.rvImg = rvImg;
    this.tvImgNum = tvImgNum;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
    this.viewBottom = viewBottom;
    this.viewGray = viewGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while false keeps the
    // inflated root as the return value.
    View root = inflater.inflate(R.layout.activity_appeal_reason, parent, false);
    // addView is called without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root may come from anywhere, but it must be a ConstraintLayout containing et_reason,
   * rv_img, tv_img_num, tv_reason, tv_submit, view_bottom and view_gray.
   */
  @NonNull
  public static ActivityAppealReasonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_gray;
      View viewGray = ViewBindings.findChildViewById(rootView, id);
      if (viewGray == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // when all children were found.
      return new ActivityAppealReasonBinding((ConstraintLayout) rootView, etReason, rvImg, tvImgNum,
          tvReason, tvSubmit, viewBottom, viewGray);
    }
    // The failing id is turned back into its resource name for the message. For example, a missing
    // rv_img yields a message ending in id/rv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
