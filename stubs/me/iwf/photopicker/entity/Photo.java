// Stand-in for PhotoPicker (me.iwf.photopicker:PhotoPicker is not served): one picked photo or video,
// known by its file path (or, for a picked document, its uri) and whether it is a video.
package me.iwf.photopicker.entity;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class Photo implements Serializable {
    private String uri;
    private String path;
    private boolean video;
    private int id;
    private long dateAdded;
    private boolean enhanced;

    public Photo() {
    }

    public Photo(Uri uri) {
        this.uri = uri.toString();
        this.path = "file".equals(uri.getScheme()) ? uri.getPath() : this.uri;
    }

    /** A photo saved by a camera screen: its id, file path, date added and whether it was enhanced. */
    public Photo(int id, String path, long dateAdded, boolean enhanced) {
        this.id = id;
        this.path = path;
        this.dateAdded = dateAdded;
        this.enhanced = enhanced;
    }

    public boolean isEnhanced() {
        return enhanced;
    }

    public Uri getUri() {
        if (uri == null && path != null) {
            return Uri.fromFile(new File(path));
        }
        return uri == null ? null : Uri.parse(uri);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
