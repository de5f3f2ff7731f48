/*
 * Maps layout resource ids and view tags of this module's six login and registration screens to
 * their binding classes for the data binding library. A layout id is first turned into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag is checked before the
 * matching binding is built. Tag strings map back to layout ids, and bindable property ids map to
 * names, through two holder classes loaded on first use. The mappers from collectDependencies
 * cover layouts of other modules.
 */
package com.example.revlogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revlogin.databinding.ActivityForgetThePwdBindingImpl;
import com.example.revlogin.databinding.ActivityLoginBindingImpl;
import com.example.revlogin.databinding.ActivityModifyPasswordBindingImpl;
import com.example.revlogin.databinding.ActivityRegisterAddAvatarBindingImpl;
import com.example.revlogin.databinding.ActivityRegisterBindingImpl;
import com.example.revlogin.databinding.ActivityRegisterInputNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because a missing key in the SparseIntArray lookup reads as 0,
   * which getDataBinder treats as not this module's layout.
   */
  private static final int LAYOUT_ACTIVITYFORGETTHEPWD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_ACTIVITYREGISTERADDAVATAR = 5;

  private static final int LAYOUT_ACTIVITYREGISTERINPUTNAME = 6;

  /**
   * Sized for the six layouts and filled once when the class loads, from R.layout ids to the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_forget_the_pwd, LAYOUT_ACTIVITYFORGETTHEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_register_add_avatar, LAYOUT_ACTIVITYREGISTERADDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revlogin.R.layout.activity_register_input_name, LAYOUT_ACTIVITYREGISTERINPUTNAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 2, so the tag must equal layout/activity_login_0
    // and an ActivityLoginBindingImpl is returned; an id from another layout gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails at once instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGETTHEPWD: {
          // Each case accepts only the one tag string listed for its layout; a different tag
          // throws, naming the tag received.
          if ("layout/activity_forget_the_pwd_0".equals(tag)) {
            return new ActivityForgetThePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_the_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERADDAVATAR: {
          if ("layout/activity_register_add_avatar_0".equals(tag)) {
            return new ActivityRegisterAddAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_add_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERINPUTNAME: {
          if ("layout/activity_register_input_name_0".equals(tag)) {
            return new ActivityRegisterInputNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_input_name is invalid. Received: " + tag);
        }
      }
    }
    // Null marks a layout this mapper does not handle.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for these six layouts the multi-view form returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero stands for an unknown tag, both for null and for strings missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns _all for 0 and viewModel for 1, the values in BR; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added below, which the data binding library gets for
    // layouts and ids outside this module.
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
   * Nested holder classes load their tables only on first use, at the first convertBrIdToString or
   * getLayoutId call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id, e.g. layout/activity_register_0 to
   * R.layout.activity_register.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_forget_the_pwd_0", com.example.revlogin.R.layout.activity_forget_the_pwd);
      sKeys.put("layout/activity_login_0", com.example.revlogin.R.layout.activity_login);
      sKeys.put("layout/activity_modify_password_0", com.example.revlogin.R.layout.activity_modify_password);
      sKeys.put("layout/activity_register_0", com.example.revlogin.R.layout.activity_register);
      sKeys.put("layout/activity_register_add_avatar_0", com.example.revlogin.R.layout.activity_register_add_avatar);
      sKeys.put("layout/activity_register_input_name_0", com.example.revlogin.R.layout.activity_register_input_name);
    }
  }
}
