/*
 * Holds typed references to the add-friend list layout's root ConstraintLayout, its
 * AppCompatEditText search field and its XRecyclerView. Inflating builds the layout and forwards
 * it to bind, which finds both children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityAddFriendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEt;

  @NonNull
  public final XRecyclerView xrv;

  private ActivityAddFriendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEt, @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below, so this call still
    // returns the inflated root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    // search_et is checked before xrv, so when both are absent the error names search_et.
    missingId: {
      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.xrv;
      XRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddFriendListBinding((ConstraintLayout) rootView, searchEt, xrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
