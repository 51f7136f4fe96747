package com.youdao.ydim.event;

import com.youdao.ydim.uikit.api.model.OnlineStateContentProvider;

/**
 * Online state under P2P names: the app does not subscribe to members' online events, so there is
 * none to show.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return "";
    }
}
