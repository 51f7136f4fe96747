/*
 * Contract for one-click login by the SIM's number. Every method reports asynchronously through
 * its Callback, either onSuccess with the result or onError with a code and message.
 */
package com.netease.urs.android.sfl;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;

/**
 * One-click login with the SIM's number.
 */
public interface OnePassSdk {

    /**
     * Logs in with a ticket, such as one from getOnePassLoginTicket, and returns the account.
     */
    void doTicketLogin(String ticket, LoginOptions loginOptions, Callback<URSAccount> callback);

    void getOnePassLoginTicket(Callback<OnePassLoginTicket> ticketCallback);

    void prefetchPhoneNumbers(Callback<URSPhoneNumber> callback);

    void tryGetPhoneNumber(Callback<String> callback);
}
