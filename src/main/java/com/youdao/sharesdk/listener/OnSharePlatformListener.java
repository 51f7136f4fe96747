/*
 * A single callback that receives the PlatformType of a share platform that was clicked.
 */
package com.youdao.sharesdk.listener;

import com.youdao.sharesdk.model.PlatformType;

public interface OnSharePlatformListener {

    void onSharePlatformClick(PlatformType type);

}
