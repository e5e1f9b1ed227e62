package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands the app's layouts to
 * com.quaderix.zjyxC.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quaderix.zjyxC.DataBinderMapperImpl());
  }
}
