/*
 * Binds the activity_chat_group_list layout, a LinearLayout root holding a group list, a search
 * field and an included member item, to typed references. inflate creates the view tree and hands
 * it to bind. bind finds each child by id and fails with a message naming the first id it cannot
 * find.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;
import cn.pelvelix.im.databinding.ItemSelectMemberBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityChatGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView groupList;

  @NonNull
  public final ItemSelectMemberBinding itemRoot;

  @NonNull
  public final AppCompatEditText searchEt;

  private ActivityChatGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView groupList, @NonNull ItemSelectMemberBinding itemRoot,
      @NonNull AppCompatEditText searchEt) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.itemRoot = itemRoot;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so that bind receives the inflated root; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_list;
      XRecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.item_root;
      // The included layout is found as a plain View and then passed to
      // ItemSelectMemberBinding.bind, which wraps it in its own binding object.
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }
      ItemSelectMemberBinding binditemRoot = ItemSelectMemberBinding.bind(itemRoot);

      id = R.id.search_et;
      AppCompatEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityChatGroupListBinding((LinearLayout) rootView, groupList, binditemRoot,
          searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
