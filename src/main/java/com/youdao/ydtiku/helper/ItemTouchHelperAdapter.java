/*
 * Receives item moves, swipe dismissals, and the end of each gesture.
 */
package com.youdao.ydtiku.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemMoveFinish();
}
