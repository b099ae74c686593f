package androidx.databinding;

/**
 * The app's data binder mapper, as the data binding compiler generates it: DataBindingUtil loads
 * this class and it hands the layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrino.pros.DataBinderMapperImpl());
  }
}
