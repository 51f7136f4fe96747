package com.youdao.square.chess.activity

internal class MatchingDialogActivityInitWebsocketOnMessageMatchingElsewhereClosure(private val activity: MatchingDialogActivity) :
    Function0<Unit> {
    override fun invoke() {
        closeDialog()
    }

    /**
     * Clears the socket reference before finishing so nothing later uses a closed socket.
     */
    private fun closeDialog() {
        activity.mWebSocket = null
        activity.finish()
    }
}
