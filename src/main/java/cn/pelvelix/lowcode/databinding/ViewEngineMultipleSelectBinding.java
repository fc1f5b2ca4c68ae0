/*
 * Wraps the view_engine_multiple_select layout: a divider, a title, a star text, a RecyclerView
 * under select_list, a selected-value text and an image under watch_more. inflate creates the
 * tree, adds it to a parent only on request, and then calls bind. bind resolves each child by id
 * before building the holder. Any absent child ends in a NullPointerException whose message
 * carries that id's resource name, so no partial holder escapes.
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

public final class ViewEngineMultipleSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so no class requirement applies under bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView redStar;

  /**
   * Requires a RecyclerView or subclass under select_list, because bind casts the lookup result to
   * that type.
   */
  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView selectValue;

  @NonNull
  public final ImageView watchMore;

  private ViewEngineMultipleSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView itemTitle, @NonNull TextView redStar,
      @NonNull RecyclerView selectList, @NonNull TextView selectValue,
      @NonNull ImageView watchMore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemTitle = itemTitle;
    this.redStar = redStar;
    this.selectList = selectList;
    this.selectValue = selectValue;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Attaching is left to the branch below so that
    // inflate returns the layout root. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_engine_multiple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineMultipleSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so on a break it still names the view that was missing.
    // Checks run in field order, and the block exits at the first failure.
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

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.select_value;
      TextView selectValue = ViewBindings.findChildViewById(rootView, id);
      if (selectValue == null) {
        break missingId;
      }

      id = R.id.watch_more;
      // Assigning the generic result to ImageView casts it, so a wrong type under watch_more
      // throws ClassCastException instead of breaking.
      ImageView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // Built only once all six views are found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ViewEngineMultipleSelectBinding((RelativeLayout) rootView, bottomLine, itemTitle,
          redStar, selectList, selectValue, watchMore);
    }
    // For example, a missing select_list reports the resource name of R.id.select_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
