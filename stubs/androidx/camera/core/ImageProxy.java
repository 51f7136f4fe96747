// Stand-in for CameraX (androidx.camera is not served): a plain stand-in of a device without cameras.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A picture the camera took: its size and its planes of bytes (one, the JPEG, for a capture). */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    /** One plane of the picture's bytes. */
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
