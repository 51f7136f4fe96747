// Stand-in for PhotoPicker (me.iwf.photopicker:PhotoPicker is not served): one picked photo.
package me.iwf.photopicker.entity;

import android.net.Uri;

import java.io.Serializable;

public class Photo implements Serializable {
    private final String uri;

    public Photo(Uri uri) {
        this.uri = uri.toString();
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }
}
