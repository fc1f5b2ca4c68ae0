/*
 * Binds the company-creation layout: inflate builds the hierarchy and bind resolves twenty child
 * views by ID into public final fields. Lookups run in a fixed order, and the first absent ID
 * stops the process with an exception, so a returned binding always has every field set. Callers
 * obtain an instance through inflate or bind and then read the fields; getRoot gives the
 * ConstraintLayout at the top of the tree. No state changes after construction.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * The fields mirror the IDs in the layout, but not always by identical name; see the lookups for
 * tv and view1.
 */
public final class ActivityCreateCompanyBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to it, so the layout's outermost
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaCl;

  @NonNull
  public final AppCompatEditText areaEt;

  @NonNull
  public final ConstraintLayout companyNameCl;

  @NonNull
  public final AppCompatTextView companyNameErrorTv;

  @NonNull
  public final AppCompatEditText companyNameEt;

  @NonNull
  public final ConstraintLayout companyTypeCl;

  @NonNull
  public final AppCompatEditText companyTypeEt;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ConstraintLayout industryCl;

  @NonNull
  public final AppCompatEditText industryEt;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ConstraintLayout scaleCl;

  @NonNull
  public final AppCompatEditText scaleEt;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final View view1;

  private ActivityCreateCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaCl, @NonNull AppCompatEditText areaEt,
      @NonNull ConstraintLayout companyNameCl, @NonNull AppCompatTextView companyNameErrorTv,
      @NonNull AppCompatEditText companyNameEt, @NonNull ConstraintLayout companyTypeCl,
      @NonNull AppCompatEditText companyTypeEt, @NonNull View headerLine,
      @NonNull ConstraintLayout industryCl, @NonNull AppCompatEditText industryEt,
      @NonNull Button loginBtn, @NonNull ConstraintLayout scaleCl,
      @NonNull AppCompatEditText scaleEt, @NonNull AppCompatTextView tv,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv5, @NonNull View view1) {
    this.rootView = rootView;
    this.areaCl = areaCl;
    this.areaEt = areaEt;
    this.companyNameCl = companyNameCl;
    this.companyNameErrorTv = companyNameErrorTv;
    this.companyNameEt = companyNameEt;
    this.companyTypeCl = companyTypeCl;
    this.companyTypeEt = companyTypeEt;
    this.headerLine = headerLine;
    this.industryCl = industryCl;
    this.industryEt = industryEt;
    this.loginBtn = loginBtn;
    this.scaleCl = scaleCl;
    this.scaleEt = scaleEt;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens separately through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the failing ID when control leaves the block
    // below.
    int id;
    // Labeled block used as a single exit for all missing-view cases: a break jumps past the
    // return to the exception code.
    missingId: {
      id = R.id.area_cl;
      // Returns null if no descendant of rootView has this ID. The assignment checks the class, so
      // a differently typed view under the same ID throws ClassCastException.
      ConstraintLayout areaCl = ViewBindings.findChildViewById(rootView, id);
      if (areaCl == null) {
        break missingId;
      }

      id = R.id.area_et;
      AppCompatEditText areaEt = ViewBindings.findChildViewById(rootView, id);
      if (areaEt == null) {
        break missingId;
      }

      id = R.id.company_name_cl;
      ConstraintLayout companyNameCl = ViewBindings.findChildViewById(rootView, id);
      if (companyNameCl == null) {
        break missingId;
      }

      id = R.id.company_name_error_tv;
      AppCompatTextView companyNameErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameErrorTv == null) {
        break missingId;
      }

      id = R.id.company_name_et;
      AppCompatEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.company_type_cl;
      ConstraintLayout companyTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeCl == null) {
        break missingId;
      }

      id = R.id.company_type_et;
      AppCompatEditText companyTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeEt == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.industry_cl;
      ConstraintLayout industryCl = ViewBindings.findChildViewById(rootView, id);
      if (industryCl == null) {
        break missingId;
      }

      id = R.id.industry_et;
      AppCompatEditText industryEt = ViewBindings.findChildViewById(rootView, id);
      if (industryEt == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.scale_cl;
      ConstraintLayout scaleCl = ViewBindings.findChildViewById(rootView, id);
      if (scaleCl == null) {
        break missingId;
      }

      id = R.id.scale_et;
      AppCompatEditText scaleEt = ViewBindings.findChildViewById(rootView, id);
      if (scaleEt == null) {
        break missingId;
      }

      // The field tv is filled from the ID tv_, so a layout search for the field name alone will
      // not find this view.
      id = R.id.tv_;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Likewise, the field view1 comes from the ID view_1.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All lookups passed; the cast of rootView is the last point that can still fail, if the
      // root is not a ConstraintLayout.
      return new ActivityCreateCompanyBinding((ConstraintLayout) rootView, areaCl, areaEt,
          companyNameCl, companyNameErrorTv, companyNameEt, companyTypeCl, companyTypeEt, headerLine,
          industryCl, industryEt, loginBtn, scaleCl, scaleEt, tv, tv1, tv2, tv3, tv4, tv5, view1);
    }
    // getResourceName gives the full resource name. For example, if scale_et is the first absent
    // ID, the message ends in "id/scale_et" and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
