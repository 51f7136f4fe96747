// Stand-in for the support library's Fragment (com.android.support, before AndroidX), which ARouter
// 1.5.2 tests a route's object against (instanceof) to hand it the route's extras. The app's
// fragments are AndroidX ones, so none is ever this class; it has to exist for the test to run.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle mArguments;

    public void setArguments(Bundle args) {
        mArguments = args;
    }
}
