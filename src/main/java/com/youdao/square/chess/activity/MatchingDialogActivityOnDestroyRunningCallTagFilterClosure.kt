package com.youdao.square.chess.activity

import okhttp3.Call

// Matches calls tagged as the matching websocket
internal object MatchingDialogActivityOnDestroyRunningCallTagFilterClosure : Function1<Call, Boolean> {
    /**
     * Used to select the matching websocket's calls among all client calls by request tag.
     */
    override fun invoke(call: Call): Boolean {
        return call.request().tag() == "chess_matching_websocket_tag"
    }
}
