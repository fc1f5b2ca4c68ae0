/*
 * Binds the item_auth_history layout, exposing nine of its views through public final fields and
 * its LinearLayoutCompat root through getRoot. A caller either inflates the layout through one of
 * the inflate overloads, both of which finish in bind, or hands an existing view straight to bind.
 * bind checks the ids one after another and either returns a binding with every field filled or
 * throws NullPointerException naming the first missing id. The object holds only references and
 * does no work of its own.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ItemAuthHistoryBinding implements ViewBinding {
  /**
   * Item root. bind fills it by casting the given view to LinearLayoutCompat, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView errorReason;

  @NonNull
  public final AppCompatImageView idCardDownIv;

  @NonNull
  public final AppCompatImageView idCardUpIv;

  @NonNull
  public final AppCompatImageView iv1;

  /**
   * Declared as plain View, so the line id matches any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numberTv;

  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Private, so instances come only from bind. The parameters follow the lookup order used in
   * bind.
   */
  private ItemAuthHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView errorReason, @NonNull AppCompatImageView idCardDownIv,
      @NonNull AppCompatImageView idCardUpIv, @NonNull AppCompatImageView iv1,
      @NonNull View line, @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView numberTv,
      @NonNull AppCompatImageView statusIv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.errorReason = errorReason;
    this.idCardDownIv = idCardDownIv;
    this.idCardUpIv = idCardUpIv;
    this.iv1 = iv1;
    this.line = line;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, supplies layout parameters only, and must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_auth_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemAuthHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups proceed from error_reason to time_tv in this order. If error_reason is present but
      // id_card_down_iv is absent, id holds R.id.id_card_down_iv when the block is left, and the
      // remaining seven ids are never searched.
      id = R.id.error_reason;
      TextView errorReason = ViewBindings.findChildViewById(rootView, id);
      if (errorReason == null) {
        break missingId;
      }

      id = R.id.id_card_down_iv;
      // The declared local type fixes the expected class. A view with this id that is not an
      // AppCompatImageView fails with ClassCastException before the null check.
      AppCompatImageView idCardDownIv = ViewBindings.findChildViewById(rootView, id);
      if (idCardDownIv == null) {
        break missingId;
      }

      id = R.id.id_card_up_iv;
      AppCompatImageView idCardUpIv = ViewBindings.findChildViewById(rootView, id);
      if (idCardUpIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      // status_iv is checked after the name and number views. If it is missing together with
      // time_tv, the message names status_iv.
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only once all nine lookups found a view. The root is cast, not searched for.
      return new ItemAuthHistoryBinding((LinearLayoutCompat) rootView, errorReason, idCardDownIv,
          idCardUpIv, iv1, line, nameTv, numberTv, statusIv, timeTv);
    }
    // Converts the first missing id into its resource name. If only time_tv is absent, the message
    // ends in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
