/*
 * Binds the item_invitation_phone layout, whose ConstraintLayout root holds two AppCompatEditText
 * fields, several text views, two nested ConstraintLayouts and a LinearLayoutCompat. Every path
 * ends in bind, whether the caller inflates or passes an existing tree. bind resolves the ten
 * children one after another in the order written and stops at the first one that is absent. The
 * holder is fixed once built: every field is final and is set only by the private constructor,
 * which only bind calls.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * 邀请手机号
 */
public final class ItemInvitationPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addTv;

  @NonNull
  public final ConstraintLayout companyNameCl;

  @NonNull
  public final ConstraintLayout companyTypeCl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final LinearLayoutCompat topView;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  private ItemInvitationPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addTv, @NonNull ConstraintLayout companyNameCl,
      @NonNull ConstraintLayout companyTypeCl, @NonNull TextView deleteTv,
      @NonNull TextView headerTv, @NonNull AppCompatEditText nameEt,
      @NonNull AppCompatEditText phoneEt, @NonNull LinearLayoutCompat topView,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.companyNameCl = companyNameCl;
    this.companyTypeCl = companyTypeCl;
    this.deleteTv = deleteTv;
    this.headerTv = headerTv;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.topView = topView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to build
    // LayoutParams from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below, so the view
    // is added at most once, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invitation_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationPhoneBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a break leaves the labeled block, id holds
    // exactly the id whose view was not found.
    int id;
    // A break jumps past the return straight to the throw. The block ends in a return, so it can
    // only be left with a complete holder or by a break.
    missingId: {
      id = R.id.add_tv;
      AppCompatTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.company_name_cl;
      ConstraintLayout companyNameCl = ViewBindings.findChildViewById(rootView, id);
      if (companyNameCl == null) {
        break missingId;
      }

      id = R.id.company_type_cl;
      ConstraintLayout companyTypeCl = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeCl == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // For example, if add_tv through name_et are all found but phone_et is not, id stays
      // R.id.phone_et. The message then reads Missing required view with ID: followed by a name of
      // the form package:id/phone_et, and tv1 and tv2 are never looked up.
      id = R.id.phone_et;
      AppCompatEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayoutCompat topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a root of the wrong type.
      return new ItemInvitationPhoneBinding((ConstraintLayout) rootView, addTv, companyNameCl,
          companyTypeCl, deleteTv, headerTv, nameEt, phoneEt, topView, tv1, tv2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
