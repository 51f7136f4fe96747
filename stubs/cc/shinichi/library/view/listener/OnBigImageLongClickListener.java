// Stand-in for the BigImageViewPager image previewer (com.github.SherlockGougou:BigImageViewPager, not served):
// a pager of full-screen images.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageLongClickListener {
    /** Returns true when the long click was handled. */
    boolean onLongClick(Activity activity, View view, int position);
}
