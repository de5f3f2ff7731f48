/*
 * Resolves layouts and binding-variable ids for the data-binding framework in this module, and
 * lists the mappers of the other modules so that their layouts are resolved too. Its own layout
 * tables are empty, so layout lookups here give 0 or null. Only the two BR ids map to names.
 */
package com.selsavex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table. SparseIntArray.get returns 0 for any missing key, so every layoutId maps to 0
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the empty table this condition is never true, so both getDataBinder overloads end by
    // returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
    // A null tag and an unknown tag both give 0; the map is empty, so every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are present; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of twenty matches the twenty mappers added. The framework consults these for
    // layouts that this module does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.baserev.DataBinderMapperImpl());
    result.add(new com.example.platform.DataBinderMapperImpl());
    result.add(new com.example.revadddevice.DataBinderMapperImpl());
    result.add(new com.example.revadddoor.DataBinderMapperImpl());
    result.add(new com.example.revaddpwd.DataBinderMapperImpl());
    result.add(new com.example.revaddwifi.DataBinderMapperImpl());
    result.add(new com.example.revappset.DataBinderMapperImpl());
    result.add(new com.example.revbaseview.DataBinderMapperImpl());
    result.add(new com.example.revdeviceinfo.DataBinderMapperImpl());
    result.add(new com.example.revdeviceset.DataBinderMapperImpl());
    result.add(new com.example.revfitting.DataBinderMapperImpl());
    result.add(new com.example.revlogin.DataBinderMapperImpl());
    result.add(new com.example.revmessage.DataBinderMapperImpl());
    result.add(new com.example.revsetgeo.DataBinderMapperImpl());
    result.add(new com.example.revsetgoogle.DataBinderMapperImpl());
    result.add(new com.example.revshare.DataBinderMapperImpl());
    result.add(new com.example.revxm.DataBinderMapperImpl());
    result.add(new com.example.servicedata.DataBinderMapperImpl());
    result.add(new com.example.sql.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys match BR._all and BR.viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
