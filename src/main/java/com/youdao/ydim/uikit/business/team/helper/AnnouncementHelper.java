/*
 * Reads and appends team announcements stored as one JSON array string, oldest first.
 * makeAnnounceJson returns the new string to be saved. getAnnouncements and getLastAnnouncement
 * read it newest first into Announcement objects. All entry points go through parse, which treats
 * a null, empty or invalid string as an empty array.
 */
package com.youdao.ydim.uikit.business.team.helper;

import android.text.TextUtils;

import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.team.model.Announcement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A team's announcements are kept in the team's announcement field as a JSON array, oldest first.
 */
public class AnnouncementHelper {

    private static final String JSON_KEY_ID = "id";
    private static final String JSON_KEY_CREATOR = "creator";
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_CONTENT = "content";
    private static final String JSON_KEY_TIME = "time";
    private static final String JSON_KEY_IMAGE = "image";

    /**
     * announce (the field as it is, may be null) with one more announcement at the end; creator
     * null is the logged-in account.
     */
    public static String makeAnnounceJson(String announce, String title, String content, String creator, String image) {
        // A string that does not parse as a JSON array becomes an empty array, so the result then
        // holds only the new announcement.
        JSONArray array = parse(announce);
        JSONObject json = new JSONObject();
        try {
            // Each announcement gets a random UUID as its id.
            json.put(JSON_KEY_ID, UUID.randomUUID().toString());
            json.put(JSON_KEY_CREATOR, creator != null ? creator : NimUIKit.getAccount());
            json.put(JSON_KEY_TITLE, title);
            json.put(JSON_KEY_CONTENT, content);
            // Stored in seconds. For example, 5,000 ms becomes 5.
            json.put(JSON_KEY_TIME, System.currentTimeMillis() / 1000);
            // The image key is left out when empty; readers then get null for it.
            if (!TextUtils.isEmpty(image)) {
                json.put(JSON_KEY_IMAGE, image);
            }
        } catch (JSONException e) {
            // If a put fails, the object is still appended with the fields set before the failure.
            e.printStackTrace();
        }
        array.put(json);
        return array.toString();
    }

    /** The newest limit announcements, newest first (limit <= 0: all); null when there are none. */
    public static List<Announcement> getAnnouncements(String teamId, String announce, int limit) {
        JSONArray array = parse(announce);
        // No entries gives null rather than an empty list; callers must check for null.
        if (array.length() == 0) {
            return null;
        }
        List<Announcement> list = new ArrayList<>();
        // Walks from the end. For example, with 5 entries and limit 2 it reads indices 4 then 3.
        // Entries that are not objects are skipped and do not count toward the limit, so the
        // result may be empty but not null.
        for (int i = array.length() - 1; i >= 0 && (limit <= 0 || list.size() < limit); i--) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                // Missing text fields become "" and a missing time becomes 0; only the image
                // defaults to null.
                list.add(new Announcement(json.optString(JSON_KEY_ID), teamId, json.optString(JSON_KEY_CREATOR),
                        json.optString(JSON_KEY_TITLE), json.optString(JSON_KEY_CONTENT), json.optLong(JSON_KEY_TIME),
                        json.optString(JSON_KEY_IMAGE, null)));
            }
        }
        return list;
    }

    public static Announcement getLastAnnouncement(String teamId, String announce) {
        List<Announcement> list = getAnnouncements(teamId, announce, 1);
        // Limit 1 gives the newest announcement; the empty check covers the case where no entry
        // was an object.
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    private static JSONArray parse(String announce) {
        if (!TextUtils.isEmpty(announce)) {
            try {
                return new JSONArray(announce);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONArray();
    }
}
