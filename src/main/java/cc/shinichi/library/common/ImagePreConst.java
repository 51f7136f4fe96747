/*
 * Defines two constant strings named as intent keys, one for a picture preview list and one for
 * its position.
 */
package cc.shinichi.library.common;

public class ImagePreConst {
    public static final String INTENT_TIKU_PIC_PREVIEW_LIST = "intent_tiku_pic_preview_list";
    public static final String INTENT_TIKU_PIC_PREVIEW_POSITION = "intent_tiku_pic_preview_position";
}
