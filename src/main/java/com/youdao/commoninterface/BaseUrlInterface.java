/*
 * Declares only no-argument String getters and holds no state, so every value comes from whichever
 * implementation the host supplies.
 */
package com.youdao.commoninterface;

/**
 * Server and agreement addresses supplied by the host app; each may be null.
 */
public interface BaseUrlInterface {
    String getBaseUrl();
    String getMockBaseUrl();
    String getTikuBaseUrl();
    String getAccountServer();
    String getCourse3BaseUrl();
    String getPowFundBaseUrl();
    String getLiveQuizBaseUrl();
    String getLiveQuizPageBaseUrl();
    String getMessageBaseUrl();
    String getDownloadBaseUrl();
    String getCommunityBaseUrl();
    String getTikuPageBaseUrl();
    String getLiveBaseUrl();
    String getMockPageBaseUrl();
    String getCourseLauncherConfigNew();

    /**
     * These last five getters are set apart from the fifteen above by a blank line; like them,
     * each takes no argument and returns a String.
     */
    String getPrivacyAgreement();
    String getAfterSaleAgreement();
    String getChildrenPrivacyAgreement();
    String getServiceAgreement();
    String getBeianUrl();
}
