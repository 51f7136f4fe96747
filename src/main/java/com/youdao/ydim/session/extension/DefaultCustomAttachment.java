/*
 * Holds the raw data of a custom message whose type the parser does not recognise, under type code
 * 0.
 */
package com.youdao.ydim.session.extension;

import org.json.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.content = data.toString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;
        try {
            // Re-parses the stored text; if it is not valid JSON, null is returned and toJson then
            // leaves out the data key.
            data = new JSONObject(content);
        }catch (Exception e){
        }
        return data;
    }

    public String getContent() {
        return content;
    }
}
