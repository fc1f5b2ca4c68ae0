/*
 * Wraps the view_engine_common_select layout: a divider, a title, a RecyclerView under
 * multi_select, a star text, a selected-value text and an image under watch_more. inflate produces
 * the tree and, if asked, adds it to a parent, and both inflate overloads funnel into bind. bind
 * looks up the six children in declared order and builds the holder only when all are found.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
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

public final class ViewEngineCommonSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so no class check applies to bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView itemTitle;

  /**
   * Stored as RecyclerView, so the layout must declare a RecyclerView or subclass under
   * multi_select. Otherwise the cast in bind fails.
   */
  @NonNull
  public final RecyclerView multiSelect;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final TextView selectValue;

  @NonNull
  public final ImageView watchMore;

  private ViewEngineCommonSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView itemTitle,
      @NonNull RecyclerView multiSelect, @NonNull TextView redStar, @NonNull TextView selectValue,
      @NonNull ImageView watchMore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemTitle = itemTitle;
    this.multiSelect = multiSelect;
    this.redStar = redStar;
    this.selectValue = selectValue;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineCommonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineCommonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root rather than the parent, and lets
    // the parent supply layout parameters. The branch below adds the view explicitly, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_engine_common_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineCommonSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before the search, so after a break, id holds the missing view's id.
    // The first absent view in field order stops the block, and later ones are not checked.
    missingId: {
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

      id = R.id.multi_select;
      RecyclerView multiSelect = ViewBindings.findChildViewById(rootView, id);
      if (multiSelect == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.select_value;
      TextView selectValue = ViewBindings.findChildViewById(rootView, id);
      if (selectValue == null) {
        break missingId;
      }

      id = R.id.watch_more;
      // The generic result is cast to ImageView on assignment, so a wrong view type under
      // watch_more throws ClassCastException instead of breaking.
      ImageView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // Reached only after all six non-null checks pass. A root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new ViewEngineCommonSelectBinding((RelativeLayout) rootView, bottomLine, itemTitle,
          multiSelect, redStar, selectValue, watchMore);
    }
    // Resolves the stored id to its resource name. For example, a missing select_value yields a
    // message naming R.id.select_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
