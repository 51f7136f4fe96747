/*
 * Bridge API bound to ShortVideoFragment that adds no handlers of its own, so it has only what
 * BaseExtraApi provides.
 */
package com.youdao.ydtiku.ydk;

import com.youdao.ydtiku.fragment.ShortVideoFragment;
import com.youdao.ydtiku.ydk.base.BaseExtraApi;

public class ShortVideoExtraApi extends BaseExtraApi<ShortVideoFragment> {


    public ShortVideoExtraApi(ShortVideoFragment bindedObj) {
        super(bindedObj);
    }
}
