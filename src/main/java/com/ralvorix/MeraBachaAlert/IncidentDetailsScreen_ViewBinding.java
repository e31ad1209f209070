package com.ralvorix.MeraBachaAlert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvorix.citizensportal.R;
import com.ralvorix.views.FontTextView;

import d.g1_2;
import d.i_2;

import de.hdodenhof.circleimageview.CircleImageView;

import e3.e_2;

/**
 * Binds thirty IncidentDetailsScreen view fields to views by id, and clears them all on unbind.
 */
public class IncidentDetailsScreen_ViewBinding implements Unbinder {
    private IncidentDetailsScreen target;

    @g1_2
    public IncidentDetailsScreen_ViewBinding(IncidentDetailsScreen target) {
        // Looks views up in the window's decor view, so this form works only after the screen's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public IncidentDetailsScreen_ViewBinding(IncidentDetailsScreen target, View source) {
        this.target = target;

        // Every id here has to exist in the layout the screen uses. The class given with each
        // lookup must match the type of the field it is assigned to.
        target.toolbar_d_back = e_2.f(source, R.ViewId.toolbar_d_back, "field 'toolbar_d_back'", ImageView.class);
        target.toolbar_d_logo = e_2.f(source, R.ViewId.toolbar_d_logo, "field 'toolbar_d_logo'", FontTextView.class);
        target.toolbar_d_right = e_2.f(source, R.ViewId.toolbar_d_right, "field 'toolbar_d_right'", ImageView.class);
        target.homeBtn = e_2.f(source, R.ViewId.homeBtn, "field 'homeBtn'", LinearLayout.class);
        target.post_by_name = e_2.f(source, R.ViewId.post_by_name, "field 'post_by_name'", FontTextView.class);
        target.created_at = e_2.f(source, R.ViewId.created_at, "field 'created_at'", FontTextView.class);
        // childAge and child_age are separate ids bound to separate fields. Renaming or merging
        // one means changing both the layout and the screen.
        target.childAge = e_2.f(source, R.ViewId.childAge, "field 'childAge'", FontTextView.class);
        target.childImage = e_2.f(source, R.ViewId.childImage, "field 'childImage'", ImageView.class);
        target.childGender = e_2.f(source, R.ViewId.childGender, "field 'childGender'", FontTextView.class);
        target.child_age = e_2.f(source, R.ViewId.child_age, "field 'child_age'", FontTextView.class);
        target.childProvice = e_2.f(source, R.ViewId.childProvice, "field 'childProvice'", FontTextView.class);
        target.gardianName = e_2.f(source, R.ViewId.gardianName, "field 'gardianName'", FontTextView.class);
        target.childEyeColor = e_2.f(source, R.ViewId.childEyeColor, "field 'childEyeColor'", FontTextView.class);
        target.childHairColor = e_2.f(source, R.ViewId.childHairColor, "field 'childHairColor'", FontTextView.class);
        target.missingLocation = e_2.f(source, R.ViewId.missingLocation, "field 'missingLocation'", FontTextView.class);
        target.missingDate = e_2.f(source, R.ViewId.missingDate, "field 'missingDate'", FontTextView.class);
        target.childName = e_2.f(source, R.ViewId.childName, "field 'childName'", FontTextView.class);
        // The only field typed as CircleImageView. A plain ImageView under this id would not match
        // the requested class.
        target.img_user = e_2.f(source, R.ViewId.img_user, "field 'img_user'", CircleImageView.class);
        target.track_btn = e_2.f(source, R.ViewId.track_btn, "field 'track_btn'", LinearLayout.class);
        target.locations_view = e_2.f(source, R.ViewId.locations_view, "field 'locations_view'", LinearLayout.class);
        target.reportFoundBtn = e_2.f(source, R.ViewId.reportFoundBtn, "field 'reportFoundBtn'", LinearLayout.class);
        target.provideInfoBtn = e_2.f(source, R.ViewId.provideInfoBtn, "field 'provideInfoBtn'", LinearLayout.class);
        target.gardianNumber = e_2.f(source, R.ViewId.gardianNumber, "field 'gardianNumber'", FontTextView.class);
        target.childNickName = e_2.f(source, R.ViewId.childNickName, "field 'childNickName'", FontTextView.class);
        target.languages_spoken = e_2.f(source, R.ViewId.languages_spoken, "field 'languages_spoken'", FontTextView.class);
        target.identification_mark = e_2.f(source, R.ViewId.identification_mark, "field 'identification_mark'", FontTextView.class);
        target.child_clothes = e_2.f(source, R.ViewId.child_clothes, "field 'child_clothes'", FontTextView.class);
        target.lastSeen = e_2.f(source, R.ViewId.lastSeen, "field 'lastSeen'", FontTextView.class);
        target.informant_child_relations = e_2.f(source, R.ViewId.informant_child_relations, "field 'informant_child_relations'", FontTextView.class);
        target.additional_remarks = e_2.f(source, R.ViewId.additional_remarks, "field 'additional_remarks'", FontTextView.class);
    }

    @Override
    @i_2
    public void unbind() {
        IncidentDetailsScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a repeated unbind throws
        // IllegalStateException rather than silently running again.
        this.target = null;

        // Has to mirror the constructor field for field. A field bound above but missing here
        // keeps holding its view after unbind.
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
