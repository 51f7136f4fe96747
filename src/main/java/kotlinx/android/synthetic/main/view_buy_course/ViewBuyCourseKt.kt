/*
 * Binds eleven views of one layout to Activity and Fragment receivers: one FrameLayout, five
 * ImageViews and five TextViews. Each id has three getters of one shape. The public ones cast the
 * receiver to AndroidExtensionsBase, the private one starts from it, and all three then call
 * findViewByIdCached with the id and the widget class. The properties have no backing field, so
 * every read repeats the call.
 */
package kotlinx.android.synthetic.main.view_buy_course

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase
import com.youdao.ydliveaddtion.R

/**
 * Within this file, a receiver already typed as AndroidExtensionsBase needs no cast, so this is
 * passed as both receiver and first argument.
 */
private val AndroidExtensionsBase.top_container: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.top_container, FrameLayout::class.java)
    }

public val Activity.top_container: FrameLayout
    get() {
        // If the Activity does not implement AndroidExtensionsBase, this cast throws
        // ClassCastException on every read, before any lookup runs.
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.top_container, FrameLayout::class.java)
    }

public val Fragment.top_container: FrameLayout
    get() {
        // The same rule holds for a Fragment: an androidx Fragment that does not implement
        // AndroidExtensionsBase fails at this cast.
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.top_container, FrameLayout::class.java)
    }

private val AndroidExtensionsBase.bg_card_right: ImageView
    get() {
        // The declared type is a non-null ImageView, so callers use the result without a null
        // check; what happens when the id is absent is left to findViewByIdCached.
        return findViewByIdCached(this, R.id.bg_card_right, ImageView::class.java)
    }

public val Activity.bg_card_right: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.bg_card_right, ImageView::class.java)
    }

public val Fragment.bg_card_right: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.bg_card_right, ImageView::class.java)
    }

/**
 * bg_card_left and bg_card_right are different ids, so each side is resolved by its own lookup
 * into its own view.
 */
private val AndroidExtensionsBase.bg_card_left: ImageView
    get() {
        return findViewByIdCached(this, R.id.bg_card_left, ImageView::class.java)
    }

public val Activity.bg_card_left: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.bg_card_left, ImageView::class.java)
    }

public val Fragment.bg_card_left: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.bg_card_left, ImageView::class.java)
    }

private val AndroidExtensionsBase.tv_course_title: TextView
    get() {
        // TextView::class.java is passed alongside the id so that the lookup returns the declared
        // TextView type.
        return findViewByIdCached(this, R.id.tv_course_title, TextView::class.java)
    }

/**
 * tv_course_title and tv_teacher_name follow the same three-getter pattern; adding an id needs its
 * own private, Activity and Fragment getter to match.
 */
public val Activity.tv_course_title: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_course_title, TextView::class.java)
    }

public val Fragment.tv_course_title: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_course_title, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_teacher_name: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)
    }

public val Activity.tv_teacher_name: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_teacher_name, TextView::class.java)
    }

public val Fragment.tv_teacher_name: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_teacher_name, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_discount_price: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_discount_price, TextView::class.java)
    }

public val Activity.tv_discount_price: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_discount_price, TextView::class.java)
    }

public val Fragment.tv_discount_price: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_discount_price, TextView::class.java)
    }

/**
 * tv_original_price_symbol and tv_original_price are separate ids, each resolved on its own into a
 * distinct TextView.
 */
private val AndroidExtensionsBase.tv_original_price_symbol: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_original_price_symbol, TextView::class.java)
    }

public val Activity.tv_original_price_symbol: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_original_price_symbol, TextView::class.java)
    }

public val Fragment.tv_original_price_symbol: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_original_price_symbol, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_original_price: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_original_price, TextView::class.java)
    }

public val Activity.tv_original_price: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_original_price, TextView::class.java)
    }

public val Fragment.tv_original_price: TextView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.tv_original_price, TextView::class.java)
    }

/**
 * btn_close is typed ImageView, not Button, so callers get only the ImageView API.
 */
private val AndroidExtensionsBase.btn_close: ImageView
    get() {
        return findViewByIdCached(this, R.id.btn_close, ImageView::class.java)
    }

public val Activity.btn_close: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.btn_close, ImageView::class.java)
    }

public val Fragment.btn_close: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.btn_close, ImageView::class.java)
    }

/**
 * iv_go_buy_left and iv_go_buy_right repeat the left and right pairing of the card images: two
 * ids, two ImageViews and two lookups.
 */
private val AndroidExtensionsBase.iv_go_buy_left: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_go_buy_left, ImageView::class.java)
    }

public val Activity.iv_go_buy_left: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.iv_go_buy_left, ImageView::class.java)
    }

public val Fragment.iv_go_buy_left: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.iv_go_buy_left, ImageView::class.java)
    }

private val AndroidExtensionsBase.iv_go_buy_right: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_go_buy_right, ImageView::class.java)
    }

public val Activity.iv_go_buy_right: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.iv_go_buy_right, ImageView::class.java)
    }

/**
 * Ids here come from com.youdao.ydliveaddtion.R, the same R class the Activity getters use.
 */
public val Fragment.iv_go_buy_right: ImageView
    get() {
        val ctx = this as AndroidExtensionsBase
        return ctx.findViewByIdCached(ctx, R.id.iv_go_buy_right, ImageView::class.java)
    }
