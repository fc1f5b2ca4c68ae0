/*
 * Holds typed references to the views of the activity_base_empty layout: a LinearLayoutCompat
 * root, a FrameLayout content area and an included header, which is exposed through its own
 * CommonHeaderBinding. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id and either builds the binding or throws, naming the first id it did
 * not find.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ActivityBaseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final CommonHeaderBinding headerRoot;

  private ActivityBaseEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout contentView, @NonNull CommonHeaderBinding headerRoot) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerRoot = headerRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout root itself and
    // not the parent. When attachToParent is true the root is added afterwards, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_base_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.header_root;
      View headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }
      // The header is an included layout, so its view is wrapped in its own binding, which does
      // its own lookups and can throw the same way.
      CommonHeaderBinding binding_headerRoot = CommonHeaderBinding.bind(headerRoot);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityBaseEmptyBinding((LinearLayoutCompat) rootView, contentView, binding_headerRoot);
    }
    // The numeric id is turned into its resource name for the message. For example, if
    // content_view is found but header_root is not, id still holds R.id.header_root and that is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
