/*
 * Wraps one inflated system-notice row so its eleven child views are reached through typed fields
 * instead of repeated lookups. Either inflate overload creates the row from its layout and passes
 * it to bind, which resolves each child by id in a fixed order and builds the instance only when
 * all of them exist. bind can also wrap a row inflated elsewhere. The first id that cannot be
 * found stops the lookup and is reported by its resource name in a NullPointerException, so a
 * layout edit that removes or renames one of these ids fails at bind time, not later on a field
 * access.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Binds R.layout.item_system_message: the time line above a notice card holding its text, the
 * schedule block and the two action hints.
 */
public final class ItemSystemMessageBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView watchMore;

  /**
   * Private so instances come only from bind, after every view has been checked to be non-null.
   */
  private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull TextView enterBtn, @NonNull TextView info, @NonNull LinearLayout llSchedule,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvContent,
      @NonNull TextView tvEndTime, @NonNull TextView tvParticipant, @NonNull TextView tvStartTime,
      @NonNull TextView watchMore) {
    this.rootView = rootView;
    this.card = card;
    this.enterBtn = enterBtn;
    this.info = info;
    this.llSchedule = llSchedule;
    this.time = time;
    this.title = title;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvParticipant = tvParticipant;
    this.tvStartTime = tvStartTime;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, which
    // suits callers that attach the row themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout parameters;
    // attaching is done by hand below, and the same root view is then bound.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error below.
    int id;
    // Each lookup sets id before searching, so a break from this block leaves id holding the first
    // view not found. If ll_schedule is absent, card, enter_btn and info resolve, the break
    // happens at the fourth lookup and the message names ll_schedule.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.enter_btn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.watch_more;
      TextView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSystemMessageBinding((LinearLayout) rootView, card, enterBtn, info, llSchedule,
          time, title, tvContent, tvEndTime, tvParticipant, tvStartTime, watchMore);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
