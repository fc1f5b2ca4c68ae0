/*
 * Binds the six views of the main_fragment_header layout directly inside a parent the caller
 * supplies, with no separate root of their own. inflate adds the layout's views to that parent and
 * then hands the parent itself to bind. The parent therefore becomes the binding's root, and
 * getRoot returns it typed only as View. bind checks the six ids in order and throws, naming the
 * first one absent.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class MainFragmentHeaderBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever View was given to bind, without any cast.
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
  public final TextView searchEt;

  @NonNull
  public final AppCompatTextView titleTv;

  private MainFragmentHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView addIv,
      @NonNull ConstraintLayout clickDraw, @NonNull AppCompatImageView headIv,
      @NonNull AppCompatTextView notificationsCountTv, @NonNull TextView searchEt,
      @NonNull AppCompatTextView titleTv) {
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
  public static MainFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here. A null parent is rejected with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent. That is why bind is called on
    // parent and not on the return value.
    inflater.inflate(R.layout.main_fragment_header, parent);
    return bind(parent);
  }

  @NonNull
  public static MainFragmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. With add_iv and click_draw present but head_iv absent,
    // the break leaves id at R.id.head_iv, and the message names head_iv.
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
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is passed through uncast, so unlike a typed root, any View is accepted as long as
      // the six children are found under it.
      return new MainFragmentHeaderBinding(rootView, addIv, clickDraw, headIv, notificationsCountTv,
          searchEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
