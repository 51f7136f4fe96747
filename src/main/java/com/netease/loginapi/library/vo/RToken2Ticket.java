/*
 * Turns a token-to-ticket JSON reply into a web ticket. retCode and retDesc replace the parent's
 * code and message, and the ticket is AES-decrypted when retCode is 200. buildAuthorizedUrl can
 * then combine the ticket with two target URLs and a domain list into a login link. getExposedData
 * pairs the ticket with that link, which stays empty until the builder succeeds.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.WebTicket;
import com.netease.loginapi.http.tool.HttpUtils;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSJsonResponse;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.message.BasicNameValuePair;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RToken2Ticket extends URSJsonResponse implements Exposed {
    public static final int URL_FORMAT_INVALID=401;

    @SerializedKey("retCode")
    int retCode;
    @SerializedKey("retDesc")
    String retDesc;
    @SerializedKey("ticket")
    String ticket;

    @Skip
    private String authorizedUrl="";

    @Override
    public void onResponseDecoded() throws URSException {
        // getCode is overridden below, so this tests retCode. The ticket is decrypted before the
        // parent's decoding runs.
        if(getCode()==200){
            ticket = AESUtil.decrypt(ticket,mConfig.getKey());
        }
        super.onResponseDecoded();
    }

    @Override
    public int getCode() {
        return retCode;
    }

    @Override
    public String getMessage() {
        return retDesc;
    }

    public void buildAuthorizedUrl(String url,String url2,String domains){
        // If either URL is null or empty, nothing is built and authorizedUrl keeps its empty
        // default, which toString reports as a failure.
        if(Commons.notEmpty(url,url2)){
            List<NameValuePair> parameter = new ArrayList<>();
            parameter.add(new BasicNameValuePair("ticket", ticket));
            parameter.add(new BasicNameValuePair("url", encode(url)));
            parameter.add(new BasicNameValuePair("url2", encode(url2)));
            parameter.add(new BasicNameValuePair("product", mConfig.getProduct()));
            // A null domains falls back to a fixed default domain, which is added without
            // encoding.
            parameter.add(new BasicNameValuePair("domains", domains==null? "163.com":encode(domains)));
            authorizedUrl = HttpUtils.appendGetURL("https://reg.163.com/services/ticketlogin", parameter);
        }
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }

    /**
     * URL-encodes as UTF-8; for example, "a b&c" becomes "a+b%26c". If encoding throws, the text
     * is returned unchanged.
     */
    String encode(String msg){
        try {
            return URLEncoder.encode(msg, "utf-8");
        } catch (Exception e) {
        }
        return msg;
    }

    @Override
    public Object getExposedData(boolean isNeedFilter) {
        return new WebTicket(ticket, authorizedUrl);
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(authorizedUrl)?"Authorized Url failed":authorizedUrl;
    }

}
