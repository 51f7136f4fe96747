/*
 * Host hooks: show or hide the reply editor, mark messages read.
 */
package com.youdao.ydtiku.interfaces;

public interface ReplyEditorAction {
    boolean showReplyEditor(String bookId, String workId);

    boolean hideReplyEditor();

    boolean messageRead();
}
