/*
 * Maps this module's layout resources to their binding classes for Android data binding, and
 * converts between layout tags, layout ids and variable ids. A layout resource id is first turned
 * into a small internal id from 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then switches on that internal id, checks the root view's tag and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns the ids in BR into names. Layouts of other modules are not handled
 * here; collectDependencies returns the mappers for those modules.
 */
package com.example.revfitting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revfitting.databinding.AcitivtyWrkDeviceListViewBindingImpl;
import com.example.revfitting.databinding.AcitivtyWrkFittingConnectBindingImpl;
import com.example.revfitting.databinding.ActivityAddFingerSuccessViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddFingerprintStepViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddFingerprintViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddFittingBindingImpl;
import com.example.revfitting.databinding.ActivityAddFittingNameBindingImpl;
import com.example.revfitting.databinding.ActivityAddWfvFingerHintViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddWfvFingerSetViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddWrkConnectViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddWrkScanDeviceViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddWrkSuccessViewBindingImpl;
import com.example.revfitting.databinding.ActivityAddWrkViewBindingImpl;
import com.example.revfitting.databinding.ActivityFittingConnectBindingImpl;
import com.example.revfitting.databinding.ActivityFittingInformationBindingImpl;
import com.example.revfitting.databinding.ActivityFittingListBindingImpl;
import com.example.revfitting.databinding.ActivityFittingNameBindingImpl;
import com.example.revfitting.databinding.ActivityFittingRingtoneBindingImpl;
import com.example.revfitting.databinding.ActivityFittingSettingBindingImpl;
import com.example.revfitting.databinding.ActivityFittingVolumeSettingBindingImpl;
import com.example.revfitting.databinding.ActivitySetWrkViewBindingImpl;
import com.example.revfitting.databinding.ActivityUpdateFingerprintNameViewBindingImpl;
import com.example.revfitting.databinding.ActivityWrkUpdateEsnNameViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout to this module takes four matching entries: an internal id constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If one of them is missing, that layout falls through to null or 0 in the
 * method that relies on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 23 with no gaps or repeats, following the alphabetical order of the
   * layout names. The value 0 is never used because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads 0 as a layout it does not own. The values must also stay
   * distinct, since they are switch case labels and duplicates would not compile.
   */
  private static final int LAYOUT_ACITIVTYWRKDEVICELISTVIEW = 1;

  private static final int LAYOUT_ACITIVTYWRKFITTINGCONNECT = 2;

  /**
   * These constants are declared out of numeric order. The fingerprint step and fingerprint view
   * ids are 4 and 5, while the finger success id just below is 3, which matches the alphabetical
   * order of the layout names.
   */
  private static final int LAYOUT_ACTIVITYADDFINGERPRINTSTEPVIEW = 4;

  private static final int LAYOUT_ACTIVITYADDFINGERPRINTVIEW = 5;

  private static final int LAYOUT_ACTIVITYADDFINGERSUCCESSVIEW = 3;

  private static final int LAYOUT_ACTIVITYADDFITTING = 6;

  private static final int LAYOUT_ACTIVITYADDFITTINGNAME = 7;

  private static final int LAYOUT_ACTIVITYADDWFVFINGERHINTVIEW = 8;

  private static final int LAYOUT_ACTIVITYADDWFVFINGERSETVIEW = 9;

  private static final int LAYOUT_ACTIVITYADDWRKCONNECTVIEW = 10;

  private static final int LAYOUT_ACTIVITYADDWRKSCANDEVICEVIEW = 11;

  private static final int LAYOUT_ACTIVITYADDWRKSUCCESSVIEW = 12;

  private static final int LAYOUT_ACTIVITYADDWRKVIEW = 13;

  private static final int LAYOUT_ACTIVITYFITTINGCONNECT = 14;

  private static final int LAYOUT_ACTIVITYFITTINGINFORMATION = 15;

  private static final int LAYOUT_ACTIVITYFITTINGLIST = 16;

  private static final int LAYOUT_ACTIVITYFITTINGNAME = 17;

  private static final int LAYOUT_ACTIVITYFITTINGRINGTONE = 18;

  private static final int LAYOUT_ACTIVITYFITTINGSETTING = 19;

  private static final int LAYOUT_ACTIVITYFITTINGVOLUMESETTING = 20;

  private static final int LAYOUT_ACTIVITYSETWRKVIEW = 21;

  private static final int LAYOUT_ACTIVITYUPDATEFINGERPRINTNAMEVIEW = 22;

  private static final int LAYOUT_ACTIVITYWRKUPDATEESNNAMEVIEW = 23;

  /**
   * Keyed by R.layout resource id, with the internal id as the value. The initial capacity of 23
   * matches the number of puts below, and the table is only read after the static block has filled
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // If a layout's put is missing here, getDataBinder returns null for that layout even when its
    // switch case exists, because the lookup yields 0 and the switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivty_wrk_device_list_view, LAYOUT_ACITIVTYWRKDEVICELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivty_wrk_fitting_connect, LAYOUT_ACITIVTYWRKFITTINGCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_finger_success_view, LAYOUT_ACTIVITYADDFINGERSUCCESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fingerprint_step_view, LAYOUT_ACTIVITYADDFINGERPRINTSTEPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fingerprint_view, LAYOUT_ACTIVITYADDFINGERPRINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fitting, LAYOUT_ACTIVITYADDFITTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fitting_name, LAYOUT_ACTIVITYADDFITTINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wfv_finger_hint_view, LAYOUT_ACTIVITYADDWFVFINGERHINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wfv_finger_set_view, LAYOUT_ACTIVITYADDWFVFINGERSETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wrk_connect_view, LAYOUT_ACTIVITYADDWRKCONNECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wrk_scan_device_view, LAYOUT_ACTIVITYADDWRKSCANDEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wrk_success_view, LAYOUT_ACTIVITYADDWRKSUCCESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_wrk_view, LAYOUT_ACTIVITYADDWRKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_connect, LAYOUT_ACTIVITYFITTINGCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_information, LAYOUT_ACTIVITYFITTINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_list, LAYOUT_ACTIVITYFITTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_name, LAYOUT_ACTIVITYFITTINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_ringtone, LAYOUT_ACTIVITYFITTINGRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_setting, LAYOUT_ACTIVITYFITTINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitting_volume_setting, LAYOUT_ACTIVITYFITTINGVOLUMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_wrk_view, LAYOUT_ACTIVITYSETWRKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_fingerprint_name_view, LAYOUT_ACTIVITYUPDATEFINGERPRINTNAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrk_update_esn_name_view, LAYOUT_ACTIVITYWRKUPDATEESNNAMEVIEW);
  }

  /**
   * Builds a new binding for a single-root layout of this module and returns null for any other
   * layout id. For example, R.layout.activity_fitting_list maps to internal id 16; with the tag
   * "layout/activity_fitting_list_0" the result is a new ActivityFittingListBindingImpl built from
   * the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here rather than an exception, so layouts of other modules pass
    // quietly to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views of
      // foreign layouts are never required to carry a tag for this mapper.
      final Object tag = view.getTag();
      // A missing tag on a known layout is a hard failure (RuntimeException) and is kept separate
      // from a tag that is present but wrong, which is an IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. Each internal id the table can return has a case, and every
      // case either returns or throws, so control never falls out of the switch for a known
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACITIVTYWRKDEVICELISTVIEW: {
          // The String literal's equals is called on the tag, so a tag that is not a String, or a
          // String that differs in any character, fails the match. Only the exact "_0" form listed
          // here is accepted for this layout.
          if ("layout/acitivty_wrk_device_list_view_0".equals(tag)) {
            return new AcitivtyWrkDeviceListViewBindingImpl(component, view);
          }
          // The message shows the received tag through string concatenation, which calls the tag's
          // toString, so a non-String tag still appears in readable form.
          throw new IllegalArgumentException("The tag for acitivty_wrk_device_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACITIVTYWRKFITTINGCONNECT: {
          if ("layout/acitivty_wrk_fitting_connect_0".equals(tag)) {
            return new AcitivtyWrkFittingConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acitivty_wrk_fitting_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFINGERSUCCESSVIEW: {
          if ("layout/activity_add_finger_success_view_0".equals(tag)) {
            return new ActivityAddFingerSuccessViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_finger_success_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFINGERPRINTSTEPVIEW: {
          if ("layout/activity_add_fingerprint_step_view_0".equals(tag)) {
            return new ActivityAddFingerprintStepViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fingerprint_step_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFINGERPRINTVIEW: {
          if ("layout/activity_add_fingerprint_view_0".equals(tag)) {
            return new ActivityAddFingerprintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fingerprint_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFITTING: {
          if ("layout/activity_add_fitting_0".equals(tag)) {
            return new ActivityAddFittingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fitting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFITTINGNAME: {
          if ("layout/activity_add_fitting_name_0".equals(tag)) {
            return new ActivityAddFittingNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_fitting_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWFVFINGERHINTVIEW: {
          if ("layout/activity_add_wfv_finger_hint_view_0".equals(tag)) {
            return new ActivityAddWfvFingerHintViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wfv_finger_hint_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWFVFINGERSETVIEW: {
          if ("layout/activity_add_wfv_finger_set_view_0".equals(tag)) {
            return new ActivityAddWfvFingerSetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wfv_finger_set_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWRKCONNECTVIEW: {
          if ("layout/activity_add_wrk_connect_view_0".equals(tag)) {
            return new ActivityAddWrkConnectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wrk_connect_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWRKSCANDEVICEVIEW: {
          if ("layout/activity_add_wrk_scan_device_view_0".equals(tag)) {
            return new ActivityAddWrkScanDeviceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wrk_scan_device_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWRKSUCCESSVIEW: {
          if ("layout/activity_add_wrk_success_view_0".equals(tag)) {
            return new ActivityAddWrkSuccessViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wrk_success_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWRKVIEW: {
          if ("layout/activity_add_wrk_view_0".equals(tag)) {
            return new ActivityAddWrkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_wrk_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGCONNECT: {
          if ("layout/activity_fitting_connect_0".equals(tag)) {
            return new ActivityFittingConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGINFORMATION: {
          if ("layout/activity_fitting_information_0".equals(tag)) {
            return new ActivityFittingInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGLIST: {
          if ("layout/activity_fitting_list_0".equals(tag)) {
            return new ActivityFittingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGNAME: {
          if ("layout/activity_fitting_name_0".equals(tag)) {
            return new ActivityFittingNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGRINGTONE: {
          if ("layout/activity_fitting_ringtone_0".equals(tag)) {
            return new ActivityFittingRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGSETTING: {
          if ("layout/activity_fitting_setting_0".equals(tag)) {
            return new ActivityFittingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITTINGVOLUMESETTING: {
          if ("layout/activity_fitting_volume_setting_0".equals(tag)) {
            return new ActivityFittingVolumeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitting_volume_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETWRKVIEW: {
          if ("layout/activity_set_wrk_view_0".equals(tag)) {
            return new ActivitySetWrkViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_wrk_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFINGERPRINTNAMEVIEW: {
          if ("layout/activity_update_fingerprint_name_view_0".equals(tag)) {
            return new ActivityUpdateFingerprintNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_fingerprint_name_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRKUPDATEESNNAMEVIEW: {
          if ("layout/activity_wrk_update_esn_name_view_0".equals(tag)) {
            return new ActivityWrkUpdateEsnNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrk_update_esn_name_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for a layout with several root views. Every path here returns null, so no layout of
   * this module is built through it. Its only other effect is the null-tag exception for a known
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array returns null before any lookup is
    // made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a layout tag string and returns its resource id, or 0 when the tag is null or
   * unknown. For example, "layout/activity_fitting_list_0" yields R.layout.activity_fitting_list,
   * while "layout/activity_fitting_list_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the result would be 0 without this check. The early return
    // still skips the map and avoids loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys for the first time triggers the holder's class initialisation. The JVM runs
    // that initialisation once and in a thread-safe way, so the 23 entries exist before the first
    // get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives a null Integer, and unboxing null into the int return would throw
    // NullPointerException, so null is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id: 0 gives "_all" and 1 gives "viewModel". Any other id
   * gives null, because SparseArray.get returns null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list and fresh mapper instances on every call, one for each of the six other
   * modules whose layouts this mapper does not handle. The list keeps the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of adds below, so the list does not grow while it is
    // filled.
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
   * A holder class, loaded the first time convertBrIdToString reads sKeys. Its keys and values
   * must stay in step with the constants in BR, or the name returned for an id will not match.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Mirrors BR._all (0) and BR.viewModel (1).
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * A holder class for the tag-to-layout map, loaded the first time getLayoutId runs past its null
   * check. Its 23 tag strings are the same literals the switch in getDataBinder compares against,
   * and the two must be changed together. Otherwise a tag may resolve here but be rejected there,
   * or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Values use the fully qualified R of this package, so each tag resolves to this module's
      // resource id rather than to a same-named layout elsewhere.
      sKeys.put("layout/acitivty_wrk_device_list_view_0", com.example.revfitting.R.layout.acitivty_wrk_device_list_view);
      sKeys.put("layout/acitivty_wrk_fitting_connect_0", com.example.revfitting.R.layout.acitivty_wrk_fitting_connect);
      sKeys.put("layout/activity_add_finger_success_view_0", com.example.revfitting.R.layout.activity_add_finger_success_view);
      sKeys.put("layout/activity_add_fingerprint_step_view_0", com.example.revfitting.R.layout.activity_add_fingerprint_step_view);
      sKeys.put("layout/activity_add_fingerprint_view_0", com.example.revfitting.R.layout.activity_add_fingerprint_view);
      sKeys.put("layout/activity_add_fitting_0", com.example.revfitting.R.layout.activity_add_fitting);
      sKeys.put("layout/activity_add_fitting_name_0", com.example.revfitting.R.layout.activity_add_fitting_name);
      sKeys.put("layout/activity_add_wfv_finger_hint_view_0", com.example.revfitting.R.layout.activity_add_wfv_finger_hint_view);
      sKeys.put("layout/activity_add_wfv_finger_set_view_0", com.example.revfitting.R.layout.activity_add_wfv_finger_set_view);
      sKeys.put("layout/activity_add_wrk_connect_view_0", com.example.revfitting.R.layout.activity_add_wrk_connect_view);
      sKeys.put("layout/activity_add_wrk_scan_device_view_0", com.example.revfitting.R.layout.activity_add_wrk_scan_device_view);
      sKeys.put("layout/activity_add_wrk_success_view_0", com.example.revfitting.R.layout.activity_add_wrk_success_view);
      sKeys.put("layout/activity_add_wrk_view_0", com.example.revfitting.R.layout.activity_add_wrk_view);
      sKeys.put("layout/activity_fitting_connect_0", com.example.revfitting.R.layout.activity_fitting_connect);
      sKeys.put("layout/activity_fitting_information_0", com.example.revfitting.R.layout.activity_fitting_information);
      sKeys.put("layout/activity_fitting_list_0", com.example.revfitting.R.layout.activity_fitting_list);
      sKeys.put("layout/activity_fitting_name_0", com.example.revfitting.R.layout.activity_fitting_name);
      sKeys.put("layout/activity_fitting_ringtone_0", com.example.revfitting.R.layout.activity_fitting_ringtone);
      sKeys.put("layout/activity_fitting_setting_0", com.example.revfitting.R.layout.activity_fitting_setting);
      sKeys.put("layout/activity_fitting_volume_setting_0", com.example.revfitting.R.layout.activity_fitting_volume_setting);
      sKeys.put("layout/activity_set_wrk_view_0", com.example.revfitting.R.layout.activity_set_wrk_view);
      sKeys.put("layout/activity_update_fingerprint_name_view_0", com.example.revfitting.R.layout.activity_update_fingerprint_name_view);
      sKeys.put("layout/activity_wrk_update_esn_name_view_0", com.example.revfitting.R.layout.activity_wrk_update_esn_name_view);
    }
  }
}
