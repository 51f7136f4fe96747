package com.netease.urs.android.sfl;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;

/**
 * What getInstance gives for a product without an account SDK instance: every call fails with
 * SDK_NOT_INITIALIZED.
 */
class UninitializedOnePassSdk implements OnePassSdk, ErrorCodes {

    /**
     * The same message goes with every SDK_NOT_INITIALIZED error.
     */
    private static final String MSG = "URS SDK is not initialized";

    @Override
    public void doTicketLogin(String ticket, LoginOptions loginOptions, Callback<URSAccount> callback) {
        // The ticket and login options are ignored.
        callback.onError(SDK_NOT_INITIALIZED, MSG);
    }

    @Override
    public void getOnePassLoginTicket(Callback<OnePassLoginTicket> ticketCallback) {
        ticketCallback.onError(SDK_NOT_INITIALIZED, MSG);
    }

    @Override
    public void prefetchPhoneNumbers(Callback<URSPhoneNumber> callback) {
        callback.onError(SDK_NOT_INITIALIZED, MSG);
    }

    @Override
    public void tryGetPhoneNumber(Callback<String> callback) {
        callback.onError(SDK_NOT_INITIALIZED, MSG);
    }
}
