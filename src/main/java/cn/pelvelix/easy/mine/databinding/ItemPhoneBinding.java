/*
 * Binds the item_phone layout, whose LinearLayoutCompat root contains a SwipeMenuLayout, an
 * EditText under phone_tv, an ImageView, a plain View under line, a LinearLayoutCompat and two
 * TextViews. inflate creates the tree and always ends in bind. bind resolves seven children by id
 * in a fixed order and either builds the holder or throws, naming the first id not found.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.view.widget.SwipeMenuLayout;
import cn.pelvelix.easy.mine.R;

/**
 * 手机号
 */
public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat phoneLl;

  /**
   * Typed as EditText, so the view under phone_tv in the layout must be an EditText or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText phoneTv;

  @NonNull
  public final SwipeMenuLayout sml;

  private ItemPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView addTv,
      @NonNull TextView deleteTv, @NonNull ImageView leftIv, @NonNull View line,
      @NonNull LinearLayoutCompat phoneLl, @NonNull EditText phoneTv,
      @NonNull SwipeMenuLayout sml) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.deleteTv = deleteTv;
    this.leftIv = leftIv;
    this.line = line;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.sml = sml;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_ll;
      LinearLayoutCompat phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      // The lookup's result type follows from this declaration, so the EditText requirement is
      // checked here when the view is found.
      EditText phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // sml is looked up last, so if it and any earlier child are both missing, only the earlier
      // id is reported.
      id = R.id.sml;
      SwipeMenuLayout sml = ViewBindings.findChildViewById(rootView, id);
      if (sml == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found.
      return new ItemPhoneBinding((LinearLayoutCompat) rootView, addTv, deleteTv, leftIv, line,
          phoneLl, phoneTv, sml);
    }
    // The exception is a NullPointerException carrying the resource name of the id held at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
