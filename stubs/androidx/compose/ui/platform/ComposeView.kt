// Stand-in for Compose UI's ComposeView (androidx.compose.ui:ui, not usable in this build: its
// AARs need androidx.core above the 1.6.0 cap). A plain renderer: an empty FrameLayout that keeps
// the content it is given and composes nothing.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var content: (@Composable () -> Unit)? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }
}
