/*
 * Lets the user pick recent chats and send each one a course card. onCreate reads the course
 * fields from intent extras, sets up the list, and asks the IM SDK for recent contacts. The
 * results fill items and the adapter. The send button starts dimmed with a hint toast. The
 * adapter's check listener switches its color and click action, and when the button is armed it
 * passes the adapter's shareList to sendMessage. sendMessage builds one CourseAttachment, sends a
 * custom message to each chosen contact, and every callback shows a toast and finishes the
 * activity.
 */
package com.youdao.ydim.uikit.business.recent

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.kanyun.kace.AndroidExtensions

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.youdao.ydim.R
import com.youdao.ydim.uikit.business.recent.adapter.RecentContactShareAdapter
import com.youdao.ydim.uikit.business.recent.holder.ShareRecentViewHolder
import com.youdao.ydim.uikit.common.ToastHelper
import com.youdao.ydimtask.common.dialog.DialogMaker
import com.youdao.ydimtask.common.log.LogUtil
import com.youdao.ydimtask.message.attachment.CourseAttachment

import kotlinx.android.synthetic.main.activity_recent_contacts_share.*

import org.json.JSONObject

public class RecentContactsShareActivity : AppCompatActivity(), AndroidExtensions {
    private var adapter: RecentContactShareAdapter? = null
    private var items: ArrayList<RecentContact> = ArrayList()
    private var courseId: String? = null
    private var image: String? = null
    private var courseTitle: String? = null
    /**
     * Defaults to 0.0 when the price extra is absent, and isPackage defaults to false.
     */
    private var price:Double = 0.0
    private var isPackage = false
    /**
     * These strings are the intent extra keys that parseIntent reads, so a caller must put its
     * extras under exactly these names.
     */
    private var SHARE_COURSE_ID = "share_course_id"
    var SHARE_IMAGE = "share_image"
    var SHARE_PRICE = "share_course_price"
    var SHARE_TITLE = "share_title"
    var SHARE_COURSE_PACKAGE = "share_course_package"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_contacts_share)
        parseIntent()
        // A missing or empty course id shows a toast and finishes the activity.
        if (TextUtils.isEmpty(courseId)) {
            ToastHelper.showToast(this, "缺少课程id")
            finish()
        }
        initView()
        requestMessages()

    }

    private fun parseIntent() {
        courseId = intent.getStringExtra(SHARE_COURSE_ID)
        image = intent.getStringExtra(SHARE_IMAGE)
        courseTitle = intent.getStringExtra(SHARE_TITLE)
        price = intent.getDoubleExtra(SHARE_PRICE, 0.0)
        isPackage = intent.getBooleanExtra(SHARE_COURSE_PACKAGE, false)
    }

    private fun initView() {
        toolbar.setTitle("选择一个聊天")
        toolbar.rightButtonTextView.setText("发送")
        toolbar.rightButtonTextView.visibility = View.VISIBLE
        toolbar.setOnRightClickListener { ToastHelper.showToast(this@RecentContactsShareActivity,"请选择一个聊天") }
        // The 0x88 alpha draws the button semi-transparent as the unarmed state. The checked
        // branch below uses 0xFF for full opacity.
        toolbar.rightButtonTextView.setTextColor(Color.parseColor("#880CB65B"))
        recent_list.layoutManager = LinearLayoutManager(this)
        adapter = RecentContactShareAdapter(object : ShareRecentViewHolder.CheckListener {
            override fun onChecked(isChecked: Boolean) {

                // The adapter supplies the flag. It decides between arming the button to send and
                // restoring the hint toast.
                if (isChecked) {
                    toolbar.rightButtonTextView.setTextColor(Color.parseColor("#FF0CB65B"))
                    // adapter is read when the button is clicked, so the list sent holds the
                    // selections made up to that moment.
                    toolbar.setOnRightClickListener { sendMessage(adapter!!.shareList) }
                }else{
                    toolbar.rightButtonTextView.setTextColor(Color.parseColor("#880CB65B"))
                    toolbar.setOnRightClickListener { ToastHelper.showToast(this@RecentContactsShareActivity,"请选择一个聊天") }
                }
            }


        })
        recent_list.adapter = adapter

    }

    fun sendMessage(shareList: java.util.ArrayList<RecentContact>) {
        try {
            // The course fields go under the CourseAttachment keys. Price stays a double and the
            // package flag a boolean, and absent strings are put as null.
            val jsonAttach = JSONObject()
            jsonAttach.put(CourseAttachment.KEY_COURSE_NAME, courseTitle)
            jsonAttach.put(CourseAttachment.KEY_COURSE_IMG, image)
            jsonAttach.put(CourseAttachment.KEY_COURSE_PRICE, price)
            jsonAttach.put(CourseAttachment.KEY_COURSE_ID, courseId)
            jsonAttach.put(CourseAttachment.KEY_COURSE_PACKAGE, isPackage)
            // This one attachment object is reused for every recipient in the loop.
            val customAttachment = CourseAttachment(jsonAttach)
            for (recent in shareList){
                // The contact id and session type stored on each recent contact decide which
                // conversation receives the message.
                val imMessage = MessageBuilder.createCustomMessage(recent.getContactId(), recent.getSessionType(), customAttachment)
                // The same "[分享]" prefix plus the course title serves as both the normal push text
                // and the forced push text set below.
                imMessage.setPushContent("[分享]"+courseTitle)
                val memberPushOption = MemberPushOption()
                memberPushOption.setForcePush(true)
                memberPushOption.setForcePushContent("[分享]"+courseTitle)
                memberPushOption.setForcePushList(null)
                imMessage.setMemberPushOption(memberPushOption)
                NIMClient.getService(MsgService::class.java).sendMessage(imMessage, false)
                        .setCallback(object : RequestCallback<Void> {
                            // Every callback calls finish, so when several contacts are chosen,
                            // the first send that completes closes the screen.
                            override fun onSuccess(param: Void?) {
                                ToastHelper.showToast(this@RecentContactsShareActivity, "消息发送成功")
                                DialogMaker.dismissProgressDialog()
                                finish()
                            }

                            override fun onFailed(code: Int) {
                                DialogMaker.dismissProgressDialog()
                                LogUtil.d("RecentContactsShareActivity", " sendmessage error "+code)
                                ToastHelper.showToast(this@RecentContactsShareActivity, "消息发送失败")
                                finish()
                            }

                            override fun onException(exception: Throwable?) {
                                DialogMaker.dismissProgressDialog()
                                LogUtil.d("RecentContactsShareActivity", " sendmessage error "+exception)
                                ToastHelper.showToast(this@RecentContactsShareActivity, "消息发送失败")
                                finish()
                            }
                        })
            }

        } catch (e: Exception) {
            // An exception while building the JSON or the messages shows a course-info failure
            // toast and closes the screen.
            DialogMaker.dismissProgressDialog()
            ToastHelper.showToast(this, "获取课程信息失败")
            finish()
        }

    }

    private fun requestMessages() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
                .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                    override fun onResult(code: Int, recents: List<RecentContact>?, e: Throwable?) {
                        // A non-200 code, a null result or an empty list shows the empty
                        // background. It also replaces the send action with a no-op, so clicks no
                        // longer show the hint.
                        if (code != 200 || recents == null || recents.isEmpty()) {
                            emptyBg.visibility = View.VISIBLE
                            toolbar.setOnRightClickListener {  }
                            return
                        }
                        emptyBg.visibility = View.GONE
                        // The activity keeps its own copy of the contacts in items and hands that
                        // list to the adapter.
                        items.clear()
                        items.addAll(recents)
                        // initView creates the adapter before requestMessages runs, so this check
                        // matters only if the callback arrives without initView having run.
                        if (adapter != null) {
                            adapter!!.setData(items)
                        }
                    }
                })
    }
}
