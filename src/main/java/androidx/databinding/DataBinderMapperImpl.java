package androidx.databinding;

/**
 * DataBinding Auto-generated: the app's mapper, which DataBindingUtil loads by name. It adds the
 * app module's mapper; addMapper then takes in every module mapper that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selsavex.home.DataBinderMapperImpl());
  }
}
