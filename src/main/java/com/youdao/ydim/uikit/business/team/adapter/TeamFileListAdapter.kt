/*
 * Binds team file attachments to list rows and decides, for each row, whether its file is already
 * downloaded. A row counts as finished only when the file at pathForSave/displayName exists, its
 * length equals the attachment size, and Aria holds a complete download entity for the URL.
 * Finished rows get swipe-to-delete, a visible download mark and a click that opens the file.
 * Other rows disable swipe, hide the mark and open FileDownloadActivity on click. Binding also
 * writes the derived status back onto the item.
 */
package com.youdao.ydim.uikit.business.team.adapter

import android.os.Handler
import android.view.View

import com.arialyy.aria.core.Aria
import com.youdao.ydim.R
import com.youdao.ydim.databinding.ItemTeamFileListBinding
import com.youdao.ydim.file.CustomizeFileAttachment
import com.youdao.ydim.file.FileIcons
import com.youdao.ydim.session.activity.FileDownloadActivity
import com.youdao.ydim.uikit.common.util.file.AttachmentStore
import com.youdao.ydim.uikit.common.util.file.FileUtil
import com.youdao.ydimtask.adapter.BaseRecAdapter
import com.youdao.ydimtask.adapter.SimpleBindingViewHolder
import com.youdao.ydimtask.common.TimeUtil
import com.youdao.ydimtask.common.log.LogUtil

import java.io.File

/**
 * teamId is used only when passed on to FileDownloadActivity.start.
 */
class TeamFileListAdapter(val teamId: String?) : BaseRecAdapter<CustomizeFileAttachment, TeamFileListAdapter.TeamFileHolder>() {


    override fun newViewHolder(itemView: View?, viewType: Int): TeamFileHolder {
        return TeamFileHolder(itemView!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_team_file_list
    }

    override fun onBindViewHolder(holder: TeamFileHolder, position: Int) {
        var item = getItem(position)
        val binding = holder.binding

        binding?.let {
            if (it.fileIcon != null) {
                it.fileIcon.setImageResource(FileIcons.smallIconExt(item.extension))
            }
            if (it.fileName != null) {
                it.fileName.text = item.displayName
            }
            if (it.fileTime != null) {
                it.fileTime.text = TimeUtil.getTimeShowString(item.updateTime, true)
            }
            if (it.fileSize != null) {
                it.fileSize.text = FileUtil.formatFileSize(item.size)
            }
            if (it.fileFrom != null) {
                it.fileFrom.text = "来自 "+item.editor
            }
        }

        // The open-file click handler rebuilds this same path, so the two must stay in step.
        val filePath = item.pathForSave + File.separator + item.displayName
        //文件查重
        LogUtil.d(this::class.java.simpleName, "filePath " + filePath)
        LogUtil.d(this::class.java.simpleName, "getsize = " + AttachmentStore.getFileLength(filePath) + " givensize =  " + item.size)
        val exist = AttachmentStore.isFileExist(filePath)

        // Existence alone is not enough: a file of 500 bytes for an attachment of 1000 fails here
        // and ends as PROCESS below.
        if (exist && AttachmentStore.getFileLength(filePath) == item.size) {

            val downloadEntity = Aria.download(this.context).getFirstDownloadEntity(item.url)

            // A file of matching size still falls through to the unfinished branch unless Aria
            // reports a complete entity for the URL.
            if (downloadEntity != null && downloadEntity.isComplete) {
                binding?.apply {
                    //swipe
                    if (this.swipeMenu != null) {
                        this.swipeMenu.setSwipeEnable(true)
                    }
                    //delete
                    if (this.btnDelete != null) {
                        // Deleting removes the local file and cancels the Aria task; with no
                        // entity the id falls back to 0L.
                        this.btnDelete.setOnClickListener {
                            AttachmentStore.delete(filePath)
                            val id = Aria.download(this@TeamFileListAdapter.context).getFirstDownloadEntity(item.url)?.id
                                    ?: 0L
                            Aria.download(this@TeamFileListAdapter.context).load(id)?.cancel()
                            // The rebind is delayed by 200 ms, and the row then re-checks the file
                            // and usually shows as UNSTART.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    this@TeamFileListAdapter.notifyDataSetChanged()
                                }

                            }, 200)

                        }
                    }
                }
                item.status = CustomizeFileAttachment.FileStatusEnum.FINISH
                if (binding?.cbDownload != null) {
                    binding.cbDownload.visibility = View.VISIBLE
                }
                if (binding?.contentGroup != null) {
                    binding.contentGroup.setOnClickListener {
                        val mIntent = FileUtil.openFile(context, item.pathForSave + File.separator + item.displayName)
                        this@TeamFileListAdapter.context.startActivity(mIntent)
                    }
                }
                // Returning here skips the unfinished branch, which would otherwise undo the
                // swipe, mark and click set above.
                return
            }

        }

        // Recycled holders may still carry a finished row's swipe, mark and listener, so each of
        // them is reset here.
        binding?.run {
            if (this.swipeMenu != null) {
                this.swipeMenu.setSwipeEnable(false)
            }
        }
        // A file that exists but failed the size or Aria checks is treated as partly downloaded.
        if (!AttachmentStore.isFileExist(filePath)) {
            item.status = CustomizeFileAttachment.FileStatusEnum.UNSTART
        } else {
            item.status = CustomizeFileAttachment.FileStatusEnum.PROCESS
        }
        if (binding?.cbDownload != null) {
            binding.cbDownload.visibility = View.GONE
        }

        if (binding?.contentGroup != null) {
            binding.contentGroup.setOnClickListener {
                FileDownloadActivity.start(this@TeamFileListAdapter.context, item, this@TeamFileListAdapter.teamId)
            }
        }
    }


    inner class TeamFileHolder(itemView: View) : SimpleBindingViewHolder<ItemTeamFileListBinding>(itemView)
}
