/*
 * Binds the item_create_leave layout: a ConstraintLayout root with two plain divider views, an
 * image, a nested RecyclerView and two text views. inflate builds the tree and passes it to bind.
 * bind resolves six children in a fixed order and throws, naming the first ID it cannot find. Only
 * when all six are present does it call the constructor, so every field of a returned binding
 * refers to a found view.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemCreateLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lineBottom and lineTop are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final AppCompatImageView logoIv;

  /**
   * The nested RecyclerView is only located here; this class attaches no adapter or layout manager
   * to it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView statusTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemCreateLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull AppCompatImageView logoIv, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView statusTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.logoIv = logoIv;
    this.rv = rv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and parent only supplies layout parameters. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_create_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateLeaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line_bottom, line_top, logo_iv, rv, status_tv, title_tv. For
    // example, if logo_iv is absent, the two lines have been found, rv and the text views are
    // never searched, and the message names logo_iv.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      // findChildViewById returns a generic type that is checked at this assignment, so a view
      // with this ID but of another class throws ClassCastException rather than taking the
      // missing-ID path.
      AppCompatImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a different top element throws
      // ClassCastException only after all six children were found.
      return new ItemCreateLeaveBinding((ConstraintLayout) rootView, lineBottom, lineTop, logoIv,
          rv, statusTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
