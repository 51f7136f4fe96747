/*
 * Adapts a URS instance to the OnePass SDK interface by wrapping each asynchronous URS callback,
 * so that results and errors reach the caller's Callback in OnePass form. The constructor binds
 * one instance key to both the URS instance and its config. Numbers returned by tryGetPhoneNumber
 * are stored per product id in a static map shared by every instance. getOnePassLoginTicket later
 * reads that map, so a ticket carries a mobile only after a successful tryGetPhoneNumber for the
 * same product id.
 */
package com.netease.urs.android.sfl;

import android.text.TextUtils;

import com.netease.loginapi.ErrorCodeConverter;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.expose.vo.UrsUser;
import com.netease.loginapi.library.vo.RGetOnePassLoginTicket;
import com.netease.urs.URSInstance;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;

import java.util.HashMap;
import java.util.Map;

class OnePassSdkImpl implements OnePassSdk, ErrorCodes {
    private final URSInstance mURSInstance;
    private final NEConfig mConfig;
    /**
     * Keyed by product id, and each later success overwrites the earlier entry; a missing key
     * makes the ticket's mobile null.
     */
    private static final Map<String, String> prePhoneNumbers = new HashMap<>();


    OnePassSdkImpl(String instanceKey) {
        mURSInstance = URSdk.getURSInstance(instanceKey);
        mConfig = URSdk.getConfig(instanceKey);
    }

    @Override
    public void doTicketLogin(String ticket, LoginOptions loginOptions, final Callback<URSAccount> callback) {
        mURSInstance.loginByOnePass(new URSCallback<URSPhoneAccount>() {
            @Override
            public void onError(URSException e) {
                // When the converter changes the code, its result is reported as is and the table
                // below is skipped; only codes it leaves unchanged are mapped, for example an
                // unconverted URS 12011 becomes 412.
                int errorCode = ErrorCodeConverter.convertCode(e);
                if (errorCode != e.getCode()) {
                    callback.onError(errorCode, e.getMsg());
                    return;
                }
                // Translate URS error codes into the OnePass error codes
                switch (e.getCode()) {
                    case 200:
                        errorCode = 201;
                        break;
                    case 15004:
                        errorCode = 401;
                        break;
                    case 12011:
                        errorCode = 412;
                        break;
                    case 12017:
                        errorCode = 635;
                        break;
                    case 12021:
                        errorCode = 413;
                        break;
                    case 12025:
                        errorCode = 427;
                        break;
                    case 12039:
                        errorCode = 604;
                        break;
                    // Codes not listed pass through unchanged, so the caller may also receive raw
                    // URS codes.
                    default:
                        errorCode = e.getCode();
                        break;
                }
                callback.onError(errorCode, e.getMsg());
            }

            @Override
            public void onSuccess(int i, URSPhoneAccount ursAccount) {
                URSAccount ursAccount1 = new URSAccount(ursAccount);
                String token = ursAccount1.getToken();
                // The account type comes from the token when one is present and otherwise from the
                // SSN; it is set before the caller is notified, so the callback already sees the
                // updated config.
                mConfig.setAccountType(TextUtils.isEmpty(token) ? mConfig.getAccountTypeBySsn(ursAccount1.getSSN()) : mConfig.getAccountTypeByToken(token));
                callback.onSuccess(ursAccount1);
            }
        });
    }

    @Override
    public void getOnePassLoginTicket(Callback<OnePassLoginTicket> ticketCallback) {
        String productId = mURSInstance.getConfig().getProductId();
        RGetOnePassLoginTicket ticket = new RGetOnePassLoginTicket();
        // No request is made: the ticket text is fixed and the callback runs synchronously on the
        // calling thread.
        ticket.setTicket("default_ticket");
        synchronized (OnePassSdkImpl.class) {
            ticket.setMobile(prePhoneNumbers.get(productId));
        }
        ticketCallback.onSuccess(ticket);
    }

    @Override
    public void prefetchPhoneNumbers(final Callback<URSPhoneNumber> callback) {
        mURSInstance.prefetchPhoneNumbers(new URSCallback<com.netease.urs.model.URSPhoneNumber>() {
            @Override
            public void onError(URSException e) {
                // Every prefetch failure is collapsed to 502, and only the URS message is kept.
                callback.onError(502, e.getMsg());
            }

            @Override
            public void onSuccess(int i, com.netease.urs.model.URSPhoneNumber ursPhoneNumber) {
                URSPhoneNumber oursPhoneNumber = new URSPhoneNumber(ursPhoneNumber);
                callback.onSuccess(oursPhoneNumber);
            }
        });
    }

    @Override
    public void tryGetPhoneNumber(final Callback<String> callback) {
        mURSInstance.requestPhoneNum(new URSCallback<String>() {
            @Override
            public void onError(URSException e) {
                // As with prefetching, any failure becomes 502, and nothing is stored in the map.
                callback.onError(502, e.getMsg());
            }

            @Override
            public void onSuccess(int i, String s) {
                // The map is a plain HashMap shared by all instances, so writes lock on the class;
                // the read in getOnePassLoginTicket takes the same lock.
                synchronized (OnePassSdkImpl.class) {
                    String productId = ((URSConfig) mURSInstance.getConfig()).getProductId();
                    prePhoneNumbers.put(productId, s);
                }
                // The caller is notified after the lock is released, so a callback that requests a
                // ticket can take the same lock without blocking.
                callback.onSuccess(s);
            }
        });
    }


}
