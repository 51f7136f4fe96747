/*
 * Supplies five String settings, product name and vendor among them, from an implementer.
 */
package com.youdao.commoninfo.interfaces;

public interface InitConfig {
    String getProductName();
    String getVendor();
    String getMkt();
    String getClient();
    String getPdt();
}
