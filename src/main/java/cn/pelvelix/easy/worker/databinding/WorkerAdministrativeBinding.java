/*
 * Binds the worker_administrative layout, a ConstraintLayout root holding six AppCompatTextViews
 * and one plain View, line2. Callers either inflate the layout, optionally attaching it to a
 * parent, or pass an existing root to bind; both paths run the same lookups. bind resolves the
 * seven ids in a fixed order and stops at the first one not found, so a finished binding always
 * has every field set.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class WorkerAdministrativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adTv1;

  @NonNull
  public final AppCompatTextView adTv2;

  @NonNull
  public final AppCompatTextView adTv3;

  /**
   * Declared as a plain View, so a view of any type with the line2 id satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView lingyongTv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView weixiuTv;

  private WorkerAdministrativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adTv1, @NonNull AppCompatTextView adTv2,
      @NonNull AppCompatTextView adTv3, @NonNull View line2, @NonNull AppCompatTextView lingyongTv,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView weixiuTv) {
    this.rootView = rootView;
    this.adTv1 = adTv1;
    this.adTv2 = adTv2;
    this.adTv3 = adTv3;
    this.line2 = line2;
    this.lingyongTv = lingyongTv;
    this.tv1 = tv1;
    this.weixiuTv = weixiuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerAdministrativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerAdministrativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated ConstraintLayout, not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.worker_administrative, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerAdministrativeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run in the order ad_tv1 through weixiu_tv; when several views are absent, only the
    // first in that order is reported.
    missingId: {
      id = R.id.ad_tv1;
      AppCompatTextView adTv1 = ViewBindings.findChildViewById(rootView, id);
      if (adTv1 == null) {
        break missingId;
      }

      id = R.id.ad_tv2;
      AppCompatTextView adTv2 = ViewBindings.findChildViewById(rootView, id);
      if (adTv2 == null) {
        break missingId;
      }

      id = R.id.ad_tv3;
      AppCompatTextView adTv3 = ViewBindings.findChildViewById(rootView, id);
      if (adTv3 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lingyong_tv;
      AppCompatTextView lingyongTv = ViewBindings.findChildViewById(rootView, id);
      if (lingyongTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.weixiu_tv;
      AppCompatTextView weixiuTv = ViewBindings.findChildViewById(rootView, id);
      if (weixiuTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WorkerAdministrativeBinding((ConstraintLayout) rootView, adTv1, adTv2, adTv3,
          line2, lingyongTv, tv1, weixiuTv);
    }
    // Reached only through a break. getResourceName gives the full resource name of the id and
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
