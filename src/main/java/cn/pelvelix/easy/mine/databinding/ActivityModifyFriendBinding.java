/*
 * Gives the friend remark screen typed access to the nine views of activity_modify_friend. Either
 * inflate variant builds the layout and hands its root to bind. bind finds each child by id and
 * only then calls the private constructor, so a binding exists only when every view was found. The
 * screen reads and writes the public view fields directly, and getRoot supplies the root for
 * setContentView or a parent.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * Holds the views of activity_modify_friend, the friend remark form: remark name, company,
 * department, position, e-mail, mobile, the extra contact numbers and the chosen labels.
 */
public final class ActivityModifyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText branchEt;

  @NonNull
  public final EditText companyEt;

  /**
   * A RecyclerView, so the extra numbers are shown as rows; nothing here sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final EditText emailEt;

  /**
   * A TextView, not an EditText: the labels are shown here rather than typed.
   */
  @NonNull
  public final TextView labelTv;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final EditText postEt;

  @NonNull
  public final Button saveBtn;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityModifyFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText branchEt, @NonNull EditText companyEt, @NonNull RecyclerView contactRv, @NonNull EditText emailEt, @NonNull TextView labelTv, @NonNull EditText mobileEt, @NonNull EditText nicknameEt, @NonNull EditText postEt, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.branchEt = branchEt;
    this.companyEt = companyEt;
    this.contactRv = contactRv;
    this.emailEt = emailEt;
    this.labelTv = labelTv;
    this.mobileEt = mobileEt;
    this.nicknameEt = nicknameEt;
    this.postEt = postEt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root;
    // this suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityModifyFriendBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view. For example,
    // a layout without email_et stops with id = R.id.email_et, and the remaining four lookups
    // never run.
    int id;
    missingId: {
      id = R.id.branch_et;
      EditText branchEt = ViewBindings.findChildViewById(rootView, id);
      if (branchEt == null) {
        break missingId;
      }

      id = R.id.company_et;
      EditText companyEt = ViewBindings.findChildViewById(rootView, id);
      if (companyEt == null) {
        break missingId;
      }

      id = R.id.contact_rv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.post_et;
      EditText postEt = ViewBindings.findChildViewById(rootView, id);
      if (postEt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the bound view to be the LinearLayout root of activity_modify_friend;
      // any other root type throws ClassCastException.
      return new ActivityModifyFriendBinding((LinearLayout) rootView, branchEt, companyEt, contactRv, emailEt, labelTv, mobileEt, nicknameEt, postEt, saveBtn);
    }
    // getResourceName gives the full package:type/entry name, such as
    // cn.pelvelix.easy.mine:id/email_et, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
