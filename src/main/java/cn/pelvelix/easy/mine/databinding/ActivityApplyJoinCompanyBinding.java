/*
 * Binds the join-company application layout: a ConstraintLayout root holding three
 * AppCompatEditText inputs, a Button, an ImageView, a plain View, two AppCompatTextViews and three
 * TextViews. The two inflate methods build the hierarchy and pass it to bind. bind resolves the
 * eleven child ids one by one and creates the holder only when every lookup succeeds. The first id
 * that is not found is named in a NullPointerException, and none of the later ids are checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivityApplyJoinCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText companyEt;

  /**
   * The ids header_iv and line are also used by the add-friend layout. Because lookup starts from
   * this binding's rootView, only views inside this hierarchy are matched.
   */
  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatEditText reasonEt;

  @NonNull
  public final TextView tipTv;

  /**
   * tv and tvCompanyName are AppCompatTextView, while tv1, nameTv and tipTv are plain TextView.
   * Each lookup result is assigned to its declared type, so the layout must use matching classes.
   */
  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  /**
   * Only bind calls this, with all eleven views already known to be non-null.
   */
  private ActivityApplyJoinCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText companyEt, @NonNull ImageView headerIv, @NonNull Button joinBtn,
      @NonNull View line, @NonNull AppCompatEditText nameEt, @NonNull TextView nameTv,
      @NonNull AppCompatEditText reasonEt, @NonNull TextView tipTv, @NonNull AppCompatTextView tv,
      @NonNull TextView tv1, @NonNull AppCompatTextView tvCompanyName) {
    this.rootView = rootView;
    this.companyEt = companyEt;
    this.headerIv = headerIv;
    this.joinBtn = joinBtn;
    this.line = line;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.reasonEt = reasonEt;
    this.tipTv = tipTv;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the caller is responsible for adding the returned
    // root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done below by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any hierarchy whose root is a ConstraintLayout and that contains all eleven ids with
   * compatible view types.
   */
  @NonNull
  public static ActivityApplyJoinCompanyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If reason_et is absent, the checks for
      // tip_tv, tv, tv1 and tv_company_name never run, and the error names reason_et even if those
      // are missing too.
      id = R.id.company_et;
      AppCompatEditText companyEt = ViewBindings.findChildViewById(rootView, id);
      if (companyEt == null) {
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

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityApplyJoinCompanyBinding((ConstraintLayout) rootView, companyEt, headerIv,
          joinBtn, line, nameEt, nameTv, reasonEt, tipTv, tv, tv1, tvCompanyName);
    }
    // The message carries the failing id's resource name, such as one ending in id/company_et,
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
