/*
 * Registers the base-adapter mapper and then the app's mapper, so one lookup covers the bindings
 * of both.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the base adapters' mapper with the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new at.fensadex.app.DataBinderMapperImpl());
  }
}
