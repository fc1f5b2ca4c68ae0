/*
 * Wires the activity_schedule_details layout to typed view references so callers need no
 * findViewById of their own. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each required child by ID, binds the included header through CommonHeaderBinding,
 * and passes everything to the private constructor. If any lookup comes back null, no binding is
 * built and bind throws, naming the first ID it could not find. Each reference is final and set
 * once, so a binding object stays tied to the single view tree it was built from.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.databinding.CommonHeaderBinding;
import cn.pelvelix.easy.message.R;

public final class ActivityScheduleDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the view it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clLayout2;

  @NonNull
  public final ConstraintLayout clLayout3;

  @NonNull
  public final ConstraintLayout clParticipant;

  /**
   * Typed as the header's own binding rather than a View, so the header's children are reached as
   * includeTop's fields.
   */
  @NonNull
  public final CommonHeaderBinding includeTop;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields, so the lookup in bind
   * returns it with that type.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivTakeIn;

  @NonNull
  public final AppCompatImageView ivTurnDown;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatImageView ivUndetermined;

  /**
   * Only a View type is needed here, so any view class carrying this ID in the layout satisfies
   * bind.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llParticipant;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout personCl;

  @NonNull
  public final AppCompatTextView remindTv;

  @NonNull
  public final LinearLayout rlTakeIn;

  @NonNull
  public final LinearLayout rlTurnDown;

  @NonNull
  public final LinearLayout rlUndetermined;

  /**
   * The list view; its adapter and layout manager are not set here and must be supplied by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvParticipionList;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final AppCompatTextView tvContext;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPNum;

  @NonNull
  public final AppCompatTextView tvPlaca;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTakeIn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTurnDown;

  @NonNull
  public final AppCompatTextView tvUndetermined;

  private ActivityScheduleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clLayout2,
      @NonNull ConstraintLayout clLayout3, @NonNull ConstraintLayout clParticipant,
      @NonNull CommonHeaderBinding includeTop, @NonNull ImageView ivHead,
      @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivTakeIn,
      @NonNull AppCompatImageView ivTurnDown, @NonNull AppCompatImageView ivType,
      @NonNull AppCompatImageView ivUndetermined, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llBottomButton, @NonNull LinearLayout llParticipant,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout personCl,
      @NonNull AppCompatTextView remindTv, @NonNull LinearLayout rlTakeIn,
      @NonNull LinearLayout rlTurnDown, @NonNull LinearLayout rlUndetermined,
      @NonNull RecyclerView rvParticipionList, @NonNull AppCompatTextView tv10,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv9,
      @NonNull AppCompatTextView tvCalendar, @NonNull AppCompatTextView tvContext,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPNum, @NonNull AppCompatTextView tvPlaca,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTakeIn,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTurnDown,
      @NonNull AppCompatTextView tvUndetermined) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.clLayout2 = clLayout2;
    this.clLayout3 = clLayout3;
    this.clParticipant = clParticipant;
    this.includeTop = includeTop;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.ivTakeIn = ivTakeIn;
    this.ivTurnDown = ivTurnDown;
    this.ivType = ivType;
    this.ivUndetermined = ivUndetermined;
    this.line2 = line2;
    this.line3 = line3;
    this.llBottomButton = llBottomButton;
    this.llParticipant = llParticipant;
    this.nestedScrollView = nestedScrollView;
    this.personCl = personCl;
    this.remindTv = remindTv;
    this.rlTakeIn = rlTakeIn;
    this.rlTurnDown = rlTurnDown;
    this.rlUndetermined = rlUndetermined;
    this.rvParticipionList = rvParticipionList;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv9 = tv9;
    this.tvCalendar = tvCalendar;
    this.tvContext = tvContext;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPNum = tvPNum;
    this.tvPlaca = tvPlaca;
    this.tvStartTime = tvStartTime;
    this.tvTakeIn = tvTakeIn;
    this.tvTitle = tvTitle;
    this.tvTurnDown = tvTurnDown;
    this.tvUndetermined = tvUndetermined;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view an activity would pass
   * to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent; the root gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScheduleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root, not
    // the parent. Passing parent still lets the root's layout params be built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_schedule_details, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachToRoot true,
    // but keeps root pointing at this layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailsBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so once the block is left early it holds the ID of the
    // first view that was missing.
    int id;
    // The labeled block acts as a single failure exit: every null check breaks out of it, and only
    // a full run reaches the return inside it. Lookups happen in a fixed order and stop at the
    // first miss. For example, if tv_title is absent but all earlier IDs are found, id ends up as
    // R.id.tv_title and later IDs are never looked up.
    missingId: {
      id = R.id.cl_layout;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when the ID is not found.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_layout2;
      ConstraintLayout clLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout2 == null) {
        break missingId;
      }

      id = R.id.cl_layout3;
      ConstraintLayout clLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (clLayout3 == null) {
        break missingId;
      }

      id = R.id.cl_participant;
      ConstraintLayout clParticipant = ViewBindings.findChildViewById(rootView, id);
      if (clParticipant == null) {
        break missingId;
      }

      // The included header is found by the include's ID and handed to CommonHeaderBinding.bind at
      // once, so a header that fails to bind stops this method before any later lookups.
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      CommonHeaderBinding binding_includeTop = CommonHeaderBinding.bind(includeTop);

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_take_in;
      AppCompatImageView ivTakeIn = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeIn == null) {
        break missingId;
      }

      id = R.id.iv_turn_down;
      AppCompatImageView ivTurnDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnDown == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_undetermined;
      AppCompatImageView ivUndetermined = ViewBindings.findChildViewById(rootView, id);
      if (ivUndetermined == null) {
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

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_participant;
      LinearLayout llParticipant = ViewBindings.findChildViewById(rootView, id);
      if (llParticipant == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.person_cl;
      ConstraintLayout personCl = ViewBindings.findChildViewById(rootView, id);
      if (personCl == null) {
        break missingId;
      }

      id = R.id.remind_tv;
      AppCompatTextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.rl_take_in;
      LinearLayout rlTakeIn = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeIn == null) {
        break missingId;
      }

      id = R.id.rl_turn_down;
      LinearLayout rlTurnDown = ViewBindings.findChildViewById(rootView, id);
      if (rlTurnDown == null) {
        break missingId;
      }

      id = R.id.rl_undetermined;
      LinearLayout rlUndetermined = ViewBindings.findChildViewById(rootView, id);
      if (rlUndetermined == null) {
        break missingId;
      }

      id = R.id.rv_participion_list;
      RecyclerView rvParticipionList = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipionList == null) {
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

      id = R.id.tv_context;
      AppCompatTextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_p_num;
      AppCompatTextView tvPNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum == null) {
        break missingId;
      }

      id = R.id.tv_placa;
      AppCompatTextView tvPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaca == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_take_in;
      AppCompatTextView tvTakeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeIn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_turn_down;
      AppCompatTextView tvTurnDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnDown == null) {
        break missingId;
      }

      id = R.id.tv_undetermined;
      AppCompatTextView tvUndetermined = ViewBindings.findChildViewById(rootView, id);
      if (tvUndetermined == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the view passed to bind to be a
      // ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-ID error.
      return new ActivityScheduleDetailsBinding((ConstraintLayout) rootView, clLayout, clLayout2,
          clLayout3, clParticipant, binding_includeTop, ivHead, ivRight, ivTakeIn, ivTurnDown,
          ivType, ivUndetermined, line2, line3, llBottomButton, llParticipant, nestedScrollView,
          personCl, remindTv, rlTakeIn, rlTurnDown, rlUndetermined, rvParticipionList, tv10, tv2,
          tv3, tv4, tv9, tvCalendar, tvContext, tvEndTime, tvName, tvPNum, tvPlaca, tvStartTime,
          tvTakeIn, tvTitle, tvTurnDown, tvUndetermined);
    }
    // Turns the integer ID into its full resource name, of the form package:id/entry, so the error
    // names the view, e.g. the entry tv_title, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a missing view instead of returning null, so callers never receive a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
