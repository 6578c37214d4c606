package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates: it hands every lookup to the app's mapper
 * (which in turn collects the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nordalin.lekan.DataBinderMapperImpl());
  }
}
