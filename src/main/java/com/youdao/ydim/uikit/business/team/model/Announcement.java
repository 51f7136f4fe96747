/*
 * Holds one team announcement as read by AnnouncementHelper: all fields are set in the constructor
 * and never change. The time is in seconds, as AnnouncementHelper stores it.
 */
package com.youdao.ydim.uikit.business.team.model;

/**
 * One team announcement: who wrote it, when (seconds) and what, with an optional picture.
 */
public class Announcement {

    private final String id;
    private final String teamId;
    private final String creator;
    private final String title;
    private final String content;
    private final long time;
    /**
     * null when the stored announcement had no image; the text fields are "" rather than null when
     * missing from the JSON.
     */
    private final String image;

    public Announcement(String id, String teamId, String creator, String title, String content, long time, String image) {
        this.id = id;
        this.teamId = teamId;
        this.creator = creator;
        this.title = title;
        this.content = content;
        this.time = time;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }
}
