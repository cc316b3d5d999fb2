package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil starts from: the app module's mapper and, through its
 * collectDependencies, the mappers of every module and library it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.pelrovik.taxi.DataBinderMapperImpl());
  }
}
