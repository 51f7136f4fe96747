/*
 * Exposes the widgets of the inspire separate layout as properties on Activity and Fragment. Each
 * id has one private inline getter on AndroidExtensionsBase, which calls findViewByIdCached with
 * the receiver, the R.id constant and the widget class. The public Activity and Fragment getters
 * cast their receiver to AndroidExtensionsBase and read the matching private getter, so every
 * lookup goes through the same call. Because of the cast, the Activity or Fragment must implement
 * AndroidExtensionsBase, or each read throws ClassCastException. The ids form a left group with a
 * _left suffix and a right group whose score, tag, number and button ids have no suffix.
 */
package kotlinx.android.synthetic.main.view_inspire_separate

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

// Cached lookups shared by the Activity and Fragment accessors below.
private inline val AndroidExtensionsBase.cl_background: LinearLayout
        get() {
            // The getter is private and inline. Its body is copied into each of its two public
            // callers in this file and cannot be reached from outside it.
            return findViewByIdCached(this, R.id.cl_background, LinearLayout::class.java)
        }
        
    /**
     * The left group starts here: content container, title image, score, unit, two tags, number
     * and button. The right group below mirrors this order.
     */
    private inline val AndroidExtensionsBase.ll_content_left: LinearLayout
        get() {
            return findViewByIdCached(this, R.id.ll_content_left, LinearLayout::class.java)
        }
        
    private inline val AndroidExtensionsBase.iv_title_left: ImageView
        get() {
            return findViewByIdCached(this, R.id.iv_title_left, ImageView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_score_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_score_left, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_score_unit_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_score_unit_left, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_tag_1_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_tag_1_left, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_number_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_number_left, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_tag_2_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_tag_2_left, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_button_left: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_button_left, TextView::class.java)
        }
        
    /**
     * In the right group only the container and title image take the _right suffix. tv_score
     * through tv_button use bare names, which keeps them apart from the _left ids above.
     */
    private inline val AndroidExtensionsBase.ll_content_right: LinearLayout
        get() {
            return findViewByIdCached(this, R.id.ll_content_right, LinearLayout::class.java)
        }
        
    private inline val AndroidExtensionsBase.iv_title_right: ImageView
        get() {
            return findViewByIdCached(this, R.id.iv_title_right, ImageView::class.java)
        }
        
    /**
     * The score and its unit are separate TextViews, one pair on each side.
     */
    private inline val AndroidExtensionsBase.tv_score: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_score, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_score_unit: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_score_unit, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_tag_1: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_tag_1, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_number: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_number, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_tag_2: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_tag_2, TextView::class.java)
        }
        
    private inline val AndroidExtensionsBase.tv_button: TextView
        get() {
            return findViewByIdCached(this, R.id.tv_button, TextView::class.java)
        }
        
        
/**
 * The cast picks the AndroidExtensionsBase extension of the same name. Without it, the call would
 * resolve to this Activity property itself and recurse until the stack overflows.
 */
val Activity.cl_background: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).cl_background
        }
        
    /**
     * Every Activity getter below follows this pattern. A new id needs both a private
     * AndroidExtensionsBase getter and a public wrapper like this one.
     */
    val Activity.ll_content_left: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).ll_content_left
        }
        
    val Activity.iv_title_left: ImageView
        get() {
            return (this as AndroidExtensionsBase).iv_title_left
        }
        
    val Activity.tv_score_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_left
        }
        
    val Activity.tv_score_unit_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_unit_left
        }
        
    val Activity.tv_tag_1_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_1_left
        }
        
    val Activity.tv_number_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_number_left
        }
        
    val Activity.tv_tag_2_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_2_left
        }
        
    val Activity.tv_button_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_button_left
        }
        
    val Activity.ll_content_right: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).ll_content_right
        }
        
    val Activity.iv_title_right: ImageView
        get() {
            return (this as AndroidExtensionsBase).iv_title_right
        }
        
    /**
     * This reads the right-group id R.id.tv_score, not tv_score_left.
     */
    val Activity.tv_score: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score
        }
        
    val Activity.tv_score_unit: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_unit
        }
        
    val Activity.tv_tag_1: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_1
        }
        
    val Activity.tv_number: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_number
        }
        
    val Activity.tv_tag_2: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_2
        }
        
    val Activity.tv_button: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_button
        }
        
        
/**
 * The Fragment wrappers mirror the Activity ones id for id. The receiver is the Fragment itself,
 * not its root view, so the Fragment must implement AndroidExtensionsBase. The cast also prevents
 * the self-recursion described for the Activity getters.
 */
val Fragment.cl_background: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).cl_background
        }
        
    val Fragment.ll_content_left: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).ll_content_left
        }
        
    val Fragment.iv_title_left: ImageView
        get() {
            return (this as AndroidExtensionsBase).iv_title_left
        }
        
    val Fragment.tv_score_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_left
        }
        
    val Fragment.tv_score_unit_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_unit_left
        }
        
    val Fragment.tv_tag_1_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_1_left
        }
        
    val Fragment.tv_number_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_number_left
        }
        
    val Fragment.tv_tag_2_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_2_left
        }
        
    val Fragment.tv_button_left: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_button_left
        }
        
    /**
     * From here on, the Fragment wrappers cover the right group.
     */
    val Fragment.ll_content_right: LinearLayout
        get() {
            return (this as AndroidExtensionsBase).ll_content_right
        }
        
    val Fragment.iv_title_right: ImageView
        get() {
            return (this as AndroidExtensionsBase).iv_title_right
        }
        
    /**
     * This uses the same bare tv_score id as the Activity wrapper, so both receivers look up one
     * widget id.
     */
    val Fragment.tv_score: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score
        }
        
    val Fragment.tv_score_unit: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_score_unit
        }
        
    val Fragment.tv_tag_1: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_1
        }
        
    val Fragment.tv_number: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_number
        }
        
    val Fragment.tv_tag_2: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_tag_2
        }
        
    /**
     * This is the last wrapper. Adding an id means adding it in all three groups: the private
     * getter, the Activity wrapper and the Fragment wrapper.
     */
    val Fragment.tv_button: TextView
        get() {
            return (this as AndroidExtensionsBase).tv_button
        }
