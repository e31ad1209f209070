/*
 * Binds and releases the views of IncidentDetailsScreen for ButterKnife in the same way as the
 * help line binding. The constructor finds thirty ids in a view tree and assigns each to a field
 * of the target; unbind clears the same thirty fields and marks itself as used. The constructor
 * list and the unbind list must stay matched one to one, or a field is left pointing at a view
 * after the screen is gone.
 */
package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class IncidentDetailsScreen_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind; a null value is what makes a repeated
     * unbind throw.
     */
    private IncidentDetailsScreen target;

    @UiThread
    public IncidentDetailsScreen_ViewBinding(IncidentDetailsScreen target) {
        // Defaults the search root to the window's decor view, so the screen's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncidentDetailsScreen_ViewBinding(IncidentDetailsScreen target, View source) {
        // Every field below is set in this constructor, and a missing id or wrong view type stops
        // binding with an exception naming the field.
        this.target = target;

        target.toolbar_d_back = Utils.findRequiredViewAsType(source, R.id.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = Utils.findRequiredViewAsType(source, R.id.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        // homeBtn, track_btn, locations_view, reportFoundBtn and provideInfoBtn are bound as
        // LinearLayout, so any handlers on them go through the layout itself, not a Button.
        target.homeBtn = Utils.findRequiredViewAsType(source, R.id.homeBtn, "field 'homeBtn'", LinearLayout.class);
        target.post_by_name = Utils.findRequiredViewAsType(source, R.id.post_by_name, "field 'post_by_name'", FontTextView.class);
        target.created_at = Utils.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", FontTextView.class);
        // childAge and child_age are separate ids bound to separate fields, and each must exist in
        // the layout.
        target.childAge = Utils.findRequiredViewAsType(source, R.id.childAge, "field 'childAge'", FontTextView.class);
        // childImage is a plain ImageView, while img_user below uses CircleImageView from the
        // hdodenhof library; a layout that swaps these types fails the type check.
        target.childImage = Utils.findRequiredViewAsType(source, R.id.childImage, "field 'childImage'", ImageView.class);
        target.childGender = Utils.findRequiredViewAsType(source, R.id.childGender, "field 'childGender'", FontTextView.class);
        target.child_age = Utils.findRequiredViewAsType(source, R.id.child_age, "field 'child_age'", FontTextView.class);
        target.childProvice = Utils.findRequiredViewAsType(source, R.id.childProvice, "field 'childProvice'", FontTextView.class);
        target.gardianName = Utils.findRequiredViewAsType(source, R.id.gardianName, "field 'gardianName'", FontTextView.class);
        target.childEyeColor = Utils.findRequiredViewAsType(source, R.id.childEyeColor, "field 'childEyeColor'", FontTextView.class);
        target.childHairColor = Utils.findRequiredViewAsType(source, R.id.childHairColor, "field 'childHairColor'", FontTextView.class);
        target.missingLocation = Utils.findRequiredViewAsType(source, R.id.missingLocation, "field 'missingLocation'", FontTextView.class);
        target.missingDate = Utils.findRequiredViewAsType(source, R.id.missingDate, "field 'missingDate'", FontTextView.class);
        target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", FontTextView.class);
        target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
        target.track_btn = Utils.findRequiredViewAsType(source, R.id.track_btn, "field 'track_btn'", LinearLayout.class);
        target.locations_view = Utils.findRequiredViewAsType(source, R.id.locations_view, "field 'locations_view'", LinearLayout.class);
        target.reportFoundBtn = Utils.findRequiredViewAsType(source, R.id.reportFoundBtn, "field 'reportFoundBtn'", LinearLayout.class);
        target.provideInfoBtn = Utils.findRequiredViewAsType(source, R.id.provideInfoBtn, "field 'provideInfoBtn'", LinearLayout.class);
        target.gardianNumber = Utils.findRequiredViewAsType(source, R.id.gardianNumber, "field 'gardianNumber'", FontTextView.class);
        target.childNickName = Utils.findRequiredViewAsType(source, R.id.childNickName, "field 'childNickName'", FontTextView.class);
        target.languages_spoken = Utils.findRequiredViewAsType(source, R.id.languages_spoken, "field 'languages_spoken'", FontTextView.class);
        target.identification_mark = Utils.findRequiredViewAsType(source, R.id.identification_mark, "field 'identification_mark'", FontTextView.class);
        target.child_clothes = Utils.findRequiredViewAsType(source, R.id.child_clothes, "field 'child_clothes'", FontTextView.class);
        target.lastSeen = Utils.findRequiredViewAsType(source, R.id.lastSeen, "field 'lastSeen'", FontTextView.class);
        target.informant_child_relations = Utils.findRequiredViewAsType(source, R.id.informant_child_relations, "field 'informant_child_relations'", FontTextView.class);
        // This is the last of the thirty lookups, and the field list in unbind has to follow the
        // same order.
        target.additional_remarks = Utils.findRequiredViewAsType(source, R.id.additional_remarks, "field 'additional_remarks'", FontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncidentDetailsScreen target = this.target;
        // Guards against a double unbind, which would otherwise null fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above still trips if clearing is ever interrupted
        // and unbind is called again.
        this.target = null;

        // Releases every view reference held on the screen, matching each assignment made in the
        // constructor.
        target.toolbar_d_back = null;
        target.toolbar_d_logo = null;
        target.toolbar_d_right = null;
        target.homeBtn = null;
        target.post_by_name = null;
        target.created_at = null;
        target.childAge = null;
        target.childImage = null;
        target.childGender = null;
        target.child_age = null;
        target.childProvice = null;
        target.gardianName = null;
        target.childEyeColor = null;
        target.childHairColor = null;
        target.missingLocation = null;
        target.missingDate = null;
        target.childName = null;
        target.img_user = null;
        target.track_btn = null;
        target.locations_view = null;
        target.reportFoundBtn = null;
        target.provideInfoBtn = null;
        target.gardianNumber = null;
        target.childNickName = null;
        target.languages_spoken = null;
        target.identification_mark = null;
        target.child_clothes = null;
        target.lastSeen = null;
        target.informant_child_relations = null;
        target.additional_remarks = null;
    }
}
