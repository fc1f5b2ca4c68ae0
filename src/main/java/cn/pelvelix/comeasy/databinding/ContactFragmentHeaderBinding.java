/*
 * Binds the contact_fragment_header layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate attaches the content to
 * that parent and then binds the parent itself, so getRoot returns the parent and every lookup
 * searches inside it. The binding exposes the add and head icons, a clickable ConstraintLayout, a
 * notification count text, a ClearEditText search field and a title.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.ClearEditText;

public final class ContactFragmentHeaderBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; it is typed as plain View because the
   * root is whatever container the views were placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final ConstraintLayout clickDraw;

  @NonNull
  public final AppCompatImageView headIv;

  @NonNull
  public final AppCompatTextView notificationsCountTv;

  @NonNull
  public final ClearEditText searchEt;

  @NonNull
  public final AppCompatTextView titleTv;

  private ContactFragmentHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView addIv, @NonNull ConstraintLayout clickDraw,
      @NonNull AppCompatImageView headIv, @NonNull AppCompatTextView notificationsCountTv,
      @NonNull ClearEditText searchEt, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.clickDraw = clickDraw;
    this.headIv = headIv;
    this.notificationsCountTv = notificationsCountTv;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before inflating, with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent and not the inflate result.
    inflater.inflate(R.layout.contact_fragment_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactFragmentHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Six lookups run in a fixed order; the first null leaves id on that view and breaks to the
    // throw, so a returned binding has every field set.
    missingId: {
      id = R.id.add_iv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.click_draw;
      ConstraintLayout clickDraw = ViewBindings.findChildViewById(rootView, id);
      if (clickDraw == null) {
        break missingId;
      }

      id = R.id.head_iv;
      AppCompatImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.notifications_count_tv;
      AppCompatTextView notificationsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCountTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      ClearEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ContactFragmentHeaderBinding(rootView, addIv, clickDraw, headIv,
          notificationsCountTv, searchEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
