package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads: the app's own mapper, which collects every module mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.main.AppDataBinderMapper());
    }
}
