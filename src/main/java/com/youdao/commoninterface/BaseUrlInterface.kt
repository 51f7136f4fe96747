package com.youdao.commoninterface

/**
 * Server and agreement addresses supplied by the host app; each may be null.
 */
interface BaseUrlInterface {
    val baseUrl: String?
    val mockBaseUrl: String?
    val tikuBaseUrl: String?
    val accountServer: String?
    val course3BaseUrl: String?
    val powFundBaseUrl: String?
    val liveQuizBaseUrl: String?
    val liveQuizPageBaseUrl: String?
    val messageBaseUrl: String?
    val downloadBaseUrl: String?
    val communityBaseUrl: String?
    val tikuPageBaseUrl: String?
    val liveBaseUrl: String?
    val mockPageBaseUrl: String?
    val courseLauncherConfigNew: String?

    val privacyAgreement: String?
    val afterSaleAgreement: String?
    val childrenPrivacyAgreement: String?
    val serviceAgreement: String?
    val beianUrl: String?
}
