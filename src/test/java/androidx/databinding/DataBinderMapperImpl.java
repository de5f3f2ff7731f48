package androidx.databinding;

/**
 * Tests only, while the build is staged: the app-level mapper that DataBindingUtil loads by name
 * names com.selsavex.home's mapper, which in turn names every module's; until that package is in
 * the build, this one adds the mappers of the modules that are built so far.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULES = {"servicedata", "revbaseview", "revlogin", "revappset",
            "revshare", "revadddevice", "revadddoor", "revaddpwd", "revaddwifi", "revdeviceinfo",
            "revdeviceset", "revfitting", "revmessage", "revsetgeo", "revsetgoogle", "revxm"};

    DataBinderMapperImpl() {
        for (String module : MODULES) {
            try {
                addMapper((DataBinderMapper) Class.forName("com.example." + module + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // not built yet
            }
        }
    }
}
