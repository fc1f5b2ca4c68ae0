package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates: it merges the mapper of every package
 * that has data binding layouts (each one also brings the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Every package with data binding layouts needs its own addMapper line here; a package left out
   * has no mapper merged for its layouts.
   */
  DataBinderMapperImpl() {
    addMapper(new cn.pelvelix.comeasy.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.common.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.easy.document.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.easy.email.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.easy.message.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.easy.mine.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.easy.worker.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.im.DataBinderMapperImpl());
    addMapper(new cn.pelvelix.lowcode.DataBinderMapperImpl());
  }
}
