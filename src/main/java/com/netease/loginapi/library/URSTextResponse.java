package com.netease.loginapi.library;

/**
 * A text response: the code on the first line, the message on the second, the description on the
 * rest.
 */
public class URSTextResponse extends URSBaseResponse {

    private int code;
    private String message;
    private String description;

    /**
     * Fills code, message and description from the response text.
     */
    public void parse(String text) {
        String[] lines = text == null ? new String[0] : text.split("\n", 3);
        try {
            code = lines.length > 0 ? Integer.parseInt(lines[0].trim()) : 0;
        } catch (NumberFormatException e) {
            code = 0;
        }
        message = lines.length > 1 ? lines[1].trim() : null;
        description = lines.length > 2 ? lines[2] : null;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
