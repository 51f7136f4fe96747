/*
 * Bridge API bound to QuestionFragment that adds no handlers of its own, so it has only what
 * BaseExtraApi provides.
 */
package com.youdao.ydtiku.ydk;

import com.youdao.ydtiku.fragment.QuestionFragment;
import com.youdao.ydtiku.ydk.base.BaseExtraApi;

public class QuestionExtraApi extends BaseExtraApi<QuestionFragment> {

    public QuestionExtraApi(QuestionFragment fragment) {
        super(fragment);
    }
}
