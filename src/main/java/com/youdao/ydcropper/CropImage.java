/*
 * Packs the source uri, the output uri and the guideline mode into an Intent for CropImageActivity
 * and starts it for a result. The extra keys are package-private constants shared with that
 * activity. The builder only stores values until start, so its setters can be called in any order.
 * The guideline mode travels as its enum name and is turned back into the enum with valueOf on the
 * receiving side.
 */
package com.youdao.ydcropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop screen: CropImage.activity(source).setOutputUri(out).start(activity). The screen
 * writes the cropped image to the output uri and answers CROP_IMAGE_ACTIVITY_REQUEST_CODE with
 * RESULT_OK, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when it can't.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /**
     * Package-private keys that CropImageActivity reads under the same names.
     */
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_OUTPUT = "CROP_IMAGE_EXTRA_OUTPUT";
    static final String CROP_IMAGE_EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";

    /**
     * Cannot be instantiated; activity(uri) is the entry point.
     */
    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {

        private final Uri mSource;
        private Uri mOutputUri;
        /**
         * Stays ON_TOUCH unless setGuidelines is called, and it must not be null, since start
         * calls name() on it.
         */
        private CropImageView.Guidelines mGuidelines = CropImageView.Guidelines.ON_TOUCH;

        private ActivityBuilder(Uri source) {
            mSource = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            mGuidelines = guidelines;
            return this;
        }

        public ActivityBuilder setOutputUri(Uri outputUri) {
            mOutputUri = outputUri;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, mSource);
            intent.putExtra(CROP_IMAGE_EXTRA_OUTPUT, mOutputUri);
            intent.putExtra(CROP_IMAGE_EXTRA_GUIDELINES, mGuidelines.name());
            // The answer arrives in the caller's onActivityResult under request code 203, with
            // RESULT_OK or 204 as the result code.
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
