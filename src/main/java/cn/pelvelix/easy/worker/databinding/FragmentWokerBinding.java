/*
 * Inflates the fragment_woker layout, or wraps an existing root, and collects its two required
 * children into one holder whose root is a LinearLayout: the included empty-state view and an
 * XRecyclerView. Both inflate methods first inflate without attaching, optionally add the root to
 * the parent, and then hand the root to bind. bind is the only place that looks up children, so
 * every instance has passed the same checks. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.databinding.WorkeUndeterminedViewBinding;
import cn.pelvelix.easy.worker.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * View binding for fragment_woker. The layout also holds the views of contact_fragment_header,
 * which WorkerFragment binds on the same root.
 */
public final class FragmentWokerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkeUndeterminedViewBinding emptyInclude;

  @NonNull
  public final XRecyclerView xrv;

  private FragmentWokerBinding(@NonNull LinearLayout rootView, @NonNull WorkeUndeterminedViewBinding emptyInclude, @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from that
    // parent; the view is added to it only afterwards.
    View root = inflater.inflate(R.layout.fragment_woker, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so the one-argument inflate with
      // null and false never touches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWokerBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was
    // missing; if empty_include exists but xrv does not, the message names xrv.
    missingId: {
      id = R.id.empty_include;
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      // The included layout gets its own binding, which checks that layout's children and may
      // throw for them before xrv is looked up.
      WorkeUndeterminedViewBinding binding_emptyInclude = WorkeUndeterminedViewBinding.bind(emptyInclude);

      id = R.id.xrv;
      XRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      // The cast assumes the root is this layout's LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentWokerBinding((LinearLayout) rootView, binding_emptyInclude, xrv);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
