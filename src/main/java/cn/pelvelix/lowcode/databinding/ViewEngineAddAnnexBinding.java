/*
 * Wraps the view_engine_add_annex layout, which holds a list, a divider view, a title, an add
 * image, a star text and an empty-state text. inflate creates the tree from the layout resource
 * and, when asked, attaches it to a parent; then bind resolves all six children by id. A caller
 * with an existing root can call bind directly. Either way the result either holds every reference
 * or is never built.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewEngineAddAnnexBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView annexList;

  /**
   * Declared as plain View, so any view class under bottom_line passes the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as the ConstraintLayout utility ImageFilterView, so the layout must declare that class
   * under iv_add.
   */
  @NonNull
  public final ImageFilterView ivAdd;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final TextView tvEmpty;

  private ViewEngineAddAnnexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView annexList, @NonNull View bottomLine, @NonNull TextView itemTitle,
      @NonNull ImageFilterView ivAdd, @NonNull TextView redStar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.annexList = annexList;
    this.bottomLine = bottomLine;
    this.itemTitle = itemTitle;
    this.ivAdd = ivAdd;
    this.redStar = redStar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineAddAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineAddAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding it is left to the branch below, so
    // inflate returns the layout root rather than the parent. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_engine_add_annex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineAddAnnexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it always names the view that was not found.
    missingId: {
      id = R.id.annex_list;
      RecyclerView annexList = ViewBindings.findChildViewById(rootView, id);
      if (annexList == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_add;
      // The generic lookup result is cast to the declared type, so a view of another class under
      // iv_add throws ClassCastException instead of reaching the missing-id path.
      ImageFilterView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The root cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ViewEngineAddAnnexBinding((RelativeLayout) rootView, annexList, bottomLine,
          itemTitle, ivAdd, redStar, tvEmpty);
    }
    // The numeric id is turned into its resource name. For example, a missing tv_empty yields a
    // message ending with the name of R.id.tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
