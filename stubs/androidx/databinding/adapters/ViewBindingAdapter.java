// Stand-in for the AndroidX data-binding adapters library (androidx.databinding:databinding-adapters is not
// served): the View setters that the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
