/*
 * Gson TypeToken subclass that captures LocalQuestionModel<InteractionQuizModel>, so the full
 * generic type survives erasure when parsing JSON.
 */
package com.youdao.ydliveplayer.model

import com.google.gson.reflect.TypeToken
import com.youdao.ydchatroom.model.InteractionQuizModel
import com.youdao.ydchatroom.model.LocalQuestionModel

class LiveStudioModelQuizResponseListenerOnSuccessLocalQuestionModelClosure internal constructor() :
    TypeToken<LocalQuestionModel<InteractionQuizModel>>()
