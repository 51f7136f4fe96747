/*
 * Converts JSON strings shaped as {"type": int, "data": object} into message attachments, and
 * packData builds the same envelope. parse reads the numeric type and the data object, then picks
 * an attachment class. Most types are built straight from the data and returned at once. Sticker
 * and unrecognised types are created empty and filled through fromJson. Exceptions are printed
 * rather than thrown, so a failure before any attachment exists gives null.
 */
package com.youdao.ydim.session.extension;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment;
import com.youdao.ydimtask.message.attachment.CloseTaskAttachment;
import com.youdao.ydimtask.message.attachment.CourseAttachment;
import com.youdao.ydimtask.message.attachment.HandInAttachment;
import com.youdao.ydimtask.message.attachment.QuestionShareAttachment;
import com.youdao.ydimtask.message.attachment.RemindCourseAttachment;
import com.youdao.ydimtask.message.attachment.ServiceLinkAttachment;
import com.youdao.ydimtask.message.attachment.TaskAttachment;
import com.youdao.ydimtask.message.attachment.UserResultAttachment;

import org.json.JSONObject;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = new JSONObject(json);
            // optInt yields 0 when "type" is absent or not numeric, so such input is dispatched as
            // type 0.
            int type = object.optInt(KEY_TYPE);
            // getJSONObject throws when "data" is missing or not an object, so parse returns null.
            // An envelope built by packData with null data therefore never parses.
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                // These branches return directly, skipping the fromJson call below, because their
                // constructors read the data themselves.
                case 171://作业
                    return new TaskAttachment(data);
                case 170://约课
                    return new BeforeTaskAttachment(data);
                case 172://学生作业结果反馈
                    return new UserResultAttachment(data);
                case 173://学生提交作业
                    return new HandInAttachment(data);
                case 174://关闭收发问题
                    return new CloseTaskAttachment(data);
                case 177://跳转到客服对话页
                    return new ServiceLinkAttachment(data);
                case 175://课外习题
                    return new CustomizeFileAttachment(data);
                case 176://提醒课程
                    return new RemindCourseAttachment(data);
                case 178://提醒课程跳转
                    return new CourseAttachment(data);
                case 190://题目分享
                    return QuestionShareAttachment.Companion.loadJson(data);
                case CustomAttachmentType.Announce://公告
                    return dealAnnounce(data);
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }

            // Reached only from the sticker and default branches. If fromJson throws, the
            // half-filled attachment is still returned.
            attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    private MsgAttachment dealAnnounce(JSONObject data) {
        // A missing or empty "image" selects the no-image variant, e.g. {"image": ""} gives
        // AnnounceNoImageAttachment.
        String image = data.optString("image", "");
        if (TextUtils.isEmpty(image)) {
            return new AnnounceNoImageAttachment(data);
        }
        return new AnnounceAttachment(data);
    }

    /**
     * The "data" key is written only when data is non-null; null is returned only if building the
     * JSON throws.
     */
    public static String packData(int type, JSONObject data) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
