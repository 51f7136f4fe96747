/*
 * Binds one coupon list item to two variables, an Integer state type and a CouponData voucher, and
 * turns them into the texts, colors, visibilities and backgrounds of eleven views. The setters and
 * invalidateAll only record bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, computes only the values whose inputs
 * changed, and writes them to the views. Bit 0x1 marks the type, 0x2 the voucher and 0x4 a full
 * refresh. Higher bits live only inside one executeBindings pass and pick which branch values get
 * computed.
 */
package com.youdao.ydliveaddtion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youdao.ydliveaddtion.BR;
import com.youdao.ydliveaddtion.R;

public class ItemLiveCouponBindingImpl extends ItemLiveCouponBinding {

    /**
     * Null because this layout has no included layouts for the binding to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 9 and 10 of the bindings array, so mapBindings can find these
     * views by id even though no expression ever updates them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voucher_btn, 9);
        sViewsWithIds.put(R.id.voucher_top_group, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts as -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemLiveCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each of the views at indices 0 to 10
        // that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemLiveCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observable local fields, which fits onFieldChange
        // never reacting to anything.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.youdao.keuirepos.textview.InLineExpandableTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
        );
        // Clears the tags that the layout used to locate bound views; this runs after super has
        // stored the view references.
        this.discountIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceIcon.setTag(null);
        this.voucherContentGroup.setTag(null);
        this.voucherDescriptionText.setTag(null);
        this.voucherDuration.setTag(null);
        this.voucherScope.setTag(null);
        this.voucherTail.setTag(null);
        this.voucherTitle.setTag(null);
        // Marks the root view as belonging to this binding before the first bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is replaced by 0x4, which
            // matches both the 0x5 and the 0x6 masks and makes the next pass recompute everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.type == variableId) {
            // The cast throws ClassCastException if the value for this id has the wrong type;
            // unknown ids return false and change nothing.
            setType((Integer) variable);
        } else if (BR.voucher == variableId) {
            setVoucher((com.youdao.ydliveaddtion.model.CouponData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 0x1 brings this change into the 0x5 mask, so only colors and backgrounds are
            // recomputed for a type change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setVoucher(@Nullable com.youdao.ydliveaddtion.model.CouponData Voucher) {
        this.mVoucher = Voucher;
        synchronized (this) {
            // Bit 0x2 brings this change into the 0x6 mask, which drives the texts, the
            // visibilities and the title value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.voucher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changing a CouponData object in place never
        // refreshes the views; setVoucher has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the same lock means a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        com.youdao.ydliveaddtion.model.CouponData voucher = mVoucher;
        int type_get_1 = 0;
        // type 0 is the default (usable) state, every other type is drawn grayed out
        boolean disableOrNotBoolean = false;
        int titleColorCode = 0;
        int scopeColorCode = 0;
        int descriptionColorCode = 0;
        int discountColorCode = 0;
        int durationColorCode = 0;
        int priceColorCode = 0;
        android.graphics.drawable.Drawable drawableTail = null;

        // Runs when the type changed or on a full refresh (0x1 | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null type into 0, so a missing type is drawn in the default state.
            type_get_1 = androidx.databinding.ViewDataBinding.safeUnbox(type);
            disableOrNotBoolean = (type_get_1) == (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (disableOrNotBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    // The 0x8 bit set here for any nonzero type is what later turns on the used,
                    // unavailable and expired background logic.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            // All five text colors use the same pair: the primary color for type 0 and the gray
            // variant for any other type.
            titleColorCode = getColorFromResource(voucherTitle, disableOrNotBoolean ? com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text : com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            scopeColorCode = getColorFromResource(voucherScope, disableOrNotBoolean ? com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text : com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            descriptionColorCode = getColorFromResource(voucherDescriptionText, disableOrNotBoolean ? com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text : com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            discountColorCode = getColorFromResource(discountIcon, disableOrNotBoolean ? com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text : com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            durationColorCode = getColorFromResource(voucherDuration, disableOrNotBoolean ? com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text : com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            if (disableOrNotBoolean) {
                priceColorCode = getColorFromResource(priceIcon, com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text);
            } else {
                priceColorCode = getColorFromResource(priceIcon, com.youdao.ydliveaddtion.R.color.coupon_voucher_primary_text_gray);
            }
            // The tail drawable follows the same type-0-or-not choice as the text colors.
            if (disableOrNotBoolean) {
                drawableTail = androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherTail.getContext(), com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_default_tail);
            } else {
                drawableTail = androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherTail.getContext(), com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_disable_tail);
            }
        }

        java.lang.String scopeDesc = null;
        boolean isSecCouponBool = false;
        int discountIconVisibility = 0;
        int priceVisibility = 0;
        java.lang.String descriptionStr = null;
        java.lang.String durationText = null;

        // Runs when the voucher changed or on a full refresh. A null voucher leaves the defaults
        // in place: both dates come from 0 and category 0 matches neither coupon kind.
        if ((dirtyFlags & 0x6L) != 0) {
            long deadLine = 0;
            long startTime = 0;
            int category = 0;
            java.lang.String scopeShortDesc = null;
            if (voucher != null) {
                scopeDesc = voucher.getScopeDesc();
                deadLine = voucher.getDeadline();
                category = voucher.getCategory();
                startTime = voucher.getStartTime();
                scopeShortDesc = voucher.getScopeShortDesc();
            }
            java.lang.String endDate = com.youdao.tools.DateUtils.getDate(deadLine);
            // category 1 shows the promotion price, category 2 shows a discount
            isSecCouponBool = (category) == (1);
            boolean isDiscountCouponBool = (category) == (2);
            java.lang.String startDate = com.youdao.tools.DateUtils.getDate(startTime);
            java.lang.String descriptionStr12 = voucherDescriptionText.getResources().getString(com.youdao.ydliveaddtion.R.string.voucher_description_icon_left) + scopeShortDesc;
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x40 (category 1) means only price2 is computed below, and 0x20 (every other
                // category) means only discount is.
                if (isSecCouponBool) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isDiscountCouponBool) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Category 2 shows the discount icon and makes the price icon INVISIBLE, which keeps
            // its layout space. Every other category shows the price icon and removes the discount
            // icon with GONE.
            discountIconVisibility = isDiscountCouponBool ? View.VISIBLE : View.GONE;
            priceVisibility = isDiscountCouponBool ? View.INVISIBLE : View.VISIBLE;
            java.lang.String dm = java.lang.String.format(voucherDuration.getResources().getString(com.youdao.ydliveaddtion.R.string.coupon_duration_text), startDate, endDate);
            descriptionStr = descriptionStr12 + voucherDescriptionText.getResources().getString(com.youdao.ydliveaddtion.R.string.voucher_description_icon_right);
            durationText = voucherDuration.getResources().getString(com.youdao.ydliveaddtion.R.string.voucher_valid_time) + dm;
        }

        boolean usedTypeBoolean = false;
        if ((dirtyFlags & 0x8L) != 0) {
            type_get_1 = androidx.databinding.ViewDataBinding.safeUnbox(type);
            usedTypeBoolean = (type_get_1) == (1);
            if ((dirtyFlags & 0x8L) != 0) {
                if (usedTypeBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        java.lang.String discount = null;
        java.lang.String price2 = null;
        // Either bit comes only from the voucher step, so a change to the type alone never
        // recomputes the price. A null voucher gives a price of 0.
        if ((dirtyFlags & 0x60L) != 0) {
            double price = 0.0;
            if (voucher != null) {
                price = voucher.getPromotionPrice();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // With a promotion price of 0.2 this computes (1.0 - 0.2) * 10.0 = 8.0 before
                // zeros are stripped. A null voucher gives 10.0.
                discount = com.youdao.tools.StringUtils.removeDoubleZeros((1.0 - price) * 10.0);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                price2 = com.youdao.tools.StringUtils.removeDoubleZeros(price);
            }
        }

        java.lang.String titleText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Only one of price2 and discount was computed, so the title takes price2 for category
            // 1 and discount otherwise.
            titleText = isSecCouponBool ? price2 : discount;
        }

        android.graphics.drawable.Drawable drawableUsed = null;
        // Reached for a nonzero type other than 1. Type 3 picks the unavailable background, and
        // any other value such as 2 picks the expired one.
        if ((dirtyFlags & 0x800L) != 0) {
            boolean unavailableTypeBoolean = (type_get_1) == (3);
            if ((dirtyFlags & 0x800L) != 0) {
                if (unavailableTypeBoolean) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            drawableUsed = androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherContentGroup.getContext(), unavailableTypeBoolean ? com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_unavailable : com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_expired);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (usedTypeBoolean) {
                drawableUsed = androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherContentGroup.getContext(), com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_used);
            }
        } else {
            drawableUsed = null;
        }

        android.graphics.drawable.Drawable drawableVoucherEffect = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Resulting content background: type 0 or null gives the default, 1 gives used, 3
            // gives unavailable, and any other nonzero value gives expired.
            drawableVoucherEffect = disableOrNotBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(voucherContentGroup.getContext(), com.youdao.ydliveaddtion.R.drawable.bg_coupon_voucher_default) : drawableUsed;
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts and visibilities are written only on a voucher or full refresh, so a change to
            // the type alone keeps the current texts.
            this.discountIcon.setVisibility(discountIconVisibility);
            this.priceIcon.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherDescriptionText, descriptionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherDuration, durationText);
            this.voucherScope.setText(scopeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherTitle, titleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Colors and backgrounds are written only on a type or full refresh, using the values
            // computed in the first step.
            this.discountIcon.setTextColor(discountColorCode);
            this.priceIcon.setTextColor(priceColorCode);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voucherContentGroup, drawableVoucherEffect);
            this.voucherDescriptionText.setTextColor(descriptionColorCode);
            this.voucherDuration.setTextColor(durationColorCode);
            // The scope color goes through a static helper of InLineExpandableTextView instead of
            // a setTextColor call on the view.
            com.youdao.keuirepos.textview.InLineExpandableTextView.setTextColor(this.voucherScope, scopeColorCode);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voucherTail, drawableTail);
            this.voucherTitle.setTextColor(titleColorCode);
        }
    }
}
