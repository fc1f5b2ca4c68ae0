/*
 * Resolves this module's layouts to their generated binding classes. A static table turns an
 * Android layout resource id into a local index from 1 to 9. getDataBinder then checks the root
 * view's tag against the expected "layout/<name>_0" string before constructing the matching
 * binding. getLayoutId maps a tag string back to its resource id, and convertBrIdToString maps a
 * BR number to its property name. collectDependencies lists the mappers of the library and the
 * other modules so their layouts are resolved as well.
 */
package cn.pelvelix.easy.worker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.worker.databinding.ActivityClockInApplyBindingImpl;
import cn.pelvelix.easy.worker.databinding.ActivityClockInBindingImpl;
import cn.pelvelix.easy.worker.databinding.ActivityClockInRuleBindingImpl;
import cn.pelvelix.easy.worker.databinding.ActivityMonthReportBindingImpl;
import cn.pelvelix.easy.worker.databinding.ActivitySelectTransApprovalBindingImpl;
import cn.pelvelix.easy.worker.databinding.DialogAddCommentBindingImpl;
import cn.pelvelix.easy.worker.databinding.DialogHandleClockInErrorBindingImpl;
import cn.pelvelix.easy.worker.databinding.FragmentClockInBindingImpl;
import cn.pelvelix.easy.worker.databinding.FragmentStatisticBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYCLOCKIN = 1;

  private static final int LAYOUT_ACTIVITYCLOCKINAPPLY = 2;

  private static final int LAYOUT_ACTIVITYCLOCKINRULE = 3;

  private static final int LAYOUT_ACTIVITYMONTHREPORT = 4;

  private static final int LAYOUT_ACTIVITYSELECTTRANSAPPROVAL = 5;

  private static final int LAYOUT_DIALOGADDCOMMENT = 6;

  private static final int LAYOUT_DIALOGHANDLECLOCKINERROR = 7;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 8;

  private static final int LAYOUT_FRAGMENTSTATISTIC = 9;

  /**
   * The capacity of 9 matches the nine layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in, LAYOUT_ACTIVITYCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in_apply, LAYOUT_ACTIVITYCLOCKINAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_in_rule, LAYOUT_ACTIVITYCLOCKINRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_month_report, LAYOUT_ACTIVITYMONTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_trans_approval, LAYOUT_ACTIVITYSELECTTRANSAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_comment, LAYOUT_DIALOGADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_handle_clock_in_error, LAYOUT_DIALOGHANDLECLOCKINERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_statistic gives 9 and reaches the last case, while any other
    // module's layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout owned here with an untagged root throws instead of returning null, since no
      // binding can be chosen without the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLOCKIN: {
          // The tag must match this exact string; any other value throws IllegalArgumentException
          // with the received tag in the message.
          if ("layout/activity_clock_in_0".equals(tag)) {
            return new ActivityClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKINAPPLY: {
          if ("layout/activity_clock_in_apply_0".equals(tag)) {
            return new ActivityClockInApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKINRULE: {
          if ("layout/activity_clock_in_rule_0".equals(tag)) {
            return new ActivityClockInRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_in_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHREPORT: {
          if ("layout/activity_month_report_0".equals(tag)) {
            return new ActivityMonthReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_month_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTRANSAPPROVAL: {
          if ("layout/activity_select_trans_approval_0".equals(tag)) {
            return new ActivitySelectTransApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_trans_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCOMMENT: {
          if ("layout/dialog_add_comment_0".equals(tag)) {
            return new DialogAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHANDLECLOCKINERROR: {
          if ("layout/dialog_handle_clock_in_error_0".equals(tag)) {
            return new DialogHandleClockInErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_handle_clock_in_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if ("layout/fragment_clock_in_0".equals(tag)) {
            return new FragmentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTIC: {
          if ("layout/fragment_statistic_0".equals(tag)) {
            return new FragmentStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, and only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a layout owned here still ends at null after a non-null tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_clock_in_0" yields R.layout.fragment_clock_in, and an unlisted
    // tag misses the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unlisted id, so 4 gives "click" and 19 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.comeasy.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    result.add(new cn.pelvelix.easy.message.DataBinderMapperImpl());
    result.add(new cn.pelvelix.im.DataBinderMapperImpl());
    result.add(new cn.pelvelix.lowcode.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, its table is filled only when sKeys is first used, on the first
   * convertBrIdToString call; the capacity of 19 covers ids 0 to 18.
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

  private static class InnerLayoutIdLookup {
    /**
     * These tag strings must stay identical to the ones getDataBinder compares against, or a tag
     * found by getLayoutId would be rejected there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_clock_in_0", R.layout.activity_clock_in);
      sKeys.put("layout/activity_clock_in_apply_0", R.layout.activity_clock_in_apply);
      sKeys.put("layout/activity_clock_in_rule_0", R.layout.activity_clock_in_rule);
      sKeys.put("layout/activity_month_report_0", R.layout.activity_month_report);
      sKeys.put("layout/activity_select_trans_approval_0", R.layout.activity_select_trans_approval);
      sKeys.put("layout/dialog_add_comment_0", R.layout.dialog_add_comment);
      sKeys.put("layout/dialog_handle_clock_in_error_0", R.layout.dialog_handle_clock_in_error);
      sKeys.put("layout/fragment_clock_in_0", R.layout.fragment_clock_in);
      sKeys.put("layout/fragment_statistic_0", R.layout.fragment_statistic);
    }
  }
}
