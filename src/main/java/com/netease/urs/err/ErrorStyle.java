package com.netease.urs.err;

/**
 * How the server wants an error shown: a toast or a dialog with a title, a button and the page it
 * opens.
 */
public class ErrorStyle {

    private String type;
    private String title;
    private String btn;
    private String url;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBtn() {
        return btn;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ErrorStyle{type='" + type + "', title='" + title + "', btn='" + btn + "', url='" + url + "'}";
    }
}
