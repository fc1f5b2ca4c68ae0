/*
 * Binds the seven views of the view_my_qrcode layout: the code image, its description, the user's
 * photo and name, save and share texts, and a divider view, all under a RelativeLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks the views up in a
 * fixed order and builds the binding only when every one is present; otherwise it throws, naming
 * the first id missing.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ViewMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever widget class carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView qrcodeDes;

  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPhoto;

  private ViewMyQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView qrcodeDes, @NonNull ImageView qrcodeImg, @NonNull TextView saveTv,
      @NonNull TextView shareTv, @NonNull TextView userName, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.line = line;
    this.qrcodeDes = qrcodeDes;
    this.qrcodeImg = qrcodeImg;
    this.saveTv = saveTv;
    this.shareTv = shareTv;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a given parent only supplies layout parameters. A true attachToParent
    // then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_my_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seven lookups. If line, qrcode_des and qrcode_img resolve but
    // save_tv does not, the break leaves id at R.id.save_tv, and share_tv, user_name and
    // user_photo are not checked.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qrcode_des;
      TextView qrcodeDes = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDes == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise ClassCastException is thrown even though all
      // seven children were found.
      return new ViewMyQrcodeBinding((RelativeLayout) rootView, line, qrcodeDes, qrcodeImg, saveTv,
          shareTv, userName, userPhoto);
    }
    // getResourceName maps the failing id to its package:type/entry name, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
