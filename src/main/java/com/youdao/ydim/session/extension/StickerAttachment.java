/*
 * Carries a sticker's catalog and chartlet strings inside a custom message, reading and writing
 * them under the same two JSON keys.
 */
package com.youdao.ydim.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker message: the sticker catalog and the sticker's name in it.
 */
public class StickerAttachment extends CustomAttachment {

    private static final String KEY_CATALOG = "catalog";
    private static final String KEY_CHARTLET = "chartlet";

    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        // Fixes the attachment's type as CustomAttachmentType.Sticker for every instance.
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        // optString yields an empty string, not null, when a key is missing.
        catalog = data.optString(KEY_CATALOG);
        chartlet = data.optString(KEY_CHARTLET);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_CATALOG, catalog);
            data.put(KEY_CHARTLET, chartlet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
