package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, whose dependencies (the library mappers)
 * MergedDataBinderMapper adds in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.normevo.box.DataBinderMapperImpl());
  }
}
