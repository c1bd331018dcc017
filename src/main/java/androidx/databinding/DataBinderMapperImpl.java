package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name (the data binding compiler writes it for the app). It hands on
 * to the project's own mappers and, through their collectDependencies, to those they list. The screens' mapper
 * (com.elletra.app.DataBinderMapperImpl) lists the utils mapper and the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the screens' mapper is added here; the utils and base adapters' mappers are reached
    // through its collectDependencies.
    addMapper(new com.elletra.app.DataBinderMapperImpl());
  }
}
