/*
 * Wraps the edit_dialog_layout resource, whose LinearLayoutCompat root holds a title, an EditText
 * named etNickname, and cancel and confirm buttons, in a binding with non-null fields. Either
 * inflate overload produces the view tree and calls bind. bind collects the four children by ID in
 * a fixed order and throws on the first one missing instead of returning a partial binding.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class EditDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvDialogTitle;

  private EditDialogLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etNickname,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means bind gets the inflated
    // LinearLayoutCompat, while parent can still supply its layout params.
    View root = inflater.inflate(R.layout.edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    // Order matters only for the error: with both buttons absent, the exception names btn_cancel
    // because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type passes the child checks and
      // then fails here with ClassCastException.
      return new EditDialogLayoutBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          etNickname, tvDialogTitle);
    }
    // The numeric ID in id is resolved to a name such as cn.pelvelix.comeasy:id/et_nickname for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
