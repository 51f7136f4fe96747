package com.youdao.ydliveplayer.view.qiyu;

/**
 * What the customer-service entry needs of a course: the service group to ask, the user's order
 * and the course's sale price.
 */
public class QiYuCustomerServiceInfo {
    private long groupId;
    private long orderId;
    private String salePrice;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * A price without its trailing zeros: "99.00" gives "99", "99.50" gives "99.5".
     */
    public static String removeDoubleZeros(String price) {
        if (price == null || !price.contains(".")) {
            return price;
        }
        String result = price.replaceAll("0+$", "");
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
