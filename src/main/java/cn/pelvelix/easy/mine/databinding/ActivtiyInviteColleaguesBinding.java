/*
 * Holds the views of the activtiy_invite_colleagues layout. One of them is an included sub-layout,
 * which it wraps in a LayoutCodeInviteBinding instead of exposing the raw View. The inflate
 * methods end in bind, which either returns the holder or throws, naming the first missing id.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ActivtiyInviteColleaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCodeInviteBinding include;

  @NonNull
  public final AppCompatTextView shareTv1;

  @NonNull
  public final AppCompatTextView tv2;

  private ActivtiyInviteColleaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCodeInviteBinding include, @NonNull AppCompatTextView shareTv1,
      @NonNull AppCompatTextView tv2) {
    this.rootView = rootView;
    this.include = include;
    this.shareTv1 = shareTv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyInviteColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_invite_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyInviteColleaguesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because it is passed to LayoutCodeInviteBinding.bind and not
      // stored as it is.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before share_tv1 and tv2 are looked up, so any exception from this nested bind leaves
      // this method before those lookups happen.
      LayoutCodeInviteBinding binding_include = LayoutCodeInviteBinding.bind(include);

      id = R.id.share_tv1;
      AppCompatTextView shareTv1 = ViewBindings.findChildViewById(rootView, id);
      if (shareTv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored next to the nested binding, not the raw
      // included view.
      return new ActivtiyInviteColleaguesBinding((ConstraintLayout) rootView, binding_include,
          shareTv1, tv2);
    }
    // id holds whichever lookup broke out: the include id, share_tv1 or tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
