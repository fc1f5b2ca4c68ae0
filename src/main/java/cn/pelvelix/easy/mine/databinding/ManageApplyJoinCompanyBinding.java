/*
 * Binds a layout whose ConstraintLayout root holds fourteen child views. They are six text views,
 * two AppCompatEditText inputs, three buttons, an image, a plain View and a RecyclerView. Unlike
 * the login sections, this layout inflates its own root and attaches it to a parent only on
 * request. Both inflate methods go through bind, which resolves all fourteen IDs before the
 * constructor runs. Callers therefore get either a complete binding or a NullPointerException
 * naming the first missing ID.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ManageApplyJoinCompanyBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so that getRoot returns it without a cast. bind enforces this type with
   * its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final Button laterBtn;

  /**
   * Held as plain View, so any widget type under the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatEditText reasonEt;

  @NonNull
  public final Button refuseBtn;

  /**
   * bind only finds this view; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAttach;

  private ManageApplyJoinCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyNameTv, @NonNull ImageView headerIv, @NonNull Button joinBtn,
      @NonNull Button laterBtn, @NonNull View line, @NonNull AppCompatEditText nameEt,
      @NonNull TextView nameTv, @NonNull AppCompatEditText reasonEt, @NonNull Button refuseBtn,
      @NonNull RecyclerView rvAttach, @NonNull TextView tipTv, @NonNull AppCompatTextView tv,
      @NonNull TextView tv1, @NonNull TextView tvAttach) {
    this.rootView = rootView;
    this.companyNameTv = companyNameTv;
    this.headerIv = headerIv;
    this.joinBtn = joinBtn;
    this.laterBtn = laterBtn;
    this.line = line;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.reasonEt = reasonEt;
    this.refuseBtn = refuseBtn;
    this.rvAttach = rvAttach;
    this.tipTv = tipTv;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvAttach = tvAttach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent is available to build the root's
    // layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the view only when asked, so bind receives the layout's
    // own root. Passing attachToParent true with a null parent throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.manage_apply_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageApplyJoinCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // id is set before each lookup rather than after. The code past the block then reads the
      // failing ID, not the last one that succeeded.
      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.join_btn;
      Button joinBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.later_btn;
      Button laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reason_et;
      AppCompatEditText reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.refuse_btn;
      Button refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      // A RecyclerView is required under rv_attach. If another widget type holds that ID, the cast
      // at this assignment throws ClassCastException.
      RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
      if (rvAttach == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_attach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      // Arguments follow the field order. The cast throws ClassCastException when the root is not
      // a ConstraintLayout, even after every child was found.
      return new ManageApplyJoinCompanyBinding((ConstraintLayout) rootView, companyNameTv,
          headerIv, joinBtn, laterBtn, line, nameEt, nameTv, reasonEt, refuseBtn, rvAttach, tipTv,
          tv, tv1, tvAttach);
    }
    // Example: with header_iv and tip_tv both absent, the block breaks at header_iv, the second
    // lookup, so only header_iv appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
