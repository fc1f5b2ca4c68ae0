/*
 * Maps this module's three data-binding layouts to their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local code from 1 to 3.
 * getDataBinder then checks the root view's tag against that layout's expected tag before building
 * the binding. getLayoutId and convertBrIdToString are reverse lookups, from a tag and from a BR
 * id. collectDependencies returns the mappers of the base adapters and of the common module.
 */
package cn.pelvelix.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.im.databinding.ActivityChatRoomBindingImpl;
import cn.pelvelix.im.databinding.ActivitySearchChatHistoryBindingImpl;
import cn.pelvelix.im.databinding.ActivitySearchHistoryByDateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCHATROOM = 1;

  private static final int LAYOUT_ACTIVITYSEARCHCHATHISTORY = 2;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORYBYDATE = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of this
   * module's; that is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.im.R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.im.R.layout.activity_search_chat_history, LAYOUT_ACTIVITYSEARCHCHATHISTORY);
  }

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.im.R.layout.activity_search_history_by_date, LAYOUT_ACTIVITYSEARCHHISTORYBYDATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not put in the table above gives 0, skips the whole block and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATROOM: {
          // Only the exact tag with the _0 suffix is accepted; any other tag on a known layout
          // throws IllegalArgumentException.
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ActivityChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCHATHISTORY: {
          if ("layout/activity_search_chat_history_0".equals(tag)) {
            return new ActivitySearchChatHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORYBYDATE: {
          if ("layout/activity_search_history_by_date_0".equals(tag)) {
            return new ActivitySearchHistoryByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history_by_date is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no binding is built here,
    // so a tagged view still ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the second because the map returns null for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 18 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 19 covers ids 0 to 18, and each name must match the constant of the same id in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomEnable");
      sKeys.put(2, "canEdit");
      sKeys.put(3, "cancelClick");
      sKeys.put(4, "click");
      sKeys.put(5, "isEdit");
      sKeys.put(6, "leftDrawable");
      sKeys.put(7, "leftText");
      sKeys.put(8, "leftTextUrl");
      sKeys.put(9, "leftUrl");
      sKeys.put(10, "rightDrawable");
      sKeys.put(11, "rightText");
      sKeys.put(12, "rightTextUrl");
      sKeys.put(13, "rightTvDrawable");
      sKeys.put(14, "rightUrl");
      sKeys.put(15, "status");
      sKeys.put(16, "titleClick");
      sKeys.put(17, "titleString");
      sKeys.put(18, "titleText");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId and
     * getDataBinder agree on which tags are valid.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_chat_room_0", cn.pelvelix.im.R.layout.activity_chat_room);
      sKeys.put("layout/activity_search_chat_history_0", cn.pelvelix.im.R.layout.activity_search_chat_history);
      sKeys.put("layout/activity_search_history_by_date_0", cn.pelvelix.im.R.layout.activity_search_history_by_date);
    }
  }
}
