/*
 * Binds the activity_create_leave layout without data binding: it inflates the layout and looks up
 * 26 descendant views by id into final fields. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and then calls bind. bind requires every one of the views:
 * the first lookup that returns null stops the search and throws a NullPointerException naming
 * that id. The instance is built only after all lookups succeed, and it holds no state beyond
 * these view references.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;
import cn.pelvelix.easy.worker.view.widget.ApprovalView;

/**
 * Holds nothing but the resolved views; it has no variables, listeners or rebind logic.
 */
public final class ActivityCreateLeaveBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout approvalCl;

  @NonNull
  public final ConstraintLayout attachmentCl;

  @NonNull
  public final ConstraintLayout branchCl;

  @NonNull
  public final AppCompatTextView canUpdateTv;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ConstraintLayout leaveCl;

  @NonNull
  public final AppCompatTextView lengthTv;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ConstraintLayout reasonCl;

  @NonNull
  public final AppCompatTextView reasonEt;

  /**
   * Typed as the app's ApprovalView widget, so the lookup for this id must find that type.
   */
  @NonNull
  public final ApprovalView rv;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final ConstraintLayout timeCl;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView typeTv;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded; every field is therefore non-null.
   */
  private ActivityCreateLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout approvalCl, @NonNull ConstraintLayout attachmentCl,
      @NonNull ConstraintLayout branchCl, @NonNull AppCompatTextView canUpdateTv,
      @NonNull AppCompatTextView endTimeTv, @NonNull View headerLine,
      @NonNull ConstraintLayout leaveCl, @NonNull AppCompatTextView lengthTv,
      @NonNull AppCompatTextView levelTv, @NonNull View line1, @NonNull View line2,
      @NonNull Button loginBtn, @NonNull ConstraintLayout reasonCl,
      @NonNull AppCompatTextView reasonEt, @NonNull ApprovalView rv,
      @NonNull AppCompatTextView startTimeTv, @NonNull ConstraintLayout timeCl,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.approvalCl = approvalCl;
    this.attachmentCl = attachmentCl;
    this.branchCl = branchCl;
    this.canUpdateTv = canUpdateTv;
    this.endTimeTv = endTimeTv;
    this.headerLine = headerLine;
    this.leaveCl = leaveCl;
    this.lengthTv = lengthTv;
    this.levelTv = levelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.loginBtn = loginBtn;
    this.reasonCl = reasonCl;
    this.reasonEt = reasonEt;
    this.rv = rv;
    this.startTimeTv = startTimeTv;
    this.timeCl = timeCl;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with it true returns the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_leave, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated activity_create_leave root that is a ConstraintLayout;
   * ViewBindings.findChildViewById searches its descendants for each id.
   */
  @NonNull
  public static ActivityCreateLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Leaving this labelled block early is the failure path; for example, if branch_cl is absent,
    // id still holds R.id.branch_cl when the break jumps to the throw below.
    missingId: {
      id = R.id.approval_cl;
      ConstraintLayout approvalCl = ViewBindings.findChildViewById(rootView, id);
      if (approvalCl == null) {
        break missingId;
      }

      id = R.id.attachment_cl;
      ConstraintLayout attachmentCl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCl == null) {
        break missingId;
      }

      id = R.id.branch_cl;
      ConstraintLayout branchCl = ViewBindings.findChildViewById(rootView, id);
      if (branchCl == null) {
        break missingId;
      }

      id = R.id.can_update_tv;
      AppCompatTextView canUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (canUpdateTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.leave_cl;
      ConstraintLayout leaveCl = ViewBindings.findChildViewById(rootView, id);
      if (leaveCl == null) {
        break missingId;
      }

      id = R.id.length_tv;
      AppCompatTextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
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

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.reason_cl;
      ConstraintLayout reasonCl = ViewBindings.findChildViewById(rootView, id);
      if (reasonCl == null) {
        break missingId;
      }

      id = R.id.reason_et;
      AppCompatTextView reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.rv;
      // findChildViewById is generic, so if the view with this id is not an ApprovalView, the
      // assignment throws ClassCastException rather than returning null.
      ApprovalView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      AppCompatTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_cl;
      ConstraintLayout timeCl = ViewBindings.findChildViewById(rootView, id);
      if (timeCl == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityCreateLeaveBinding((ConstraintLayout) rootView, approvalCl, attachmentCl,
          branchCl, canUpdateTv, endTimeTv, headerLine, leaveCl, lengthTv, levelTv, line1, line2,
          loginBtn, reasonCl, reasonEt, rv, startTimeTv, timeCl, tv, tv1, tv2, tv3, tv4, tv5, tv6,
          tv7, typeTv);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
