/*
 * Binds the fragment_system_notice layout to typed fields, giving callers direct references to its
 * rows, their labels, a count label and an XRecyclerView list. The inflate overloads build the
 * view tree and pass the root to bind. bind looks up ten ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Unlike FragmentNotificationsBinding, it has no
 * refresh-layout field, and its list is an XRecyclerView rather than a SwipeRecyclerView.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class FragmentSystemNoticeBinding implements ViewBinding {
  /**
   * Root stays private and is reached through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat approveLl;

  @NonNull
  public final AppCompatTextView approveTv;

  @NonNull
  public final LinearLayoutCompat calendarLl;

  @NonNull
  public final AppCompatTextView calendarTv;

  @NonNull
  public final LinearLayoutCompat clockInLl;

  @NonNull
  public final AppCompatTextView clockInTv;

  @NonNull
  public final LinearLayoutCompat todoLl;

  @NonNull
  public final AppCompatTextView todoTv;

  @NonNull
  public final TextView tvNum;

  /**
   * The lookup result is assigned to XRecyclerView, so a view of another class at id xrv makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final XRecyclerView xrv;

  /**
   * Only bind calls this, after all ten lookups have passed, so no field can hold null.
   */
  private FragmentSystemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat approveLl, @NonNull AppCompatTextView approveTv,
      @NonNull LinearLayoutCompat calendarLl, @NonNull AppCompatTextView calendarTv,
      @NonNull LinearLayoutCompat clockInLl, @NonNull AppCompatTextView clockInTv,
      @NonNull LinearLayoutCompat todoLl, @NonNull AppCompatTextView todoTv,
      @NonNull TextView tvNum, @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.approveLl = approveLl;
    this.approveTv = approveTv;
    this.calendarLl = calendarLl;
    this.calendarTv = calendarTv;
    this.clockInLl = clockInLl;
    this.clockInTv = clockInTv;
    this.todoLl = todoLl;
    this.todoTv = todoTv;
    this.tvNum = tvNum;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater; it is added to parent only when attachToParent is
   * true, which then needs a non-null parent. bind always receives the layout root itself.
   */
  @NonNull
  public static FragmentSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. Example: if only xrv is absent, the first nine checks pass, id
   * holds R.id.xrv when the tenth breaks, and the thrown message ends with that id's resource
   * name.
   */
  @NonNull
  public static FragmentSystemNoticeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.approve_ll;
      LinearLayoutCompat approveLl = ViewBindings.findChildViewById(rootView, id);
      if (approveLl == null) {
        break missingId;
      }

      id = R.id.approve_tv;
      AppCompatTextView approveTv = ViewBindings.findChildViewById(rootView, id);
      if (approveTv == null) {
        break missingId;
      }

      id = R.id.calendar_ll;
      LinearLayoutCompat calendarLl = ViewBindings.findChildViewById(rootView, id);
      if (calendarLl == null) {
        break missingId;
      }

      id = R.id.calendar_tv;
      AppCompatTextView calendarTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTv == null) {
        break missingId;
      }

      id = R.id.clock_in_ll;
      LinearLayoutCompat clockInLl = ViewBindings.findChildViewById(rootView, id);
      if (clockInLl == null) {
        break missingId;
      }

      id = R.id.clock_in_tv;
      AppCompatTextView clockInTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTv == null) {
        break missingId;
      }

      id = R.id.todo_ll;
      LinearLayoutCompat todoLl = ViewBindings.findChildViewById(rootView, id);
      if (todoLl == null) {
        break missingId;
      }

      id = R.id.todo_tv;
      AppCompatTextView todoTv = ViewBindings.findChildViewById(rootView, id);
      if (todoTv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.xrv;
      XRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSystemNoticeBinding((ConstraintLayout) rootView, approveLl, approveTv,
          calendarLl, calendarTv, clockInLl, clockInTv, todoLl, todoTv, tvNum, xrv);
    }
    // Resolves the id held when the block broke into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
