/*
 * Converts a course Schedule into the download center's DownloadScheduleInfo2 through an extension
 * property, copying fields one by one. Each read of the property builds a new object, so later
 * changes to the result do not reach the Schedule. The JvmName annotation lets Java code call this
 * as a static method on ExtendedLiveActivity2Kt.
 */
@file:JvmName("ExtendedLiveActivity2Kt")

package com.youdao.square.course.player.activity.live

import com.youdao.download.kedownloadcenter.model.BanXueDownload
import com.youdao.download.kedownloadcenter.model.DownloadScheduleInfo2
import com.youdao.square.course.player.model.Schedule

val Schedule.downloadSchedule: DownloadScheduleInfo2
    get() {
        return DownloadScheduleInfo2().apply {
            // A missing first-live time, like a missing start time below, is stored as 0L.
            this.firstLiveTime = this@downloadSchedule.firstLiveTime?:0L
            this.id = this@downloadSchedule.id
            // The level is stored as text produced by toString().
            this.level = this@downloadSchedule.level.toString()
            this.liveId = this@downloadSchedule.liveId
            this.progressStatus = this@downloadSchedule.progressStatus
            this.startTime = this@downloadSchedule.startTime?:0L
            this.status = this@downloadSchedule.status
            this.subTitle = this@downloadSchedule.subTitle
            this.title = this@downloadSchedule.title
            this.isPractice = this@downloadSchedule.practice
            this.type = this@downloadSchedule.type
            this.url = this@downloadSchedule.url
            this.msg = this@downloadSchedule.msg
            // A BanXueDownload is created even when the schedule has no video; its duration and
            // size then read 0L, and its download url, md5 and name are null.
            this.video = BanXueDownload().apply {
                this.downloadUrl = this@downloadSchedule.video?.downloadUrl
                this.duration = this@downloadSchedule.video?.duration?:0L
                this.size  = this@downloadSchedule.video?.size?:0L
                this.md5 = this@downloadSchedule.video?.md5
                this.name = this@downloadSchedule.video?.name
            }
            this.expireTime = this@downloadSchedule.expireTime
            this.isCurrentPlaying = this@downloadSchedule.currentPlaying
            this.isSelected = this@downloadSchedule.isSelected
        }
    }
