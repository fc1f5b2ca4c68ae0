/*
 * Binds the item_month_report layout: a title and a content text, a divider view and a nested
 * RecyclerView for day entries. Inflation and binding meet in bind, which confirms that each of
 * the four children exists before building the object. A missing child stops the process with an
 * exception that names its resource id, so a layout that has drifted from this class fails at bind
 * time rather than at first use.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemMonthReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDayReport;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind is the only caller and guarantees that none of the arguments is null.
   */
  private ItemMonthReportBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDayReport,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvDayReport = rvDayReport;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked, so bind always receives the
    // item's own root.
    View root = inflater.inflate(R.layout.item_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id of each lookup is written before it runs, so on a break the exception reports exactly
    // the child that failed, for example tv_content when rv_day_report was found but tv_content
    // was not.
    missingId: {
      id = R.id.rv_day_report;
      RecyclerView rvDayReport = ViewBindings.findChildViewById(rootView, id);
      if (rvDayReport == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as a plain View, so any widget with the view_line id passes; only its absence fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout for this cast to succeed.
      return new ItemMonthReportBinding((ConstraintLayout) rootView, rvDayReport, tvContent,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
