/*
 * Exposes four CountView lookups, for ids v_count1 to v_count4, as properties on any Activity or
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and hands off to a
 * private inline property of the same name. That property fetches the view with
 * findViewByIdCached, passing the id and CountView as the expected class.
 */
package kotlinx.android.synthetic.main.view_count_num_box

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.view.CountView

/**
 * The cast makes the name resolve to the private AndroidExtensionsBase extension rather than back
 * to this getter. An Activity that does not implement AndroidExtensionsBase throws
 * ClassCastException here.
 */
public val Activity.v_count1: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count1

/**
 * The same cast rule applies to a Fragment, and both getters end in the one private lookup below.
 */
public val Fragment.v_count1: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count1

private inline val AndroidExtensionsBase.v_count1: com.youdao.ydchatroom.view.CountView
    get() = findViewByIdCached(this, R.id.v_count1, CountView::class.java)

public val Activity.v_count2: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count2

public val Fragment.v_count2: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count2

private inline val AndroidExtensionsBase.v_count2: com.youdao.ydchatroom.view.CountView
    get() = findViewByIdCached(this, R.id.v_count2, CountView::class.java)

public val Activity.v_count3: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count3

public val Fragment.v_count3: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count3

private inline val AndroidExtensionsBase.v_count3: com.youdao.ydchatroom.view.CountView
    get() = findViewByIdCached(this, R.id.v_count3, CountView::class.java)

public val Activity.v_count4: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count4

public val Fragment.v_count4: com.youdao.ydchatroom.view.CountView
    get() = (this as AndroidExtensionsBase).v_count4

private inline val AndroidExtensionsBase.v_count4: com.youdao.ydchatroom.view.CountView
    get() = findViewByIdCached(this, R.id.v_count4, CountView::class.java)
