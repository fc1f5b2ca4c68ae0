/*
 * Holds typed references to the seven child views of an email list row: sender, title, content,
 * time, a select icon, a read-state view and the view named ivHead. inflate inflates the layout
 * and passes the root to bind. bind looks up the seven children in a fixed order and either builds
 * the holder with all of them or throws a NullPointerException naming the first missing ID. The
 * fields are final and set once in the private constructor, so a binding stays tied to the view
 * tree it was built from.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code item_email.xml} layout file.
 */
public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with ID iv_head must be a TextView or a subclass; any
   * other class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget class may carry view_is_read in the layout.
   */
  @NonNull
  public final View viewIsRead;

  private ItemEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivHead,
      @NonNull ImageView ivSelect, @NonNull TextView tvContent, @NonNull TextView tvSender,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewIsRead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvSender = tvSender;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewIsRead = viewIsRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied against a container; use the
   * three-argument form when the row goes into a list.
   */
  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, because attaching is done by hand below. A
    // true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // The seven lookups run in declaration order, and the first null stops the rest. For example,
    // if both tv_time and tv_title are absent, id still holds R.id.tv_time when the break happens,
    // so only tv_time is reported.
    missingId: {
      id = R.id.iv_head;
      TextView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_is_read;
      View viewIsRead = ViewBindings.findChildViewById(rootView, id);
      if (viewIsRead == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemEmailBinding((ConstraintLayout) rootView, ivHead, ivSelect, tvContent,
          tvSender, tvTime, tvTitle, viewIsRead);
    }
    // Converts the int ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
