/*
 * Gives data binding one entry mapper. The constructor registers the app's layout mapper, so
 * lookups reach it through the merged mapper.
 */
package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil uses: it merges the app's LayoutBinderMapper
 * with the mappers of the libraries that mapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.cts.oct.LayoutBinderMapper());
    }
}
