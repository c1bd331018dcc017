package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (the data binding compiler writes it for the app). It hands on
 * to the project's own mappers and, through their collectDependencies, to those they list. The screens' mapper
 * (com.elletra.app.DataBinderMapperImpl, which lists the utils mapper) joins here when the screens come into the
 * build; until then the utils mapper is added itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elletra.utils.android.DataBinderMapperImpl());
  }
}
