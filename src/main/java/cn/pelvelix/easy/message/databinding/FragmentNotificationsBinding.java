/*
 * Binds the views of the fragment_notifications layout into one object, so callers reach each
 * child through a typed final field instead of repeated id lookups. Both inflate overloads end in
 * bind. bind walks eleven ids in a fixed order inside a labeled block and stops at the first one
 * it cannot find, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does it call the private constructor. The layout root must be a ConstraintLayout,
 * because bind casts it to that class.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout
   * so callers need no cast.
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

  /**
   * smartRefresh and xrv are typed by third-party widget classes. If the layout declares a
   * different class at these ids, the typed assignment in bind fails with ClassCastException
   * instead of a missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayoutCompat todoLl;

  @NonNull
  public final AppCompatTextView todoTv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final SwipeRecyclerView xrv;

  /**
   * Private, so an instance only comes from bind, after every argument has been checked non-null.
   * It only stores the references.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat approveLl, @NonNull AppCompatTextView approveTv,
      @NonNull LinearLayoutCompat calendarLl, @NonNull AppCompatTextView calendarTv,
      @NonNull LinearLayoutCompat clockInLl, @NonNull AppCompatTextView clockInTv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LinearLayoutCompat todoLl,
      @NonNull AppCompatTextView todoTv, @NonNull TextView tvNum, @NonNull SwipeRecyclerView xrv) {
    this.rootView = rootView;
    this.approveLl = approveLl;
    this.approveTv = approveTv;
    this.calendarLl = calendarLl;
    this.calendarTv = calendarTv;
    this.clockInLl = clockInLl;
    this.clockInTv = clockInTv;
    this.smartRefresh = smartRefresh;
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
   * Shorthand with no parent and no attaching. Because no parent is given, the root gets no layout
   * params generated from one, and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when asked, adds the root to parent itself. This
   * way the binding wraps the layout's own root rather than the parent. parent is still passed so
   * the root's layout params are built for it. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast, checking ids in field order, and the first absent id ends the block, so later ids
   * are never checked. Example: with every view present except tv_num, nine lookups succeed and
   * the tenth breaks out with id set to R.id.tv_num. The message then ends with that id's resource
   * name.
   */
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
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

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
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
      SwipeRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, approveLl, approveTv,
          calendarLl, calendarTv, clockInLl, clockInTv, smartRefresh, todoLl, todoTv, tvNum, xrv);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
