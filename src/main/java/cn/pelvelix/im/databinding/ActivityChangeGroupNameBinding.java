/*
 * Wraps one inflated layout, a RelativeLayout root holding an input field, several text and image
 * views and two plain views, and gives typed, non-null access to each child. Both inflate
 * overloads end in bind. bind looks up every child by its id, stops at the first one that is
 * absent, and otherwise builds the binding through the private constructor. Once built, the
 * binding only holds the references and never looks views up again.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ActivityChangeGroupNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView changConfrim;

  @NonNull
  public final TextView changTitle;

  @NonNull
  public final ImageView changeAvatar;

  @NonNull
  public final ImageView changeClean;

  @NonNull
  public final TextView changeCount;

  @NonNull
  public final TextView changeDes;

  @NonNull
  public final EditText changeInput;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangeGroupNameBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView changConfrim, @NonNull TextView changTitle,
      @NonNull ImageView changeAvatar, @NonNull ImageView changeClean,
      @NonNull TextView changeCount, @NonNull TextView changeDes, @NonNull EditText changeInput,
      @NonNull ImageView goBack, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.changConfrim = changConfrim;
    this.changTitle = changTitle;
    this.changeAvatar = changeAvatar;
    this.changeClean = changeClean;
    this.changeCount = changeCount;
    this.changeDes = changeDes;
    this.changeInput = changeInput;
    this.goBack = goBack;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the view themselves: no parent is given, so the root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always left off here and done below, so the value returned by inflate is the root view
    // itself and not the parent.
    View root = inflater.inflate(R.layout.activity_change_group_name, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeGroupNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id of the first missing
      // view. For example, if change_clean is absent, the lookups after it never run and the
      // message names change_clean.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.chang_confrim;
      TextView changConfrim = ViewBindings.findChildViewById(rootView, id);
      if (changConfrim == null) {
        break missingId;
      }

      id = R.id.chang_title;
      TextView changTitle = ViewBindings.findChildViewById(rootView, id);
      if (changTitle == null) {
        break missingId;
      }

      id = R.id.change_avatar;
      ImageView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.change_clean;
      ImageView changeClean = ViewBindings.findChildViewById(rootView, id);
      if (changeClean == null) {
        break missingId;
      }

      id = R.id.change_count;
      TextView changeCount = ViewBindings.findChildViewById(rootView, id);
      if (changeCount == null) {
        break missingId;
      }

      id = R.id.change_des;
      TextView changeDes = ViewBindings.findChildViewById(rootView, id);
      if (changeDes == null) {
        break missingId;
      }

      id = R.id.change_input;
      EditText changeInput = ViewBindings.findChildViewById(rootView, id);
      if (changeInput == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the passed root is a RelativeLayout; any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityChangeGroupNameBinding((RelativeLayout) rootView, bottomLine, changConfrim,
          changTitle, changeAvatar, changeClean, changeCount, changeDes, changeInput, goBack,
          topLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
