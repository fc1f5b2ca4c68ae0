/*
 * Wraps the view_engine_chinese_number layout, which holds a divider, a description, a title, a
 * second text labelled number_chinese, an editable number field and a star text. inflate creates
 * the tree, optionally adds it to a parent, and hands the root to bind. bind resolves all six
 * views by id before any holder exists. A caller therefore receives either a complete holder or a
 * NullPointerException naming the first absent id.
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

public final class ViewEngineChineseNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so any view class under bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView labelDesc;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView numberChinese;

  /**
   * Must be an EditText or subclass in the layout, because the lookup result is cast to that type.
   */
  @NonNull
  public final EditText numberInput;

  @NonNull
  public final TextView redStar;

  private ViewEngineChineseNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView labelDesc, @NonNull TextView labelTitle,
      @NonNull TextView numberChinese, @NonNull EditText numberInput, @NonNull TextView redStar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.labelDesc = labelDesc;
    this.labelTitle = labelTitle;
    this.numberChinese = numberChinese;
    this.numberInput = numberInput;
    this.redStar = redStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineChineseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineChineseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens separately so that
    // inflate returns the layout's own root instead of the parent. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_engine_chinese_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineChineseNumberBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each lookup lets the error path below report exactly which view was
    // absent. Lookups follow field order, so if both label_desc and red_star are missing, only
    // label_desc is named.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.label_desc;
      TextView labelDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.number_chinese;
      TextView numberChinese = ViewBindings.findChildViewById(rootView, id);
      if (numberChinese == null) {
        break missingId;
      }

      id = R.id.number_input;
      // A view of another type under number_input throws ClassCastException here instead of
      // breaking to the missing-id message.
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ViewEngineChineseNumberBinding((RelativeLayout) rootView, bottomLine, labelDesc,
          labelTitle, numberChinese, numberInput, redStar);
    }
    // Turns the leftover id into its resource name. For example, a missing number_chinese reports
    // the name of R.id.number_chinese.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
