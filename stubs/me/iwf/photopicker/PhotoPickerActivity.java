// Stand-in for PhotoPicker (me.iwf.photopicker:PhotoPicker is not served): the picking screen. It hands
// on to the system's image picker and turns its answer into the library's result.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import me.iwf.photopicker.entity.Photo;

public class PhotoPickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_VIDEO, false)) {
                pick.setType("*/*");
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                pick.setType("image/*");
            }
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
            ClipData clip = data.getClipData();
            if (clip != null) {
                // Items past the max count are dropped silently; the library's own screen stops
                // the user from choosing more.
                for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) {
                    photos.add(photoOf(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                photos.add(photoOf(data.getData()));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        }
        finish();
    }

    private Photo photoOf(Uri uri) {
        Photo photo = new Photo(uri);
        String type = getContentResolver().getType(uri);
        photo.setVideo(type != null && type.startsWith("video/"));
        return photo;
    }
}
