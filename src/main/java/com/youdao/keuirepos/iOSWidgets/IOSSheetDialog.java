/*
 * Builds a bottom action sheet entirely in code. The Builder collects the items and one click
 * listener, and create() turns them into a white vertical list: one row per item, then a fixed
 * cancel row. Each item row dismisses the dialog before reporting its index to the listener. The
 * cancel row goes through Dialog.cancel instead, so cancel listeners fire and the item listener is
 * never called. show() is create() followed by Dialog.show on the result.
 */
package com.youdao.keuirepos.iOSWidgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Action sheet at the bottom of the screen, in the iOS style: one row per item and a cancel row
 * below them. Picking a row closes the sheet and reports the row's index.
 */
public class IOSSheetDialog extends Dialog {

    public IOSSheetDialog(Context context) {
        super(context);
    }

    /**
     * One row of the sheet: its text and text colour.
     */
    public static class SheetItem {
        public final String title;
        public final int color;
        /** A row of its own in place of the title, when given. */
        public final View view;

        public SheetItem(String title, int color) {
            this(title, color, null);
        }

        public SheetItem(String title, int color, View view) {
            this.title = title;
            this.color = color;
            this.view = view;
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Starts empty so create() works without setData; the sheet then holds only the cancel
         * row.
         */
        private SheetItem[] items = new SheetItem[0];
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(SheetItem[] items, DialogInterface.OnClickListener listener) {
            // A null array becomes an empty one, so the loop in create() sees zero items instead
            // of throwing.
            this.items = items == null ? new SheetItem[0] : items;
            this.listener = listener;
            return this;
        }

        public IOSSheetDialog create() {
            final IOSSheetDialog dialog = new IOSSheetDialog(context);
            // A window feature must be requested before content is set, so this has to come before
            // setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.length; i++) {
                // The index is copied into a final local for the anonymous listener; it is the
                // item's position in the array, so custom-view rows count too.
                final int which = i;
                // A custom view replaces the generated row, and that item's title and colour are
                // then not used.
                View row = items[i].view != null ? items[i].view : row(items[i].title, items[i].color);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, tapping a row only closes the sheet.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                });
                list.addView(row);
            }
            // The cancel row has no index and never reaches the item listener.
            TextView cancel = row("取消", Color.parseColor("#36404A"));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8dp top margin separates the cancel row from the item rows.
            cancelParams.topMargin = dp(8);
            list.addView(cancel, cancelParams);
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Replaces the theme's window background so only the list draws. setLayout then
                // stretches the window to full width with height fitted to the rows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        public IOSSheetDialog show() {
            IOSSheetDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView row(String title, int color) {
            TextView row = new TextView(context);
            row.setText(title);
            row.setTextColor(color);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER);
            row.setBackgroundColor(Color.WHITE);
            // A 50dp minimum height keeps short rows tall enough to tap.
            row.setMinHeight(dp(50));
            return row;
        }

        private int dp(float dp) {
            // The result is truncated to an int. At density 1.5, dp(8) is 12 px and dp(50) is 75
            // px; at density 1.33, dp(8) is 10.64, which becomes 10.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
