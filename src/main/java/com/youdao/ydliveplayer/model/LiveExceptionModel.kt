package com.youdao.ydliveplayer.model

/**
 * One entry of the heartbeat's exLogs: what went wrong (unload, lagload) and how often since the last
 * heartbeat.
 */
class LiveExceptionModel(val type: String, val count: Int)
