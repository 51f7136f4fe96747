/*
 * Numeric type codes for custom attachments, added to the task codes; the parser switches on these
 * values, for example Announce is 7.
 */
package com.youdao.ydim.session.extension;

import com.youdao.ydimtask.message.TaskAttachmentType;

public interface CustomAttachmentType extends TaskAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5;
    int OpenedRedPacket = 6;
    int Announce = 7;
}
