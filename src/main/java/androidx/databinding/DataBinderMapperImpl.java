package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. It merges the base adapters' mapper with the app's
 * mapper, which it also loads by name, on the first layout the adapters' mapper does not know.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("at.fensadex.app.DataBinderMapperImpl");
  }
}
