package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; it merges the app mapper, whose dependencies
 * (the library mappers) MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelsafen.qichen.DataBinderMapperImpl());
  }
}
