/*
 * Turns an inflated layout's root view into the matching binding object for this module's seven
 * layouts, and answers the reverse lookups the binding runtime asks for. A resource layout id is
 * first mapped to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string
 * must then match the expected tag before the concrete binding is built. getLayoutId and
 * convertBrIdToString read the two lazily built holder tables, and collectDependencies lists the
 * mappers of the other modules this one relies on.
 */
package cn.pelvelix.easy.email;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.email.databinding.ActivityAddEmailAccountBindingImpl;
import cn.pelvelix.easy.email.databinding.ActivityEmailAccountBindingImpl;
import cn.pelvelix.easy.email.databinding.ActivityEmailAccountManagerBindingImpl;
import cn.pelvelix.easy.email.databinding.ActivityEmailDetailBindingImpl;
import cn.pelvelix.easy.email.databinding.ActivitySelectEmailReceiveBindingImpl;
import cn.pelvelix.easy.email.databinding.ActivityWriteEmailBindingImpl;
import cn.pelvelix.easy.email.databinding.FragmentEmailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDEMAILACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYEMAILACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYEMAILACCOUNTMANAGER = 3;

  private static final int LAYOUT_ACTIVITYEMAILDETAIL = 4;

  private static final int LAYOUT_ACTIVITYSELECTEMAILRECEIVE = 5;

  private static final int LAYOUT_ACTIVITYWRITEEMAIL = 6;

  private static final int LAYOUT_FRAGMENTEMAIL = 7;

  /**
   * Keys are R.layout ids and values are the local ids 1 to 7. Local ids start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can mean a layout not in this table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_email_account, LAYOUT_ACTIVITYADDEMAILACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_account, LAYOUT_ACTIVITYEMAILACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_account_manager, LAYOUT_ACTIVITYEMAILACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_detail, LAYOUT_ACTIVITYEMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_email_receive, LAYOUT_ACTIVITYSELECTEMAILRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_email, LAYOUT_ACTIVITYWRITEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, skips the switch and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout. Without a tag the layout cannot be checked, so this
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEMAILACCOUNT: {
          // The tag must be exactly the string written here for this layout. Any other tag throws
          // with the received value in the message, rather than building a binding against the
          // wrong views.
          if("layout/activity_add_email_account_0".equals(tag)) {
            return new ActivityAddEmailAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_email_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILACCOUNT: {
          if("layout/activity_email_account_0".equals(tag)) {
            return new ActivityEmailAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILACCOUNTMANAGER: {
          if("layout/activity_email_account_manager_0".equals(tag)) {
            return new ActivityEmailAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAILDETAIL: {
          if("layout/activity_email_detail_0".equals(tag)) {
            return new ActivityEmailDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEMAILRECEIVE: {
          if("layout/activity_select_email_receive_0".equals(tag)) {
            return new ActivitySelectEmailReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_email_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEEMAIL: {
          if("layout/activity_write_email_0".equals(tag)) {
            return new ActivityWriteEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every case above either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts whose root is several views. A null or empty array yields null before
    // any lookup, and only the first view's tag is read.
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
    // Reverse of the tag check in getDataBinder: maps a tag such as the one for fragment_email to
    // its R.layout id, with 0 for a null or unknown tag.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 18, so an unknown id yields null; for
    // example, 15 yields status.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the four modules this one depends on, each a fresh instance per call; the
    // capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.pelvelix.comeasy.DataBinderMapperImpl());
    result.add(new cn.pelvelix.common.DataBinderMapperImpl());
    result.add(new cn.pelvelix.im.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled only when first used, on the first convertBrIdToString
   * call, under Java's class-initialization rules. Its entries mirror the BR constants one for
   * one.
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
   * Holder for the tag-to-layout table read by getLayoutId. Each key is the same tag string
   * getDataBinder expects for that layout, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_add_email_account_0", R.layout.activity_add_email_account);
      sKeys.put("layout/activity_email_account_0", R.layout.activity_email_account);
      sKeys.put("layout/activity_email_account_manager_0", R.layout.activity_email_account_manager);
      sKeys.put("layout/activity_email_detail_0", R.layout.activity_email_detail);
      sKeys.put("layout/activity_select_email_receive_0", R.layout.activity_select_email_receive);
      sKeys.put("layout/activity_write_email_0", R.layout.activity_write_email);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
    }
  }
}
