// Stand-in for BigImageViewPager's PhotoView tap listener (JitPack only, not served).
package cc.shinichi.library.view.photoview;

import android.view.View;

public interface OnViewTapListener {
    /** A tap on the view, at x and y within it. */
    void onViewTap(View view, float x, float y);
}
