// Stand-in for CameraX (androidx.camera is not served): a plain stand-in of a device without cameras.
package androidx.camera.core;

/** Takes still pictures with the bound camera. */
public final class ImageCapture extends UseCase {
    private int mTargetRotation;

    private ImageCapture() {
    }

    /** The rotation (Surface.ROTATION_*) that the pictures taken are given. */
    public int getTargetRotation() {
        return mTargetRotation;
    }

    public void setTargetRotation(int rotation) {
        mTargetRotation = rotation;
    }

    /**
     * Takes a picture for the callback, on the executor. This device has no camera, so the use case
     * is never bound and the callback gets the error CameraX gives for an unbound capture.
     */
    public void takePicture(java.util.concurrent.Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(
                ImageCaptureException.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)));
    }

    /** Receives the picture taken, in memory, or the error. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
