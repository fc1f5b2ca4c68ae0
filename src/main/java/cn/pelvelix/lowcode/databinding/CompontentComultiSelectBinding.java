package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} that inflates
 * {@code compontent_comulti_select.xml} into objects representing each of its views.
 */
public final class CompontentComultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code btn_cancel}
   * view.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code btn_submit}
   * view.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * A {@link RecyclerView} object that would be inflated from the {@code select_list} view.
   */
  @NonNull
  public final RecyclerView selectList;

  /**
   * All three child views are required; bind never passes null for them.
   */
  private CompontentComultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a {@link CompontentComultiSelectBinding} object from its associated layout file.
   */
  @NonNull
  public static CompontentComultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link CompontentComultiSelectBinding} object from its associated layout file.
   */
  @NonNull
  public static CompontentComultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.compontent_comulti_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link CompontentComultiSelectBinding} object from a given view.
   */
  @NonNull
  public static CompontentComultiSelectBinding bind(@NonNull View root) {
    // Tracks which required id is being checked so the thrown message can name it.
    int id;
    // Views are checked in the order cancel, submit, list; the first missing one ends the search.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(root, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(root, id);
      if (selectList == null) {
        break missingId;
      }

      // Cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new CompontentComultiSelectBinding((RelativeLayout) root, btnCancel, btnSubmit,
          selectList);
    }
    // Runs only after a break, so id always holds the id that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
