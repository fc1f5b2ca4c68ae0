/*
 * Routes data-binding requests for this module's layouts. getDataBinder turns a framework layout
 * id into a local id 1–6, checks the root view's tag against the one expected tag string, and
 * constructs the matching binding class. getLayoutId goes the other way, from tag string to layout
 * id, and convertBrIdToString turns a variable id back into its name using the same numbering as
 * BR. Lookups that find nothing yield 0 or null, and collectDependencies lists the mappers of
 * other libraries that can be asked instead.
 */
package cn.pelvelix.easy.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.message.databinding.ActivityCreateMemoBindingImpl;
import cn.pelvelix.easy.message.databinding.ActivityMemoBindingImpl;
import cn.pelvelix.easy.message.databinding.ActivityMemoDeleteBindingImpl;
import cn.pelvelix.easy.message.databinding.ActivitySearchAllBindingImpl;
import cn.pelvelix.easy.message.databinding.ActivitySearchTypeBindingImpl;
import cn.pelvelix.easy.message.databinding.DialogMemoChooseFolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout is not one of this module's six.
   */
  private static final int LAYOUT_ACTIVITYCREATEMEMO = 1;

  private static final int LAYOUT_ACTIVITYMEMO = 2;

  private static final int LAYOUT_ACTIVITYMEMODELETE = 3;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 4;

  private static final int LAYOUT_ACTIVITYSEARCHTYPE = 5;

  private static final int LAYOUT_DIALOGMEMOCHOOSEFOLDER = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.activity_create_memo, LAYOUT_ACTIVITYCREATEMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.activity_memo, LAYOUT_ACTIVITYMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.activity_memo_delete, LAYOUT_ACTIVITYMEMODELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.activity_search_type, LAYOUT_ACTIVITYSEARCHTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.easy.message.R.layout.dialog_memo_choose_folder, LAYOUT_DIALOGMEMOCHOOSEFOLDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_memo maps to 2 and enters the switch, while a layout id not put
    // in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEMEMO: {
          // The tag must equal the exact string expected for this layout; a known layout id whose
          // root carries any other tag throws IllegalArgumentException naming the tag received.
          if ("layout/activity_create_memo_0".equals(tag)) {
            return new ActivityCreateMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMO: {
          if ("layout/activity_memo_0".equals(tag)) {
            return new ActivityMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMODELETE: {
          if ("layout/activity_memo_delete_0".equals(tag)) {
            return new ActivityMemoDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memo_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHTYPE: {
          if ("layout/activity_search_type_0".equals(tag)) {
            return new ActivitySearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMOCHOOSEFOLDER: {
          if ("layout/dialog_memo_choose_folder_0".equals(tag)) {
            return new DialogMemoChooseFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memo_choose_folder is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; none of the six layouts has a case here, so even a
      // recognised layout with a tagged first view ends in null.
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
    // Example: "layout/activity_memo_0" returns R.layout.activity_memo; a tag not among the six
    // keys returns 0, the same value used for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0–18, so callers must handle a null name.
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

  /**
   * As a nested class, its table is built on first use of sKeys, not when the mapper is loaded;
   * entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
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

  /**
   * Inverse of getDataBinder's tag check: each expected tag string maps to its framework layout
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_create_memo_0", cn.pelvelix.easy.message.R.layout.activity_create_memo);
      sKeys.put("layout/activity_memo_0", cn.pelvelix.easy.message.R.layout.activity_memo);
      sKeys.put("layout/activity_memo_delete_0", cn.pelvelix.easy.message.R.layout.activity_memo_delete);
      sKeys.put("layout/activity_search_all_0", cn.pelvelix.easy.message.R.layout.activity_search_all);
      sKeys.put("layout/activity_search_type_0", cn.pelvelix.easy.message.R.layout.activity_search_type);
      sKeys.put("layout/dialog_memo_choose_folder_0", cn.pelvelix.easy.message.R.layout.dialog_memo_choose_folder);
    }
  }
}
