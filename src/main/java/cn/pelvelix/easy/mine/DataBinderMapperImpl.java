/*
 * Lets the data-binding runtime build this module's binding: a layout id is translated to a small
 * local id, the root view's tag is checked, and the matching binding class is created. getLayoutId
 * and convertBrIdToString answer the reverse lookups, from tag strings and property ids, through
 * two nested holder classes that Java initializes on first use. collectDependencies lists the
 * mappers of the libraries this module builds on, so their layouts resolve too.
 */
package cn.pelvelix.easy.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.mine.databinding.ActivityUserHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one data-binding layout, activity_user_head, to its binding class and hands
 * any other layout to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id of the single mapped layout, used as the switch case below.
   */
  private static final int LAYOUT_ACTIVITYUSERHEAD = 1;

  /**
   * The SparseIntArray answers 0 for a layout it does not hold, so the local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Keyed by the app-wide layout resource id, which differs from the local id stored against it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.mine.R.layout.activity_user_head, LAYOUT_ACTIVITYUSERHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts from other modules get 0 here and fall through to null, which leaves a dependency
    // mapper to answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERHEAD: {
          // The tag records which layout file the view came from. A view with this layout id but
          // any other tag is rejected rather than bound to the wrong class.
          if ("layout/activity_user_head_0".equals(tag)) {
            return new ActivityUserHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array cannot be tag-checked, so it gets null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag check is done here. Even for this module's layout the method ends in null, as
    // no binding is built from several root views.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same answer as for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any property id outside 0 to 11.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.comeasy.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    result.add(new cn.pelvelix.im.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "leftDrawable");
      sKeys.put(3, "leftText");
      sKeys.put(4, "leftTextUrl");
      sKeys.put(5, "leftUrl");
      sKeys.put(6, "rightDrawable");
      sKeys.put(7, "rightText");
      sKeys.put(8, "rightTextUrl");
      sKeys.put(9, "rightUrl");
      sKeys.put(10, "titleClick");
      sKeys.put(11, "titleText");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_user_head_0", cn.pelvelix.easy.mine.R.layout.activity_user_head);
    }
  }
}
