/*
 * Binds the views of the activity_create_schedule layout to typed, non-null fields so callers can
 * reach them without repeated id lookups. A caller either uses one of the inflate methods, which
 * inflate the layout and hand its root to bind, or calls bind directly on a root it already holds.
 * bind looks up each of the 23 required child views by id. It then either builds an instance
 * holding all of them plus the root, or throws with the name of the first id it could not find.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life.
 */
public final class ActivityCreateScheduleBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it is given to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPersonCl;

  @NonNull
  public final AppCompatTextView addPersonTv;

  /**
   * Declared as Button because bind assigns the generic lookup result to this type, so a view of
   * an unrelated class under delete_btn fails with ClassCastException inside bind rather than
   * later.
   */
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final View headerLine;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final ConstraintLayout levelCl;

  @NonNull
  public final AppCompatTextView levelTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView remindTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final AppCompatTextView startTimeTv;

  @NonNull
  public final ConstraintLayout timeCl;

  @NonNull
  public final AppCompatEditText topicEt;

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
  public final SwitchCompat wholeDaySc;

  /**
   * Called only from bind after every lookup has succeeded, so all arguments are non-null. The
   * parameter order must stay in step with the call in bind when a view is added or removed.
   */
  private ActivityCreateScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPersonCl, @NonNull AppCompatTextView addPersonTv,
      @NonNull Button deleteBtn, @NonNull AppCompatTextView endTimeTv, @NonNull View headerLine,
      @NonNull AppCompatImageView iv1, @NonNull ConstraintLayout levelCl,
      @NonNull AppCompatTextView levelTv, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull AppCompatTextView remindTv, @NonNull Button saveBtn,
      @NonNull AppCompatTextView startTimeTv, @NonNull ConstraintLayout timeCl,
      @NonNull AppCompatEditText topicEt, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6,
      @NonNull SwitchCompat wholeDaySc) {
    this.rootView = rootView;
    this.addPersonCl = addPersonCl;
    this.addPersonTv = addPersonTv;
    this.deleteBtn = deleteBtn;
    this.endTimeTv = endTimeTv;
    this.headerLine = headerLine;
    this.iv1 = iv1;
    this.levelCl = levelCl;
    this.levelTv = levelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.remindTv = remindTv;
    this.saveBtn = saveBtn;
    this.startTimeTv = startTimeTv;
    this.timeCl = timeCl;
    this.topicEt = topicEt;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.wholeDaySc = wholeDaySc;
  }

  /**
   * Returns the exact root given to bind, typed as ConstraintLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while parent, when given, still supplies layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_create_schedule, parent, false);
    // Adding after inflation means bind always receives the layout root whether or not it is
    // attached; parent is only dereferenced on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning a partial binding, so a caller holding an instance can use every
   * field without null checks. The view passed in must be a ConstraintLayout, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical id order. If both level_tv and tv3 are missing, the block is
    // left at level_tv and tv3 is never searched for, so the error names level_tv.
    missingId: {
      id = R.id.add_person_cl;
      // A null result from findChildViewById is the one condition that leaves the block early;
      // each later lookup follows the same pattern.
      ConstraintLayout addPersonCl = ViewBindings.findChildViewById(rootView, id);
      if (addPersonCl == null) {
        break missingId;
      }

      id = R.id.add_person_tv;
      AppCompatTextView addPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.level_cl;
      ConstraintLayout levelCl = ViewBindings.findChildViewById(rootView, id);
      if (levelCl == null) {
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

      id = R.id.whole_day_sc;
      SwitchCompat wholeDaySc = ViewBindings.findChildViewById(rootView, id);
      if (wholeDaySc == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view.
      return new ActivityCreateScheduleBinding((ConstraintLayout) rootView, addPersonCl,
          addPersonTv, deleteBtn, endTimeTv, headerLine, iv1, levelCl, levelTv, line1, line2, line3,
          remindTv, saveBtn, startTimeTv, timeCl, topicEt, tv1, tv2, tv3, tv4, tv5, tv6, wholeDaySc);
    }
    // Turns the numeric id held when the block was left into its resource name; with end_time_tv
    // missing, the name has the form package:id/end_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the absent view; bind has no path that returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
