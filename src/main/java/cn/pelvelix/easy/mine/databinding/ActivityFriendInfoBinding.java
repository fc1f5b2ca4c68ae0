/*
 * Wraps the activity_friend_info layout, whose root is a ScrollView, in an object that exposes 46
 * views from the tree as final public fields. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every id in a fixed order and builds the object only when all of them are
 * found. Otherwise it throws an exception that names the first absent id. The object holds no
 * state beyond these references into the tree it was built from.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityFriendInfoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it received, so
   * it is that same object and not a copy or a new view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout applyComment;

  @NonNull
  public final ConstraintLayout applySource;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final RelativeLayout branchRl;

  @NonNull
  public final TextView branchTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final RelativeLayout companyRl;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final LinearLayoutCompat connectionLl;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final RelativeLayout contactRl;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final RelativeLayout emailRl;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LinearLayoutCompat identityLl;

  /**
   * line through line4 are declared as plain View, so any widget class under those ids is
   * accepted. Their lookups in bind can fail only when the id is absent, never on type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout mobileRl;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * noteTv is the only text field declared as AppCompatTextView. Because bind assigns the lookup
   * result to this type, a plain TextView under note_tv would make bind throw ClassCastException
   * instead of the missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatTextView noteTv;

  @NonNull
  public final RelativeLayout postRl;

  @NonNull
  public final TextView postTv;

  @NonNull
  public final Button refuseBtn;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ConstraintLayout signCl;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final TextView sourceTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ConstraintLayout targetCl;

  @NonNull
  public final TextView targetTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSource;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The constructor itself only stores references and performs no checks.
   */
  private ActivityFriendInfoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout applyComment, @NonNull ConstraintLayout applySource,
      @NonNull TextView areaTv, @NonNull RelativeLayout branchRl, @NonNull TextView branchTv,
      @NonNull TextView commentTv, @NonNull RelativeLayout companyRl, @NonNull TextView companyTv,
      @NonNull LinearLayoutCompat connectionLl, @NonNull LinearLayout contactLayout,
      @NonNull RelativeLayout contactRl, @NonNull TextView contactTv,
      @NonNull ConstraintLayout detailCl, @NonNull RelativeLayout emailRl, @NonNull TextView emailTv,
      @NonNull ImageView headerIv, @NonNull LinearLayoutCompat identityLl, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull RelativeLayout mobileRl, @NonNull TextView mobileTv, @NonNull TextView nickNameTv,
      @NonNull AppCompatTextView noteTv, @NonNull RelativeLayout postRl, @NonNull TextView postTv,
      @NonNull Button refuseBtn, @NonNull Button sendBtn, @NonNull ConstraintLayout signCl,
      @NonNull TextView signTv, @NonNull TextView sourceTv, @NonNull TextView statusTv,
      @NonNull ConstraintLayout targetCl, @NonNull TextView targetTv, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvComment, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.applyComment = applyComment;
    this.applySource = applySource;
    this.areaTv = areaTv;
    this.branchRl = branchRl;
    this.branchTv = branchTv;
    this.commentTv = commentTv;
    this.companyRl = companyRl;
    this.companyTv = companyTv;
    this.connectionLl = connectionLl;
    this.contactLayout = contactLayout;
    this.contactRl = contactRl;
    this.contactTv = contactTv;
    this.detailCl = detailCl;
    this.emailRl = emailRl;
    this.emailTv = emailTv;
    this.headerIv = headerIv;
    this.identityLl = identityLl;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.mobileRl = mobileRl;
    this.mobileTv = mobileTv;
    this.nickNameTv = nickNameTv;
    this.noteTv = noteTv;
    this.postRl = postRl;
    this.postTv = postTv;
    this.refuseBtn = refuseBtn;
    this.sendBtn = sendBtn;
    this.signCl = signCl;
    this.signTv = signTv;
    this.sourceTv = sourceTv;
    this.statusTv = statusTv;
    this.targetCl = targetCl;
    this.targetTv = targetTv;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvComment = tvComment;
    this.tvSource = tvSource;
  }

  /**
   * Returns the exact ScrollView that bind received, whether it came from inflate or from the
   * caller. An activity typically passes it to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without layout parameters from a container and is
   * attached nowhere. The caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than the
    // parent, and bind needs that root. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_friend_info, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent. With a
    // null parent, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including one inflated elsewhere. The
   * root itself must be a ScrollView or the final cast throws ClassCastException.
   * ViewBindings.findChildViewById searches below the root, so an id carried only by the root view
   * is not found.
   */
  @NonNull
  public static ActivityFriendInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id at the
    // value that failed. Leaving the block is the only way to reach the throw below. Lookups run
    // in the order listed, so if both line2 and tv5 are absent, the message names line2 and tv5 is
    // never searched.
    missingId: {
      id = R.id.apply_comment;
      ConstraintLayout applyComment = ViewBindings.findChildViewById(rootView, id);
      if (applyComment == null) {
        break missingId;
      }

      id = R.id.apply_source;
      ConstraintLayout applySource = ViewBindings.findChildViewById(rootView, id);
      if (applySource == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.branch_rl;
      RelativeLayout branchRl = ViewBindings.findChildViewById(rootView, id);
      if (branchRl == null) {
        break missingId;
      }

      id = R.id.branch_tv;
      TextView branchTv = ViewBindings.findChildViewById(rootView, id);
      if (branchTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.company_rl;
      RelativeLayout companyRl = ViewBindings.findChildViewById(rootView, id);
      if (companyRl == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.connection_ll;
      LinearLayoutCompat connectionLl = ViewBindings.findChildViewById(rootView, id);
      if (connectionLl == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contact_rl;
      RelativeLayout contactRl = ViewBindings.findChildViewById(rootView, id);
      if (contactRl == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.detail_cl;
      ConstraintLayout detailCl = ViewBindings.findChildViewById(rootView, id);
      if (detailCl == null) {
        break missingId;
      }

      id = R.id.email_rl;
      RelativeLayout emailRl = ViewBindings.findChildViewById(rootView, id);
      if (emailRl == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.identity_ll;
      LinearLayoutCompat identityLl = ViewBindings.findChildViewById(rootView, id);
      if (identityLl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.mobile_rl;
      RelativeLayout mobileRl = ViewBindings.findChildViewById(rootView, id);
      if (mobileRl == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.note_tv;
      AppCompatTextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.post_rl;
      RelativeLayout postRl = ViewBindings.findChildViewById(rootView, id);
      if (postRl == null) {
        break missingId;
      }

      id = R.id.post_tv;
      TextView postTv = ViewBindings.findChildViewById(rootView, id);
      if (postTv == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sign_cl;
      ConstraintLayout signCl = ViewBindings.findChildViewById(rootView, id);
      if (signCl == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.target_cl;
      ConstraintLayout targetCl = ViewBindings.findChildViewById(rootView, id);
      if (targetCl == null) {
        break missingId;
      }

      id = R.id.target_tv;
      TextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null, so every field meets its @NonNull
      // declaration.
      return new ActivityFriendInfoBinding((ScrollView) rootView, applyComment, applySource,
          areaTv, branchRl, branchTv, commentTv, companyRl, companyTv, connectionLl, contactLayout,
          contactRl, contactTv, detailCl, emailRl, emailTv, headerIv, identityLl, line, line1,
          line2, line3, line4, mobileRl, mobileTv, nickNameTv, noteTv, postRl, postTv, refuseBtn,
          sendBtn, signCl, signTv, sourceTv, statusTv, targetCl, targetTv, tv1, tv3, tv4, tv5, tv6,
          tv7, tv8, tv9, tvComment, tvSource);
    }
    // getResourceName turns the numeric id back into its full name in package:type/entry form,
    // ending for example in id/tv5, so the message shows which layout id was absent. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends by calling bind, this exception also escapes from both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
