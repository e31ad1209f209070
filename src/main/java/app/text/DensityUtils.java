/*
 * Converts dp lengths to pixels using the display density, and reads one boolean resource.
 */
package app.text;

import android.content.Context;

import d.n0_2;

import resources.ResourceIds;

public class DensityUtils {
    public static int dpToPx(@n0_2 final Context context, float dp) {
        // Rounds up, so 10.5 dp at density 1.5 (15.75) gives 16.
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean readBoolResource(@n0_2 final Context context){
        return context.getResources().getBoolean(ResourceIds.BoolResources.flag);
    }
}
