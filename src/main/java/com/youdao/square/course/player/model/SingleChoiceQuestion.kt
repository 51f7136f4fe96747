package com.youdao.square.course.player.model

/**
 * @param title 标题
 * @param subTitle 副标题
 * @param stem 具体的问题描述
 * @param options 选项内容
 * */
data class SingleChoiceQuestion(val title: String, val subTitle: String, val stem: String, val options: List<String>)
