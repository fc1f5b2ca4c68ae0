/*
 * Wraps the item_chat_group_bottom layout, whose root is itself a TextView, so the binding holds
 * one view under two names. bind does no id lookup: it checks rootView for null, casts it, and
 * passes the same object as both root and conentTxt.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.message.R;

public final class ItemChatGroupBottomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text here changes the root view.
   */
  @NonNull
  public final TextView conentTxt;

  private ItemChatGroupBottomBinding(@NonNull TextView rootView, @NonNull TextView conentTxt) {
    this.rootView = rootView;
    this.conentTxt = conentTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_group_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupBottomBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows that would fail on a null root. The message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView conentTxt = (TextView) rootView;

    return new ItemChatGroupBottomBinding((TextView) rootView, conentTxt);
  }
}
