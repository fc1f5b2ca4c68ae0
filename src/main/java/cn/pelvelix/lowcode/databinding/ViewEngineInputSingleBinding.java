/*
 * Wraps the view_engine_input_single layout: a divider, a single EditText, a title, a star text
 * and a unit text. inflate produces the view tree from the layout, optionally adds it to a parent,
 * and always delegates to bind. bind resolves the five children by id in declared order and
 * constructs the holder only if every one is found. The result exposes them as final public fields
 * plus the root through getRoot.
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

public final class ViewEngineInputSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so bottom_line may be any view class.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The layout must declare an EditText or subclass under input_single, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText inputSingle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final TextView unitValue;

  private ViewEngineInputSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull EditText inputSingle, @NonNull TextView itemTitle,
      @NonNull TextView redStar, @NonNull TextView unitValue) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.inputSingle = inputSingle;
    this.itemTitle = itemTitle;
    this.redStar = redStar;
    this.unitValue = unitValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineInputSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineInputSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root, and the parent is used only for
    // layout parameters. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_engine_input_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineInputSingleBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every search means the error path knows which view was absent. Only the
    // first missing id in field order is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.input_single;
      EditText inputSingle = ViewBindings.findChildViewById(rootView, id);
      if (inputSingle == null) {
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

      id = R.id.unit_value;
      // The lookup result is cast to TextView, so a view of another class under unit_value throws
      // ClassCastException rather than breaking.
      TextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewEngineInputSingleBinding((RelativeLayout) rootView, bottomLine, inputSingle,
          itemTitle, redStar, unitValue);
    }
    // For example, if unit_value is absent, id still holds R.id.unit_value and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
