/*
 * Feeds the parser JSON envelopes built from a type number and a data object, and checks the
 * attachment class each one yields. Type 7 splits on whether the data has an image. Type 3
 * round-trips through toJson(true) back to the same envelope, and type 99 falls to the default
 * attachment.
 */
package com.youdao.ydim.session.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment;
import com.youdao.ydimtask.message.attachment.CloseTaskAttachment;
import com.youdao.ydimtask.message.attachment.CourseAttachment;
import com.youdao.ydimtask.message.attachment.HandInAttachment;
import com.youdao.ydimtask.message.attachment.RemindCourseAttachment;
import com.youdao.ydimtask.message.attachment.ServiceLinkAttachment;
import com.youdao.ydimtask.message.attachment.UserResultAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Custom messages of the course groups: each type number becomes its attachment, an announcement
 * with or without a picture, an unknown type the placeholder; packing gives back the type.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {

    private final CustomAttachParser parser = new CustomAttachParser();

    /**
     * Wraps the data as {"type":N,"data":...}, so the data must itself be a JSON object literal;
     * e.g. parse(174, "{}") gives {"type":174,"data":{}}.
     */
    private Object parse(int type, String data) {
        return parser.parse("{\"type\":" + type + ",\"data\":" + data + "}");
    }

    @Test
    public void everyTypeBecomesItsAttachment() {
        assertTrue(parse(170, "{\"questionId\":\"Q\"}") instanceof BeforeTaskAttachment);
        assertTrue(parse(172, "{}") instanceof UserResultAttachment);
        assertTrue(parse(173, "{\"curIndex\":0}") instanceof HandInAttachment);
        assertTrue(parse(174, "{}") instanceof CloseTaskAttachment);
        assertTrue(parse(175, "{\"name\":\"a.pdf\",\"size\":3}") instanceof CustomizeFileAttachment);
        assertTrue(parse(176, "{\"content\":\"x\"}") instanceof RemindCourseAttachment);
        assertTrue(parse(177, "{}") instanceof ServiceLinkAttachment);
        assertTrue(parse(178, "{\"courseId\":\"1\",\"image\":\"i\",\"isPackage\":false}") instanceof CourseAttachment);
        // Type 7 with an image field gives the image announcement; without one it gives the
        // no-image class.
        assertTrue(parse(7, "{\"content\":\"c\",\"image\":\"http://i\"}") instanceof AnnounceAttachment);
        assertTrue(parse(7, "{\"content\":\"c\"}") instanceof AnnounceNoImageAttachment);
        Object sticker = parse(3, "{\"catalog\":\"ajmd\",\"chartlet\":\"a01\"}");
        assertEquals("a01", ((StickerAttachment) sticker).getChartlet());
        // Packing keeps the type and the field order: catalog comes before chartlet, as in the
        // input.
        assertEquals("{\"type\":3,\"data\":{\"catalog\":\"ajmd\",\"chartlet\":\"a01\"}}", ((StickerAttachment) sticker).toJson(true));
        assertTrue(parse(99, "{\"any\":1}") instanceof DefaultCustomAttachment);
        // The fields of type 175 map to getters: name to getDisplayName, size to getSize, and
        // editor to getEditor.
        CustomizeFileAttachment file = (CustomizeFileAttachment) parse(175, "{\"id\":4,\"name\":\"a.pdf\",\"size\":3,\"editor\":\"Li\"}");
        assertEquals("a.pdf", file.getDisplayName());
        assertEquals(3, file.getSize());
        assertEquals("Li", file.getEditor());
    }
}
