/*
 * Binds the views of the activity_create_schedules layout to typed, non-null fields, covering 29
 * required children plus the root. The two inflate methods inflate that layout and pass the
 * resulting root to bind, and a caller that already has the root can call bind directly. bind
 * searches for each id in a fixed order and stops at the first that is absent, turning that id
 * into a resource name for the exception message. Only when every lookup succeeds does it call the
 * private constructor, which stores each view in its matching field.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Creation goes only through bind because the constructor is private. All fields are final, so the
 * view references never change after construction.
 */
public final class ActivityCreateSchedulesBinding implements ViewBinding {
  /**
   * Holds the view given to bind after it has been cast to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id._person_cl, so the field name and the id differ; renaming either side
   * must keep this pairing in bind.
   */
  @NonNull
  public final ConstraintLayout PersonCl;

  @NonNull
  public final ConstraintLayout addPersonCl;

  @NonNull
  public final AppCompatTextView addPersonTv;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final View headerLine;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView remindTv;

  @NonNull
  public final RelativeLayout rlEditText;

  /**
   * Bound as a RecyclerView, so the view under rv_participant_list must be a RecyclerView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvParticipantList;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final ConstraintLayout timeCl;

  @NonNull
  public final AppCompatEditText topicEt;

  /**
   * Looked up under R.id.tv_, not an id named tv, so the two names have to be changed together.
   */
  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvContextNum;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Declared as AppCompatEditText despite its prefix, since bind assigns the lookup result to that
   * type; a plain text view under tv_place would fail the cast inside bind.
   */
  @NonNull
  public final AppCompatEditText tvPlace;

  @NonNull
  public final AppCompatTextView tvXing;

  @NonNull
  public final RelativeLayout view13;

  /**
   * Receives views in the same order bind passes them. Adding a view means changing the field
   * list, this signature, the assignments below and the call in bind together, or arguments land
   * in the wrong fields.
   */
  private ActivityCreateSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout PersonCl, @NonNull ConstraintLayout addPersonCl,
      @NonNull AppCompatTextView addPersonTv, @NonNull AppCompatTextView endTimeTv,
      @NonNull AppCompatEditText etContent, @NonNull View headerLine, @NonNull AppCompatImageView iv1,
      @NonNull View line2, @NonNull View line3, @NonNull AppCompatTextView remindTv,
      @NonNull RelativeLayout rlEditText, @NonNull RecyclerView rvParticipantList,
      @NonNull Button saveBtn, @NonNull AppCompatTextView startTimeTv,
      @NonNull ConstraintLayout timeCl, @NonNull AppCompatEditText topicEt,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tv10, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv9, @NonNull AppCompatTextView tvCalendar,
      @NonNull AppCompatTextView tvContextNum, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatEditText tvPlace, @NonNull AppCompatTextView tvXing,
      @NonNull RelativeLayout view13) {
    this.rootView = rootView;
    this.PersonCl = PersonCl;
    this.addPersonCl = addPersonCl;
    this.addPersonTv = addPersonTv;
    this.endTimeTv = endTimeTv;
    this.etContent = etContent;
    this.headerLine = headerLine;
    this.iv1 = iv1;
    this.line2 = line2;
    this.line3 = line3;
    this.remindTv = remindTv;
    this.rlEditText = rlEditText;
    this.rvParticipantList = rvParticipantList;
    this.saveBtn = saveBtn;
    this.startTimeTv = startTimeTv;
    this.timeCl = timeCl;
    this.topicEt = topicEt;
    this.tv = tv;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv9 = tv9;
    this.tvCalendar = tvCalendar;
    this.tvContextNum = tvContextNum;
    this.tvNum = tvNum;
    this.tvPlace = tvPlace;
    this.tvXing = tvXing;
    this.view13 = view13;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrower than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflated root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityCreateSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root even when a parent is
    // supplied; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_schedules, parent, false);
    // Attaching here instead of during inflation leaves root as the layout's own root, which bind
    // needs. parent is dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all 29 children present or throws, so callers never need to
   * null-check a field. A root that is not a ConstraintLayout fails at the cast just before
   * construction.
   */
  @NonNull
  public static ActivityCreateSchedulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in string order, so tv10 comes before tv2. If both are missing, the block is
    // left at tv10 and the message names tv10, not tv2.
    missingId: {
      id = R.id._person_cl;
      // findChildViewById returns null when nothing under the root carries the id. That null
      // result is the only case that breaks out of the block.
      ConstraintLayout PersonCl = ViewBindings.findChildViewById(rootView, id);
      if (PersonCl == null) {
        break missingId;
      }

      id = R.id.add_person_cl;
      ConstraintLayout addPersonCl = ViewBindings.findChildViewById(rootView, id);
      if (addPersonCl == null) {
        break missingId;
      }

      id = R.id.add_person_tv;
      AppCompatTextView addPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.remind_tv;
      AppCompatTextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.rl_edit_text;
      RelativeLayout rlEditText = ViewBindings.findChildViewById(rootView, id);
      if (rlEditText == null) {
        break missingId;
      }

      id = R.id.rv_participant_list;
      // The result is assigned as a RecyclerView; a view of another class under this id makes bind
      // throw ClassCastException here instead of reporting a missing view.
      RecyclerView rvParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantList == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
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

      id = R.id.topic_et;
      AppCompatEditText topicEt = ViewBindings.findChildViewById(rootView, id);
      if (topicEt == null) {
        break missingId;
      }

      id = R.id.tv_;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv10;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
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

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_context_num;
      AppCompatTextView tvContextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContextNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_place;
      AppCompatEditText tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      AppCompatTextView tvXing = ViewBindings.findChildViewById(rootView, id);
      if (tvXing == null) {
        break missingId;
      }

      id = R.id.view13;
      RelativeLayout view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned a view. The argument order here must match the
      // constructor's parameter order exactly.
      return new ActivityCreateSchedulesBinding((ConstraintLayout) rootView, PersonCl,
          addPersonCl, addPersonTv, endTimeTv, etContent, headerLine, iv1, line2, line3, remindTv,
          rlEditText, rvParticipantList, saveBtn, startTimeTv, timeCl, topicEt, tv, tv10, tv2, tv3,
          tv4, tv5, tv9, tvCalendar, tvContextNum, tvNum, tvPlace, tvXing, view13);
    }
    // Resolves the id held at the break into its full resource name; with tv_num missing, the name
    // has the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
