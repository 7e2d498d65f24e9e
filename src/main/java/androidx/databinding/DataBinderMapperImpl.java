package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates; the app mapper brings in its dependencies'
 * mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so code outside androidx.databinding cannot construct it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.meldevio.jyfs.DataBinderMapperImpl());
  }
}
