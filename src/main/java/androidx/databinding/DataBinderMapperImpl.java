package androidx.databinding;

/**
 * What a data-binding build generates in the app: DataBindingUtil creates it to reach the app's
 * binder mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The merged mapper finds this app's layout bindings only through the mappers added here.
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
