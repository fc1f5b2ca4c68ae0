/*
 * Wraps the view_engine_input_area layout, which holds a multi-line-style EditText, a title and a
 * star text. inflate creates the tree, attaches it on request, and passes the root to bind. bind
 * checks the three ids in order and builds the holder only when each view is present. Unlike
 * several sibling layouts, no divider view is required here.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewEngineInputAreaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an EditText or subclass under input_area, because bind casts the lookup result to that
   * type.
   */
  @NonNull
  public final EditText inputArea;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView redStar;

  private ViewEngineInputAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputArea, @NonNull TextView itemTitle, @NonNull TextView redStar) {
    this.rootView = rootView;
    this.inputArea = inputArea;
    this.itemTitle = itemTitle;
    this.redStar = redStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineInputAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The view is added below so that bind
    // receives the layout's own root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_engine_input_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineInputAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. The three checks
    // stop at the first failure.
    missingId: {
      id = R.id.input_area;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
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

      // Built only when all three lookups succeed. The root cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new ViewEngineInputAreaBinding((RelativeLayout) rootView, inputArea, itemTitle,
          redStar);
    }
    // For example, if item_title is missing, the message carries the resource name of
    // R.id.item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
