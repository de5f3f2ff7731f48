package androidx.databinding;

/**
 * Tests only, while the build is staged: the app-level mapper that DataBindingUtil loads by name
 * names com.selsavex.home's mapper, which in turn names every module's; until that package is in
 * the build, this one adds the mappers of the modules built so far.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.servicedata.DataBinderMapperImpl());
        addMapper(new com.example.revbaseview.DataBinderMapperImpl());
    }
}
