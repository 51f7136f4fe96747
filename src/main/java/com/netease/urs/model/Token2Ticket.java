/*
 * Holds a ticket and builds from it a ticket-login URL that carries two target URLs, a product and
 * optional domains. buildAuthorizedUrl writes authorizedUrl only when ResponseCodes.allNotEmpty
 * accepts both URLs. Otherwise authorizedUrl keeps its previous value, which starts as an empty
 * string.
 */
package com.netease.urs.model;

import com.netease.urs.ResponseCodes;

import java.net.URLEncoder;

public class Token2Ticket {

    private String ticket;

    private String authorizedUrl = "";

    /**
     * The two URLs and domains are URL-encoded, while ticket and product are appended as they are.
     * A null domains yields a bare "domains=" at the end, e.g. "...&product=P&domains=".
     */
    public void buildAuthorizedUrl(String product, String encodedURL, String encodedURL2, String domains) {
        if (ResponseCodes.allNotEmpty(encodedURL, encodedURL2)) {
            StringBuilder authorizedUrlBuilder = new StringBuilder();
            authorizedUrlBuilder.append("https://auth.example/services/ticketlogin?");
            authorizedUrlBuilder.append("ticket=").append(ticket).append("&");
            authorizedUrlBuilder.append("url=").append(encode(encodedURL)).append("&");
            authorizedUrlBuilder.append("url2=").append(encode(encodedURL2)).append("&");
            authorizedUrlBuilder.append("product=").append(product).append("&");
            authorizedUrlBuilder.append("domains=").append(domains == null ? "" : encode(domains));
            authorizedUrl = authorizedUrlBuilder.toString();
        }
    }

    /**
     * If encoding throws, the input is returned unchanged instead of failing the build.
     */
    String encode(String url) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception ignored) {
        }
        return url;
    }

    public String getAuthorizedUrl() {
        return authorizedUrl;
    }

    public String getTicket() {
        return ticket;
    }

    @Override
    public String toString() {
        return "ticket : " + ticket + "\n"
                + " authorizedUrl : " + authorizedUrl;
    }

}
