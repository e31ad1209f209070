package app.viewgroup;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;

/**
 * Helper for accessing features in {@link ViewGroup} in a version - independent fashion.
 */
public final class ViewGroupHelper {
    /**
     * Don't instantiate this.
     */
    private ViewGroupHelper() {
    }

    /**
     * Same values as the platform constants, so they can be passed straight to setLayoutMode.
     */
    public static final int LAYOUT_MODE_CLIP_BOUNDS = ViewGroup.LAYOUT_MODE_CLIP_BOUNDS;

    public static final int LAYOUT_MODE_OPTICAL_BOUNDS = ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS;

    /**
     * Before Lollipop only NestedScrollingParent implementations can report axes; any other
     * parent reports 0.
     */
    public static int getNestedScrollAxes2(@NonNull final ViewGroup parent){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return parent.getNestedScrollAxes();
        }
        if(parent instanceof NestedScrollingParent){
            return ((NestedScrollingParent) parent).getNestedScrollAxes();
        }
        return 0;
    }

    public static int getLayoutMode(@NonNull final ViewGroup viewGroup){
        return viewGroup.getLayoutMode();
    }

    public static void setLayoutMode(@NonNull final ViewGroup viewGroup, int layoutMode){
        viewGroup.setLayoutMode(layoutMode);
    }

    @Deprecated
    public static void setMotionEventSplittingEnabled(final ViewGroup viewGroup, boolean split) {
        viewGroup.setMotionEventSplittingEnabled(split);
    }

    @Deprecated
    public static boolean requestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event){
        return group.onRequestSendAccessibilityEvent(child,event);
    }

    /**
     * Pre-Lollipop setters and isTransitionGroup share this tag, so both must keep the same id.
     */
    public static void setTransitionGroup(@NonNull ViewGroup viewGroup, boolean transitionGroup){
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
           viewGroup.setTransitionGroup(transitionGroup);
       }else{
           // Before Lollipop the flag is kept as a view tag
           viewGroup.setTag(androidx.core.R.id.tag_transition_group, transitionGroup);
       }
    }

    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return viewGroup.isTransitionGroup();
        }
        // An unset tag reads as null and counts as false.
        Boolean b = (Boolean) viewGroup.getTag(androidx.core.R.id.tag_transition_group);
        // Pre-Lollipop, a background or a non-null ViewCompat.getTransitionName result also makes it a group,
        // even without the tag.
        return ((b != null && b)
                || viewGroup.getBackground() != null
                || (ViewCompat.getTransitionName(viewGroup) != null));
    }
}
