/*
 * Registers this module with the data binding runtime as a mapper that knows no layouts of its
 * own: every lookup by layout id or tag returns null or 0, and collectDependencies hands back the
 * mappers of six other libraries, so the runtime looks up bindings in those instead.
 */
package com.example.revdeviceinfo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinding Auto-generated
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * revdeviceinfo's screens use view binding only, so no layout is bound here and both
   * getDataBinder overloads return null, leaving binding to the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the answer for every tag, meaning no layout here matches it.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding ids are defined in this module, so no id has a name.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below; a further library with data binding
    // layouts would need its mapper in this list too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.baserev.DataBinderMapperImpl());
    result.add(new com.example.platform.DataBinderMapperImpl());
    result.add(new com.example.revbaseview.DataBinderMapperImpl());
    result.add(new com.example.servicedata.DataBinderMapperImpl());
    result.add(new com.example.sql.DataBinderMapperImpl());
    return result;
  }
}
