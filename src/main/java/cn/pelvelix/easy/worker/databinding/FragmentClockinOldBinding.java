/*
 * Wraps a clock-in layout. inflate creates the view tree, and bind looks up each required child by
 * id, nesting a status sub-binding for the included layout. bind checks the views in a fixed order
 * and throws on the first one absent, naming its resource id. On success the binding holds every
 * child, and the root must be a ConstraintLayout because bind casts it.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

/**
 * Holds direct references to the layout's children, so callers avoid repeated lookups; every field
 * is set once in the constructor.
 */
public final class FragmentClockinOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyTv;

  @NonNull
  public final LayoutClockinStatusBinding bottomClockStatus;

  @NonNull
  public final ConstraintLayout containerPeopleInfo;

  @NonNull
  public final AppCompatTextView peopleCompany;

  @NonNull
  public final ImageView peopleIv;

  @NonNull
  public final AppCompatTextView peopleName;

  @NonNull
  public final AppCompatTextView peopleRule;

  private FragmentClockinOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyTv, @NonNull LayoutClockinStatusBinding bottomClockStatus,
      @NonNull ConstraintLayout containerPeopleInfo, @NonNull AppCompatTextView peopleCompany,
      @NonNull ImageView peopleIv, @NonNull AppCompatTextView peopleName,
      @NonNull AppCompatTextView peopleRule) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.bottomClockStatus = bottomClockStatus;
    this.containerPeopleInfo = containerPeopleInfo;
    this.peopleCompany = peopleCompany;
    this.peopleIv = peopleIv;
    this.peopleName = peopleName;
    this.peopleRule = peopleRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockinOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockinOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clockin_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockinOldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.apply_tv;
      AppCompatTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.bottom_clock_status;
      View bottomClockStatus = ViewBindings.findChildViewById(rootView, id);
      if (bottomClockStatus == null) {
        break missingId;
      }
      // The included status layout is wrapped in its own binding, which checks the required views
      // of that subtree.
      LayoutClockinStatusBinding binding_bottomClockStatus = LayoutClockinStatusBinding.bind(bottomClockStatus);

      id = R.id.container_people_info;
      ConstraintLayout containerPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerPeopleInfo == null) {
        break missingId;
      }

      id = R.id.people_company;
      AppCompatTextView peopleCompany = ViewBindings.findChildViewById(rootView, id);
      if (peopleCompany == null) {
        break missingId;
      }

      id = R.id.people_iv;
      ImageView peopleIv = ViewBindings.findChildViewById(rootView, id);
      if (peopleIv == null) {
        break missingId;
      }

      id = R.id.people_name;
      AppCompatTextView peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_rule;
      AppCompatTextView peopleRule = ViewBindings.findChildViewById(rootView, id);
      if (peopleRule == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentClockinOldBinding((ConstraintLayout) rootView, applyTv,
          binding_bottomClockStatus, containerPeopleInfo, peopleCompany, peopleIv, peopleName,
          peopleRule);
    }
    // getResourceName turns the failing id into its full resource name for the message, so a
    // missing people_rule is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
