/*
 * Turns this module's layout resource ids into generated binding objects for the data binding
 * runtime. A static table maps each R.layout id to a small local constant. getDataBinder switches
 * on that constant, checks the root view's tag string and builds the matching binding class.
 * getLayoutId runs the other way, from tag string back to resource id, and convertBrIdToString
 * turns BR property ids into names. collectDependencies supplies the mappers of the other modules
 * alongside this one.
 */
package com.example.revappset;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revappset.databinding.ActivityDeleteAccountMailBindingImpl;
import com.example.revappset.databinding.ActivityDeleteAccountSureBindingImpl;
import com.example.revappset.databinding.ActivityHelpBindingImpl;
import com.example.revappset.databinding.ActivityMainBindingImpl;
import com.example.revappset.databinding.ActivityMessageListBindingImpl;
import com.example.revappset.databinding.ActivityModifyUserNameBindingImpl;
import com.example.revappset.databinding.ActivityUserPageBindingImpl;
import com.example.revappset.databinding.FragmentDeviceBindingImpl;
import com.example.revappset.databinding.FragmentMineBindingImpl;
import com.example.revappset.databinding.FragmentUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 10 with no gaps. 0 stays free because the lookup table returns 0 for a
   * layout id it does not hold, and getDataBinder reads any value above 0 as a hit.
   */
  private static final int LAYOUT_ACTIVITYDELETEACCOUNTMAIL = 1;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTSURE = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 5;

  private static final int LAYOUT_ACTIVITYMODIFYUSERNAME = 6;

  private static final int LAYOUT_ACTIVITYUSERPAGE = 7;

  private static final int LAYOUT_FRAGMENTDEVICE = 8;

  private static final int LAYOUT_FRAGMENTMINE = 9;

  private static final int LAYOUT_FRAGMENTUSER = 10;

  /**
   * Filled once when the class loads and sized for the ten layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each entry maps an R.layout id to its local constant. A layout left out here makes
    // getDataBinder return null for it, even if a binding class for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_delete_account_mail, LAYOUT_ACTIVITYDELETEACCOUNTMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_delete_account_sure, LAYOUT_ACTIVITYDELETEACCOUNTSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_modify_user_name, LAYOUT_ACTIVITYMODIFYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.activity_user_page, LAYOUT_ACTIVITYUSERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revappset.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
  }

  /**
   * Builds the binding for a single-root layout. It returns null when layoutId is not one of this
   * module's layouts. For a known layout, an untagged or wrongly tagged root throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module gives 0
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only link checked between the inflated view and its layout, so a root
      // without one cannot be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0". These strings must match the keys
      // in InnerLayoutIdLookup, or getLayoutId and this method will disagree about the same view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDELETEACCOUNTMAIL: {
          // A root tagged "layout/activity_delete_account_mail_0" gets a new binding built over
          // that view. Any other tag ends in the exception below, even a tag that is valid for a
          // different layout.
          if("layout/activity_delete_account_mail_0".equals(tag)) {
            return new ActivityDeleteAccountMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEACCOUNTSURE: {
          if("layout/activity_delete_account_sure_0".equals(tag)) {
            return new ActivityDeleteAccountSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYUSERNAME: {
          if("layout/activity_modify_user_name_0".equals(tag)) {
            return new ActivityModifyUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPAGE: {
          if("layout/activity_user_page_0".equals(tag)) {
            return new ActivityUserPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, since every known id either returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant that reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this method returns null once the tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/fragment_user_0" to R.layout.fragment_user. A null or unknown tag
   * gives 0, matching the 0-for-missing rule of the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This read is what first loads InnerLayoutIdLookup and builds its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for 0 and "viewModel" for 1, the ids defined in BR; SparseArray.get gives null
   * for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one mapper per dependent module in the order added
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.baserev.DataBinderMapperImpl());
    result.add(new com.example.platform.DataBinderMapperImpl());
    result.add(new com.example.revbaseview.DataBinderMapperImpl());
    result.add(new com.example.servicedata.DataBinderMapperImpl());
    result.add(new com.example.sql.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it; its keys
   * mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and holding the same ten layouts; it
   * is also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_delete_account_mail_0", com.example.revappset.R.layout.activity_delete_account_mail);
      sKeys.put("layout/activity_delete_account_sure_0", com.example.revappset.R.layout.activity_delete_account_sure);
      sKeys.put("layout/activity_help_0", com.example.revappset.R.layout.activity_help);
      sKeys.put("layout/activity_main_0", com.example.revappset.R.layout.activity_main);
      sKeys.put("layout/activity_message_list_0", com.example.revappset.R.layout.activity_message_list);
      sKeys.put("layout/activity_modify_user_name_0", com.example.revappset.R.layout.activity_modify_user_name);
      sKeys.put("layout/activity_user_page_0", com.example.revappset.R.layout.activity_user_page);
      sKeys.put("layout/fragment_device_0", com.example.revappset.R.layout.fragment_device);
      sKeys.put("layout/fragment_mine_0", com.example.revappset.R.layout.fragment_mine);
      sKeys.put("layout/fragment_user_0", com.example.revappset.R.layout.fragment_user);
    }
  }
}
