/*
 * Routes this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's
 * layout tag, and then constructs the binding. getLayoutId and convertBrIdToString give the
 * reverse lookups from tag to layout id and from BR id to name. collectDependencies lists the
 * mappers of other modules, which the library consults for layouts this one returns null for.
 */
package com.example.revbaseview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.revbaseview.databinding.CommonDialogHintBindingImpl;
import com.example.revbaseview.databinding.DialogGeofenceCheckStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two data-binding layouts to their binding classes. Layouts from other
 * modules are resolved through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must be above 0, because 0 is what the lookup returns for an unknown layout.
   */
  private static final int LAYOUT_COMMONDIALOGHINT = 1;

  private static final int LAYOUT_DIALOGGEOFENCECHECKSTATUS = 2;

  /**
   * Resource ids translated to the local constants 1 and 2; a missing key gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revbaseview.R.layout.common_dialog_hint, LAYOUT_COMMONDIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.revbaseview.R.layout.dialog_geofence_check_status, LAYOUT_DIALOGGEOFENCECHECKSTATUS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so a layout from another module skips the
    // block and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from. It must match the expected string
      // exactly, or the layout id and the view disagree.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGHINT: {
          if ("layout/common_dialog_hint_0".equals(tag)) {
            return new CommonDialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGEOFENCECHECKSTATUS: {
          if ("layout/dialog_geofence_check_status_0".equals(tag)) {
            return new DialogGeofenceCheckStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_geofence_check_status is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout does not belong to this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds to several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: the tag string maps to its layout resource id,
    // and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.baserev.DataBinderMapperImpl());
    result.add(new com.example.platform.DataBinderMapperImpl());
    result.add(new com.example.servicedata.DataBinderMapperImpl());
    result.add(new com.example.sql.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/common_dialog_hint_0", com.example.revbaseview.R.layout.common_dialog_hint);
      sKeys.put("layout/dialog_geofence_check_status_0", com.example.revbaseview.R.layout.dialog_geofence_check_status);
    }
  }
}
