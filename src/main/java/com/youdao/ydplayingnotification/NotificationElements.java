/*
 * Bundles a notification's title, text and small icon id; on update, PlayingNotification skips
 * null strings and a 0 icon.
 */
package com.youdao.ydplayingnotification;

public class NotificationElements {

    public String text;
    public String title;
    public int smallIcon;

    public NotificationElements(String text,String title,int smallIcon){
        this.text = text;
        this.title = title;
        this.smallIcon = smallIcon;
    }

}
