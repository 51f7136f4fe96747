package com.netease.httpdns.score.socketScore;

import java.util.List;

/**
 * Gets the addresses that answered a speed race, fastest first; the domain is "" for a race the
 * app started.
 */
public interface DetectIpsListener {
    void onDetectIpsFinish(String domain, List<IpDetectModel> result);
}
