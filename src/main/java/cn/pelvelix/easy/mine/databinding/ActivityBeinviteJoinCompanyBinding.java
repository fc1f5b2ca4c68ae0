/*
 * Wraps the inflated activity_beinvite_join_company layout, holding a typed reference to each of
 * its twelve required child views under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each id in order and builds the binding only once all are found, otherwise
 * throwing with the name of the first missing id. The private constructor just stores the
 * references in final fields.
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

public final class ActivityBeinviteJoinCompanyBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the given view to ConstraintLayout, so the layout's
   * top element must be one.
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

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tv1;

  private ActivityBeinviteJoinCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyNameTv, @NonNull ImageView headerIv, @NonNull Button joinBtn,
      @NonNull Button laterBtn, @NonNull View line, @NonNull AppCompatEditText nameEt,
      @NonNull TextView nameTv, @NonNull AppCompatEditText reasonEt, @NonNull Button refuseBtn,
      @NonNull TextView tipTv, @NonNull AppCompatTextView tv, @NonNull TextView tv1) {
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
    this.tipTv = tipTv;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeinviteJoinCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeinviteJoinCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added in the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_beinvite_join_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeinviteJoinCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; if
    // reason_et is missing, the seven earlier lookups succeed and the error reports reason_et.
    missingId: {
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
      // The result is cast to AppCompatEditText on assignment, so the layout must declare that
      // class or a subclass under this id, or a ClassCastException is thrown rather than the
      // missing-id error; reason_et below has the same requirement.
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

      // Runs only after all twelve lookups return non-null views; the root cast happens here,
      // after the child checks.
      return new ActivityBeinviteJoinCompanyBinding((ConstraintLayout) rootView, companyNameTv,
          headerIv, joinBtn, laterBtn, line, nameEt, nameTv, reasonEt, refuseBtn, tipTv, tv, tv1);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
