/*
 * Stand-in for the BottomSheet library (org.michaelbel.bottomsheet), which no registry serves: a
 * sheet that slides up from the bottom of the screen with a title and a choice of items, each an
 * icon over its name; picking one closes the sheet and tells the listener which. The sliding
 * sheet itself is material's BottomSheetDialog.
 */
package org.michaelbel.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet extends BottomSheetDialog {

    private BottomSheet(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private int columns = 1;
        private CharSequence[] items = new CharSequence[0];
        private int[] icons;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** How the items are laid out: in a grid of this many columns (one column is a list). */
        public Builder setContentType(int columns) {
            this.columns = Math.max(1, columns);
            return this;
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = icons;
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            final BottomSheet sheet = new BottomSheet(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView heading = new TextView(context);
                heading.setText(title);
                heading.setPadding(0, 0, 0, pad);
                content.addView(heading);
            }
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(columns);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                if (icons != null && i < icons.length) {
                    item.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
                }
                item.setOnClickListener(v -> {
                    sheet.dismiss();
                    if (listener != null) {
                        listener.onClick(sheet, which);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                grid.addView(item, params);
            }
            content.addView(grid);
            sheet.setContentView(content);
            sheet.show();
            return sheet;
        }
    }
}
