/*
 * Lets a row react when a gesture selects it and releases it.
 */
package com.youdao.ydtiku.helper;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
