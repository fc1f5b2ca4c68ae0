/*
 * Binds view_approval_remark, a RelativeLayout root with an add_remark ImageView, an
 * add_remark_single CenterDrawableTextView, a divider View, a RecyclerView and a title TextView.
 * Both inflate overloads end in bind. bind checks the five ids in a fixed order and fails fast on
 * the first missing one, so no partly filled binding is ever returned.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;
import cn.pelvelix.material.widget.CenterDrawableTextView;

public final class ViewApprovalRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addRemark;

  /**
   * The field type is CenterDrawableTextView, so the layout must use that class for
   * add_remark_single; another class would make bind throw ClassCastException rather than report a
   * missing id.
   */
  @NonNull
  public final CenterDrawableTextView addRemarkSingle;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView remarkList;

  @NonNull
  public final TextView remarkTitle;

  private ViewApprovalRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addRemark, @NonNull CenterDrawableTextView addRemarkSingle,
      @NonNull View lineTop, @NonNull RecyclerView remarkList, @NonNull TextView remarkTitle) {
    this.rootView = rootView;
    this.addRemark = addRemark;
    this.addRemarkSingle = addRemarkSingle;
    this.lineTop = lineTop;
    this.remarkList = remarkList;
    this.remarkTitle = remarkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.view_approval_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalRemarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_remark;
      ImageView addRemark = ViewBindings.findChildViewById(rootView, id);
      if (addRemark == null) {
        break missingId;
      }

      id = R.id.add_remark_single;
      // Looked up after add_remark, so a layout lacking both reports add_remark.
      CenterDrawableTextView addRemarkSingle = ViewBindings.findChildViewById(rootView, id);
      if (addRemarkSingle == null) {
        break missingId;
      }

      id = R.id.line_top;
      // Typed as View, this lookup accepts any view class that carries the line_top id.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.remark_list;
      RecyclerView remarkList = ViewBindings.findChildViewById(rootView, id);
      if (remarkList == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      // All five children are found at this point; the root cast still requires a RelativeLayout.
      return new ViewApprovalRemarkBinding((RelativeLayout) rootView, addRemark, addRemarkSingle,
          lineTop, remarkList, remarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
