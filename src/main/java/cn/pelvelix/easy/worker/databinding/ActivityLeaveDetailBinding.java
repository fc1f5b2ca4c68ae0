/*
 * Wraps the activity_leave_detail layout in one object that holds a typed, non-null reference to
 * each of its thirty-three child views listed below. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every child by id, stops at the first one it cannot find and throws, and
 * calls the private constructor only when all are present. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ActivityLeaveDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is private and reached only through getRoot, while every
   * child below it is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addSubmitTv;

  @NonNull
  public final RecyclerView approvalRv;

  @NonNull
  public final RecyclerView attachmentRv;

  @NonNull
  public final AppCompatTextView button1;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView codeTv;

  @NonNull
  public final AppCompatTextView departmentTv;

  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatImageView headerIv;

  @NonNull
  public final View headerLine;

  @NonNull
  public final View headerLine1;

  @NonNull
  public final AppCompatTextView lengthTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout noteCl;

  /**
   * Unlike the other text fields this one is typed as plain TextView, so bind accepts any TextView
   * subclass at note_tv1.
   */
  @NonNull
  public final TextView noteTv1;

  @NonNull
  public final AppCompatTextView reasonTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final LinearLayoutCompat statusLl;

  @NonNull
  public final AppCompatTextView submitTimeTv;

  @NonNull
  public final AppCompatTextView submitTv;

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
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView typeTv;

  private ActivityLeaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addSubmitTv, @NonNull RecyclerView approvalRv,
      @NonNull RecyclerView attachmentRv, @NonNull AppCompatTextView button1,
      @NonNull AppCompatTextView button2, @NonNull AppCompatTextView codeTv,
      @NonNull AppCompatTextView departmentTv, @NonNull ConstraintLayout detailCl,
      @NonNull AppCompatTextView endTimeTv, @NonNull AppCompatImageView headerIv,
      @NonNull View headerLine, @NonNull View headerLine1, @NonNull AppCompatTextView lengthTv,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout noteCl,
      @NonNull TextView noteTv1, @NonNull AppCompatTextView reasonTv, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView startTimeTv, @NonNull LinearLayoutCompat statusLl,
      @NonNull AppCompatTextView submitTimeTv, @NonNull AppCompatTextView submitTv,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv7, @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tv9,
      @NonNull AppCompatTextView typeTv) {
    this.rootView = rootView;
    this.addSubmitTv = addSubmitTv;
    this.approvalRv = approvalRv;
    this.attachmentRv = attachmentRv;
    this.button1 = button1;
    this.button2 = button2;
    this.codeTv = codeTv;
    this.departmentTv = departmentTv;
    this.detailCl = detailCl;
    this.endTimeTv = endTimeTv;
    this.headerIv = headerIv;
    this.headerLine = headerLine;
    this.headerLine1 = headerLine1;
    this.lengthTv = lengthTv;
    this.line1 = line1;
    this.line2 = line2;
    this.noteCl = noteCl;
    this.noteTv1 = noteTv1;
    this.reasonTv = reasonTv;
    this.rv = rv;
    this.startTimeTv = startTimeTv;
    this.statusLl = statusLl;
    this.submitTimeTv = submitTimeTv;
    this.submitTv = submitTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.typeTv = typeTv;
  }

  /**
   * Returns the same view that bind received as rootView, already cast to ConstraintLayout, not a
   * fresh view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is never
   * attached to anything.
   */
  @NonNull
  public static ActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but always with false, so it only supplies layout parameters
    // for the root; attaching, when asked, is done separately by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after the optional addView, so if a child is missing the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Expects a root that is itself a ConstraintLayout and has a descendant for every id looked up
   * below, each of the declared class.
   */
  @NonNull
  public static ActivityLeaveDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add_submit_tv;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its result type is inferred from the local variable, so a view of the wrong class
      // fails with a ClassCastException here rather than turning into null.
      AppCompatTextView addSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (addSubmitTv == null) {
        break missingId;
      }

      // For example, if add_submit_tv is found but approval_rv is not, id still holds
      // R.id.approval_rv at the break, the lookups from attachment_rv onward never run, and the
      // exception names approval_rv.
      id = R.id.approval_rv;
      RecyclerView approvalRv = ViewBindings.findChildViewById(rootView, id);
      if (approvalRv == null) {
        break missingId;
      }

      id = R.id.attachment_rv;
      RecyclerView attachmentRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRv == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.code_tv;
      AppCompatTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.department_tv;
      AppCompatTextView departmentTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentTv == null) {
        break missingId;
      }

      id = R.id.detail_cl;
      ConstraintLayout detailCl = ViewBindings.findChildViewById(rootView, id);
      if (detailCl == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      AppCompatImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_line1;
      View headerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (headerLine1 == null) {
        break missingId;
      }

      id = R.id.length_tv;
      AppCompatTextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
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

      id = R.id.note_cl;
      ConstraintLayout noteCl = ViewBindings.findChildViewById(rootView, id);
      if (noteCl == null) {
        break missingId;
      }

      id = R.id.note_tv1;
      TextView noteTv1 = ViewBindings.findChildViewById(rootView, id);
      if (noteTv1 == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      AppCompatTextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      AppCompatTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayoutCompat statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.submit_time_tv;
      AppCompatTextView submitTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeTv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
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

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; the cast is the single check on the
      // root's own type and throws ClassCastException if the root is any other kind of view.
      return new ActivityLeaveDetailBinding((ConstraintLayout) rootView, addSubmitTv, approvalRv,
          attachmentRv, button1, button2, codeTv, departmentTv, detailCl, endTimeTv, headerIv,
          headerLine, headerLine1, lengthTv, line1, line2, noteCl, noteTv1, reasonTv, rv,
          startTimeTv, statusLl, submitTimeTv, submitTv, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8,
          tv9, typeTv);
    }
    // getResourceName turns the numeric id into its full resource name, with package and type, so
    // the message names the view readably; id only ever holds R.id constants at this point.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
