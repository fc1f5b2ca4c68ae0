/*
 * Wraps the fragment_complate_emotion layout so callers reach its emoji indicator and ViewPager
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child by id, casts the root to LinearLayout and builds
 * a holder whose fields are final. bind can also be called directly on a view inflated elsewhere.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.widget.emoji.EmojiIndicatorView;

public final class FragmentComplateEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiIndicatorView llPointGroup;

  @NonNull
  public final ViewPager vpComplateEmotionLayout;

  private FragmentComplateEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiIndicatorView llPointGroup, @NonNull ViewPager vpComplateEmotionLayout) {
    this.rootView = rootView;
    this.llPointGroup = llPointGroup;
    this.vpComplateEmotionLayout = vpComplateEmotionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplateEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplateEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // a separate addView step taken afterwards, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complate_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplateEmotionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this block. The code
    // after the block then reports the id of the first child that was not found. For example, a
    // layout lacking vp_complate_emotion_layout ends here with id set to that id.
    missingId: {
      id = R.id.ll_point_group;
      EmojiIndicatorView llPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPointGroup == null) {
        break missingId;
      }

      id = R.id.vp_complate_emotion_layout;
      ViewPager vpComplateEmotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpComplateEmotionLayout == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view with another root type fails
      // with ClassCastException.
      return new FragmentComplateEmotionBinding((LinearLayout) rootView, llPointGroup,
          vpComplateEmotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
