/*
 * Gives an Activity or a Fragment typed access to the vertical player's IjkVideoView and
 * last-picture ImageView. Each public getter casts its receiver to AndroidExtensionsBase and reads
 * a private inline property that resolves the id through findViewByIdCached. A receiver that does
 * not implement AndroidExtensionsBase throws ClassCastException at the cast.
 */
package kotlinx.android.synthetic.main.view_vertical_player

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveplayer.R
import com.youdao.ydplayerview.IjkVideoView

/**
 * Private and inline, so the Activity and Fragment getters both expand to this same
 * findViewByIdCached call.
 */
private inline val AndroidExtensionsBase.player_view : IjkVideoView
    get() {
        return findViewByIdCached(this, R.id.player_view, IjkVideoView::class.java)
    }

public val Activity.player_view : IjkVideoView
    get() {
        return (this as AndroidExtensionsBase).player_view
    }

public val Fragment.player_view : IjkVideoView
    get() {
        return (this as AndroidExtensionsBase).player_view
    }

private inline val AndroidExtensionsBase.iv_last_picture : ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_last_picture, ImageView::class.java)
    }

public val Activity.iv_last_picture : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_last_picture
    }

public val Fragment.iv_last_picture : ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_last_picture
    }
