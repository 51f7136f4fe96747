// Stand-in for CameraX (androidx.camera is not served): a plain stand-in of a device without cameras.
package androidx.camera.core;

/** Something a camera is bound to do (show a preview, take pictures). */
public abstract class UseCase {
}
