package com.youdao.ydchatroom.model

/**
 * 红包来了
 */
class RedPacketComingModel
