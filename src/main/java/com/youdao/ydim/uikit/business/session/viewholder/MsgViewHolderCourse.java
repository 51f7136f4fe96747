/*
 * Renders a course card message: the inflated title, price, price tag and image views are filled
 * from the message's course attachment, and the image is sized from the screen width. The same log
 * map records a show event each time the card binds and a click event when the card is tapped. A
 * tap then opens either a package page or a course page for the course id.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.GlideRoundImage;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.common.JumpManager;
import com.youdao.ydimtask.message.attachment.CourseAttachment;

import java.util.HashMap;

public class MsgViewHolderCourse extends MsgViewHolderBase {

    private TextView title;
    private TextView price;
    private TextView priceTag;
    private LinearLayout background;
    private ImageView image;
    /**
     * Cached image width in pixels; zero until the first bind computes it, then reused by later
     * binds of this holder.
     */
    private int imageWidth;

    public MsgViewHolderCourse(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_course;
    }

    @Override
    protected void inflateContentView() {
        title = (TextView) findViewById(R.id.course_title);
        price = (TextView) findViewById(R.id.course_price);
        background = (LinearLayout) findViewById(R.id.background);
        image = (ImageView) findViewById(R.id.course_image);
        priceTag = (TextView) findViewById(R.id.course_price_tag);
    }

    @Override
    protected void bindContentView() {
        final CourseAttachment courseAttachment = (CourseAttachment) message.getAttachment();
        // With no attachment, none of the views are updated and no show event is logged.
        if (courseAttachment == null) return;
        // The map gains the course id and is captured by the click listener below, so both events
        // carry the same fields.
        final HashMap map = CommonLogUtil.INSTANCE.getCommonLogMap(message.getSessionId());
        map.put("courseId", courseAttachment.getCourseId());
        ViewGroup.LayoutParams params = image.getLayoutParams();
        if (imageWidth <= 0) {
            // Example: a 1080 px display at density 3 gives 1080 − 528 = 552 px.
            imageWidth = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(176);
        }
        params.width = imageWidth;
        // Height is 47 percent of the width, truncated: 552 × 0.47 = 259.44, so 259 px.
        params.height = (int) (imageWidth * 0.47);
        image.setLayoutParams(params);
        RequestOptions topLeft = new RequestOptions().transform(new GlideRoundImage(context, 5));
        Glide.with(image).load(courseAttachment.getImageUrl()).apply(topLeft).into(image);
        title.setText(courseAttachment.getCourseName());
        // Only an exact zero sale price shows the free label; INVISIBLE hides the tag but keeps
        // its space.
        if (0D == courseAttachment.getSalePrice()) {
            price.setText("免费");
            priceTag.setVisibility(View.INVISIBLE);
        } else {
            price.setText(String.valueOf(courseAttachment.getSalePrice()));
            priceTag.setVisibility(View.VISIBLE);
        }
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YDCommonLogManager.getInstance().logWithActionName(context,"Team_Reminder_CourseClick", map);
                // Package attachments open the package page, all others the course page, using the
                // same id.
                if(courseAttachment.isPackage()){
                    JumpManager.INSTANCE.jumpToPackage(context,courseAttachment.getCourseId());
                }else{
                    JumpManager.INSTANCE.jumpToCourse(context,courseAttachment.getCourseId());
                }
            }
        });
        // Logged on every bind, so a card that scrolls back into view is counted again.
        YDCommonLogManager.getInstance().logWithActionName(context,"Team_Reminder_CourseShow", map);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.ydim_bg_customize_file;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.ydim_bg_customize_file;
    }
}
