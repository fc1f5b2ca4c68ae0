/*
 * Resolves data binding for the document package. getDataBinder turns a layout resource id into an
 * internal number from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and
 * builds the matching binding. getLayoutId and convertBrIdToString do the reverse lookups, by tag
 * string and by BR id. Layouts belonging to other packages are left to the mappers returned by
 * collectDependencies.
 */
package cn.pelvelix.easy.document;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.document.databinding.ActivityDocumentBindingImpl;
import cn.pelvelix.easy.document.databinding.ActivityDocumentPreviewBindingImpl;
import cn.pelvelix.easy.document.databinding.FragmentDocumentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this package's data binding layouts to their binding classes and chains to the mappers
 * of the packages whose layouts they include.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDOCUMENT = 1;

  private static final int LAYOUT_ACTIVITYDOCUMENTPREVIEW = 2;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 3;

  /**
   * SparseIntArray.get returns 0 for a layout id that was never put here. getDataBinder reads that
   * 0 as "not this package's layout" and answers null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_preview, LAYOUT_ACTIVITYDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of an inflated data binding layout carries a marker tag naming its layout. A view
      // without a tag throws instead of being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOCUMENT: {
          // Only the exact tag "layout/activity_document_0" is accepted. Any other tag on a view
          // with this layout id throws IllegalArgumentException.
          if("layout/activity_document_0".equals(tag)) {
            return new ActivityDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTPREVIEW: {
          if("layout/activity_document_preview_0".equals(tag)) {
            return new ActivityDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup. For a known layout id the switch
    // has no cases, so the tag is checked and the method then ends at null.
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
    if(tag == null) {
      return 0;
    }
    // For example, "layout/fragment_document_0" gives R.layout.fragment_document. An unknown tag
    // gives 0, the same as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 18 gives null, because SparseArray.get has no default here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added: the base adapters and the comeasy, common
    // and im packages. Their layouts are included here, such as the title bar and empty view of
    // activity_document.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.comeasy.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    result.add(new cn.pelvelix.im.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 19 fits ids 0 to 18, with the same names and numbers as BR.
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
     * The keys are root tags in the form layout/<name>_0, the same strings getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_document_0", R.layout.activity_document);
      sKeys.put("layout/activity_document_preview_0", R.layout.activity_document_preview);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
    }
  }
}
