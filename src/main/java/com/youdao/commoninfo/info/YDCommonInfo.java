/*
 * Abstract contract for the product, version, vendor, device and test identifiers that callers
 * read as plain Strings. The class holds no state, so each value comes from the implementing
 * subclass.
 */
package com.youdao.commoninfo.info;

public abstract class YDCommonInfo {

    //----------------------有道通用(必须事先初始化的请使用init方法在Application中初始化)-------------------------

    /*--------------------------------------- init --------------------------------------------*/
    public abstract String getProductName();

    public abstract String getVersionName();

    public abstract String getVendor();

    public abstract String getIMEI();

    public abstract String getScreen();

    public abstract String getModel();

    public abstract String getKeyfrom();

    public abstract String getMid();

    public abstract String getAbtest();
    /*---------------------------------------------------------------------------------------*/

}
