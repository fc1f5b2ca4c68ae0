/*
 * Resolves binding classes for two layouts of this module. getDataBinder turns a layout resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the expected "layout/…_0" string, and builds the matching binding. getLayoutId goes the other
 * way, from tag to resource id, and convertBrIdToString turns BR ids back into names.
 * collectDependencies lists the mappers of three other modules.
 */
package cn.pelvelix.comeasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.comeasy.databinding.ActivityImagePreviewBindingImpl;
import cn.pelvelix.comeasy.databinding.DialogBottomListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 1;

  private static final int LAYOUT_DIALOGBOTTOMLIST = 2;

  /**
   * Maps each resource id to a small positive constant. Any id missing from it yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.comeasy.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.pelvelix.comeasy.R.layout.dialog_bottom_list, LAYOUT_DIALOGBOTTOMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so a layout from outside this module fails
    // the > 0 test and ends at null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Only layouts of this module reach this point, and without a tag no variant can be
        // matched, so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          // Only the "_0" tag is accepted. Any other tag on a known layout throws rather than
          // falling through to null.
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMLIST: {
          if ("layout/dialog_bottom_list_0".equals(tag)) {
            return new DialogBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup. Past this check the switch has no cases,
    // so even a known id with a tagged first view ends at null, while a null tag still throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0, the same not-found value that getDataBinder tests
    // for.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table; for example, 19 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    result.add(new cn.pelvelix.im.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the 19 names for BR ids 0 through 18, in the same order as BR.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_image_preview_0", cn.pelvelix.comeasy.R.layout.activity_image_preview);
      sKeys.put("layout/dialog_bottom_list_0", cn.pelvelix.comeasy.R.layout.dialog_bottom_list);
    }
  }
}
