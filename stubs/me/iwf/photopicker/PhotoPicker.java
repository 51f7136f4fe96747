// Stand-in for PhotoPicker (me.iwf.photopicker:PhotoPicker is not served): picks photos through the
// system's document picker (see PhotoPickerActivity) and returns them as the library does, an
// ArrayList<Photo> under "SELECTED_PHOTOS"; with videos shown, videos can be picked too. Camera, GIF and
// preview options have no counterpart there.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_VIDEO = "SHOW_VIDEO";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showVideo;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            return this;
        }

        public PhotoPickerBuilder setShowVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_VIDEO, showVideo);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
