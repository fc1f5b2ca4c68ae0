/*
 * Wraps the inflated activity_bind_company layout with a typed reference to each required child
 * view under a ConstraintLayout root. inflate delegates to bind, which resolves each id in a fixed
 * order and throws on the first one not found, so a constructed binding holds no null view. One
 * field, mainContent, is not looked up at all: bind takes it from the root itself, so it and
 * getRoot return the same object.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityBindCompanyBinding implements ViewBinding {
  /**
   * Also exposed as mainContent, since bind passes the same cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final AppCompatEditText etCompanyName;

  @NonNull
  public final AppCompatEditText etRealName;

  @NonNull
  public final ImageView hornIv;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final ImageView ivLada;

  /**
   * Not a child lookup; bind assigns the root view cast to ConstraintLayout, so this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RelativeLayout mineIdcard;

  @NonNull
  public final RelativeLayout mineUserinfoImg;

  @NonNull
  public final RelativeLayout rlCompanyHintContainer;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView templateSampleTv;

  @NonNull
  public final ImageView tipCloseIv;

  @NonNull
  public final RelativeLayout topTipRl;

  @NonNull
  public final TextView tvCommitHint;

  @NonNull
  public final TextView tvIdcardTitle;

  @NonNull
  public final TextView tvRealNameTitle;

  /**
   * Called only from bind once all eighteen child lookups have succeeded, so none of these
   * arguments is null.
   */
  private ActivityBindCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull TextView downloadTitle, @NonNull TextView downloadTv,
      @NonNull AppCompatEditText etCompanyName, @NonNull AppCompatEditText etRealName,
      @NonNull ImageView hornIv, @NonNull ImageView ivColse, @NonNull ImageView ivLada,
      @NonNull ConstraintLayout mainContent, @NonNull RelativeLayout mineIdcard,
      @NonNull RelativeLayout mineUserinfoImg, @NonNull RelativeLayout rlCompanyHintContainer,
      @NonNull RecyclerView rvPhotoList, @NonNull TextView templateSampleTv,
      @NonNull ImageView tipCloseIv, @NonNull RelativeLayout topTipRl,
      @NonNull TextView tvCommitHint, @NonNull TextView tvIdcardTitle,
      @NonNull TextView tvRealNameTitle) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.downloadTitle = downloadTitle;
    this.downloadTv = downloadTv;
    this.etCompanyName = etCompanyName;
    this.etRealName = etRealName;
    this.hornIv = hornIv;
    this.ivColse = ivColse;
    this.ivLada = ivLada;
    this.mainContent = mainContent;
    this.mineIdcard = mineIdcard;
    this.mineUserinfoImg = mineUserinfoImg;
    this.rlCompanyHintContainer = rlCompanyHintContainer;
    this.rvPhotoList = rvPhotoList;
    this.templateSampleTv = templateSampleTv;
    this.tipCloseIv = tipCloseIv;
    this.topTipRl = topTipRl;
    this.tvCommitHint = tvCommitHint;
    this.tvIdcardTitle = tvIdcardTitle;
    this.tvRealNameTitle = tvRealNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the failed view; for
    // example, with horn_iv absent, the five lookups before it succeed and the message names
    // horn_iv.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches under rootView, and the result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // taking the missing-id path.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      AppCompatEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_realName;
      AppCompatEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.horn_iv;
      ImageView hornIv = ViewBindings.findChildViewById(rootView, id);
      if (hornIv == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.iv_lada;
      ImageView ivLada = ViewBindings.findChildViewById(rootView, id);
      if (ivLada == null) {
        break missingId;
      }

      // Casts the root directly without updating id; if rootView is not a ConstraintLayout this
      // throws ClassCastException here, before the later lookups run, and the missing-id message
      // is never built.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.mine_idcard;
      RelativeLayout mineIdcard = ViewBindings.findChildViewById(rootView, id);
      if (mineIdcard == null) {
        break missingId;
      }

      id = R.id.mine_userinfo_img;
      RelativeLayout mineUserinfoImg = ViewBindings.findChildViewById(rootView, id);
      if (mineUserinfoImg == null) {
        break missingId;
      }

      id = R.id.rl_company_hint_container;
      RelativeLayout rlCompanyHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyHintContainer == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.template_sample_tv;
      TextView templateSampleTv = ViewBindings.findChildViewById(rootView, id);
      if (templateSampleTv == null) {
        break missingId;
      }

      id = R.id.tip_close_iv;
      ImageView tipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (tipCloseIv == null) {
        break missingId;
      }

      id = R.id.top_tip_rl;
      RelativeLayout topTipRl = ViewBindings.findChildViewById(rootView, id);
      if (topTipRl == null) {
        break missingId;
      }

      id = R.id.tv_commit_hint;
      TextView tvCommitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitHint == null) {
        break missingId;
      }

      id = R.id.tv_idcard_title;
      TextView tvIdcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_name_title;
      TextView tvRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView is cast again and passed both as
      // the root and, through mainContent, as a separate field.
      return new ActivityBindCompanyBinding((ConstraintLayout) rootView, btSubmit, downloadTitle,
          downloadTv, etCompanyName, etRealName, hornIv, ivColse, ivLada, mainContent, mineIdcard,
          mineUserinfoImg, rlCompanyHintContainer, rvPhotoList, templateSampleTv, tipCloseIv,
          topTipRl, tvCommitHint, tvIdcardTitle, tvRealNameTitle);
    }
    // getResourceName maps the numeric id back to its resource name, so the exception names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Later missing ids are not reported, since the block exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
