// Stand-in for Stetho (com.facebook.stetho, a debug bridge to Chrome's developer tools): debug builds
// start it; here there is no developer-tools connection, so starting it does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
