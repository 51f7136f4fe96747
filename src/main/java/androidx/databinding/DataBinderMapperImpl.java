package androidx.databinding;

/**
 * The app's root mapper, as the data-binding compiler generates it for the app module: it adds the
 * app's mapper, which names every module mapper. The module mappers that were added here directly
 * before the app's own mapper (com.youdao.square.DataBinderMapperImpl) was in the build stay, ahead
 * of it: a mapper is added once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.youdao.download.kedownloadcenter.DataBinderMapperImpl());
    addMapper(new com.youdao.ydim.DataBinderMapperImpl());
    addMapper(new com.youdao.ydliveplayer.DataBinderMapperImpl());
    addMapper(new cc.shinichi.library.DataBinderMapperImpl());
    addMapper(new com.youdao.keuirepos.DataBinderMapperImpl());
    addMapper(new com.youdao.square.business.DataBinderMapperImpl());
    addMapper(new com.youdao.square.webview.DataBinderMapperImpl());
    addMapper(new com.youdao.square.mall.DataBinderMapperImpl());
    addMapper(new com.youdao.square.vip.DataBinderMapperImpl());
    addMapper(new com.youdao.square.course.player.DataBinderMapperImpl());
    addMapper(new com.youdao.ydeyeprotect.DataBinderMapperImpl());
    addMapper(new com.youdao.ydplayerview.DataBinderMapperImpl());
    addMapper(new com.youdao.course.emphasis.DataBinderMapperImpl());
    addMapper(new com.youdao.square.go.DataBinderMapperImpl());
    addMapper(new com.youdao.square.chess.DataBinderMapperImpl());
    addMapper(new com.youdao.square.xiangqi.DataBinderMapperImpl());
    addMapper(new com.youdao.square.DataBinderMapperImpl());
  }
}
