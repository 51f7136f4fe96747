// Stand-in for CameraX (androidx.camera is not served): a plain stand-in of a device without cameras.
package androidx.camera.core;

/** The camera's live picture, drawn on the surface that the surface provider gives. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Gives the surface that the preview draws on. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
