/*
 * Stand-in for the bottom sheet library (org.michaelbel.bottomsheet), which no registry serves:
 * the members that the app calls, written from its callers. The builder shows a title and a set
 * of items, each an icon over its label, in a sheet that rises from the bottom of the screen
 * (material's BottomSheetDialog); tapping an item closes the sheet and reports its index.
 */
package org.michaelbel.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheet {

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

        /** How the items are laid out: in this many columns (the app's 2 sets two side by side). */
        public Builder setContentType(int type) {
            this.columns = Math.max(1, type);
            return this;
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = icons;
            this.listener = listener;
            return this;
        }

        public BottomSheetDialog show() {
            final BottomSheetDialog dialog = new BottomSheetDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (title != null) {
                TextView heading = new TextView(context);
                heading.setText(title);
                content.addView(heading);
            }
            GridView grid = new GridView(context);
            grid.setNumColumns(columns);
            grid.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView item = (TextView) super.getView(position, convertView, parent);
                    item.setGravity(Gravity.CENTER);
                    if (icons != null && position < icons.length) {
                        item.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
                    }
                    return item;
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, position);
                }
            });
            content.addView(grid);
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
