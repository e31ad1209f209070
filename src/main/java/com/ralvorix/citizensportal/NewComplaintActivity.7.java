package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.FileUtils;
import app.api.PrefKeys;
import app.model.Show;
import butterknife.BindView;
import com.ralvorix.adapters.ExtraFieldsAdapter;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for filing a new complaint. It collects the places and levels chosen on selection screens
 * and the attachments picked or recorded, then sends the complaint once an officer is chosen.
 */
public class NewComplaintActivity extends AppCompatActivity {

    private String attachmentPath;
    /**
     * The capture branches for Utils.codeEleven and Utils.codeFourteen read this without taking it
     * from the result intent, so it must already hold the capture's output Uri when those results
     * arrive.
     */
    private Uri attachmentUri;

    @BindView(R.id.attachment_err_view)
    RelativeLayout attachment_err_view;
    @BindView(R.id.error_text)
    FontTextView error_text;

    @BindView(R.id.txt_country)
    FontTextView txt_country;
    @BindView(R.id.txt_department)
    FontTextView txt_department;
    @BindView(R.id.txt_category)
    FontTextView txt_category;
    @BindView(R.id.txt_province)
    FontTextView txt_province;
    @BindView(R.id.txt_level_one)
    FontTextView txt_level_one;
    @BindView(R.id.txt_level_two)
    FontTextView txt_level_two;
    @BindView(R.id.txt_district)
    FontTextView txt_district;
    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    @BindView(R.id.label_error_country)
    FontTextView label_error_country;
    @BindView(R.id.label_error_department)
    FontTextView label_error_department;
    @BindView(R.id.label_error_district)
    FontTextView label_error_district;
    @BindView(R.id.label_error_level_one)
    FontTextView label_error_level_one;
    @BindView(R.id.label_error_level_two)
    FontTextView label_error_level_two;
    @BindView(R.id.label_error_province)
    FontTextView label_error_province;
    @BindView(R.id.label_error_tehsil)
    FontTextView label_error_tehsil;

    private ExtraFieldsAdapter extraFieldsAdapter;

    private String level_one_id = "";
    private String level_two_id = "";
    /**
     * "-1" means no level one has been picked yet, so the department section stays as laid out
     * until a level one result arrives.
     */
    private String corruption_check = "-1";
    private String cat_id = "";

    /**
     * Whether this list is empty decides which submit request is used.
     */
    private List<Show> attachmentsList = new ArrayList<>();
    /**
     * This stays "0" until a department is picked.
     */
    public String departmentId = "0";
    String extra_drop_down_val = "";
    String extraFieldDrop_id = "";
    String extraFieldDrop_name = "";


    @BindView(R.id.department_view)
    LinearLayout department_view;


    private SharedPreferences pref;


    // Handles the results of the selection lists and of the attachment pickers,
    // checking attachment sizes and storing the chosen values.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every selection list returns under Utils.codeFive, and its "tag" extra picks the branch
        // below. A null result intent is skipped, but the tag extra must be present.
        if (requestCode == Utils.codeFive && resultCode == RESULT_OK) {

            if (data != null) {
                final String returnTag = data.getStringExtra("tag");


                // Choosing a province clears district, department and tehsil, so no value picked
                // under the earlier province stays on screen.
                if (returnTag.equals(Utils.provinceTag)) {


                    txt_province.setText(data.getStringExtra("selected"));

                    txt_district.setText("");

                    txt_department.setText("");

                    txt_tehsil.setText("");

                    label_error_province.setVisibility(View.GONE);

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    // Province, district and tehsil ids are kept in preferences rather than in
                    // fields of this screen.
                    SharedPreferences.Editor editor = pref.edit();
                    // The id is stored through + "", so a missing "id" extra is saved as the text
                    // "null" rather than as an empty value. commit() writes before returning, so
                    // the value is stored when this branch ends.
                    editor.putString(PrefKeys.userProvinceResidencyId, data.getStringExtra("id") + "");
                    editor.commit();

                    txt_tehsil.setText("");


                } else if (returnTag.equals(Utils.districtTag)) {

                    txt_district.setText(data.getStringExtra("selected"));
                    label_error_district.setVisibility(View.GONE);

                    txt_tehsil.setText("");

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    SharedPreferences.Editor editor = pref.edit();


                    editor.putString(PrefKeys.userCountryDistrictId, (data.getStringExtra("id") + ""));
                    editor.commit();

                } else if (returnTag.equals(Utils.tehsilTag)) {

                    txt_tehsil.setText(data.getStringExtra("selected"));
                    label_error_tehsil.setVisibility(View.GONE);

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(PrefKeys.userCountryTehsilId, data.getStringExtra("id") + "");
                    editor.commit();

                } else if (returnTag.equals(Utils.countryTag)) {

                    txt_country.setText(data.getStringExtra("selected"));
                    label_error_country.setVisibility(View.GONE);


                } else if (returnTag.equals(Utils.departmentsTag)) {
                    txt_department.setText(data.getStringExtra("selected"));
                    label_error_department.setVisibility(View.GONE);

                    new StringBuilder().append(data.getStringExtra("id")).append("").toString();

                    departmentId = data.getStringExtra("id") + "";


                } else if (returnTag.equals(Utils.officersTag)) {

                    // This local cat_id hides the field of the same name, so the category chosen
                    // earlier is not what is sent here. Picking an officer submits the complaint
                    // at once, and a non-empty attachment list selects the request that uploads
                    // files.
                    final String cat_id = data.getStringExtra("id");


                    if (attachmentsList.size() > 0) {
                        request_new_complaint_with_attachments(cat_id);
                    } else {
                        request_new_complaint(cat_id);
                    }


                } else if (returnTag.equals(Utils.levelOneTag)) {

                    txt_level_one.setText(data.getStringExtra("selected"));
                    level_one_id = data.getStringExtra("id");
                    label_error_level_one.setVisibility(View.GONE);
                    // The level-one list must return "corruption_chck". Only "1", in any letter
                    // case, shows the department section; any other value hides it.
                    corruption_check = (data.getStringExtra("corruption_chck"));

                    new StringBuilder().append(corruption_check).append("").toString();

                    if (corruption_check.equalsIgnoreCase("1")) {
                        department_view.setVisibility(View.VISIBLE);
                    } else {
                        department_view.setVisibility(View.GONE);
                    }

                    // A new level one resets level two and category to their prompt texts and
                    // clears the department, because those depend on the level one choice.
                    txt_level_two.setText("Please select level two");

                    txt_category.setText("Select your category");
                    txt_department.setText("");

                } else if (returnTag.equals(Utils.levelTwoTag)) {

                    txt_level_two.setText(data.getStringExtra("selected"));
                    level_two_id = data.getStringExtra("id");
                    label_error_level_two.setVisibility(View.GONE);

                    txt_category.setText("Select your category");

                    // The extra fields shown for the form follow the chosen level two id.
                    showExtraFields(level_two_id, "level_2");


                } else if (returnTag.equals(Utils.categoriesTag)) {

                    txt_category.setText(data.getStringExtra("selected"));
                    cat_id = data.getStringExtra("id");


                } else if (returnTag.equals(Utils.dropDownValuesTag)) {


                    extra_drop_down_val = data.getStringExtra("selected");

                    SharedPreferences.Editor editor = pref.edit();

                    // The chosen drop-down value is saved before the adapter is refreshed, so
                    // rebinding can show the new value.
                    editor.putString(PrefKeys.extraFieldDrop, (data.getStringExtra("selected")));


                    editor.commit();

                    extraFieldsAdapter.notifyDataSetChanged();


                    // The name and id passed here are the ones already held in fields, not values
                    // read from this result.
                    onExtraFieldClick(extraFieldDrop_name, extra_drop_down_val, extraFieldDrop_id);

                }


            }
        }

        // The recorder writes to attachmentPath, which must be set before it is launched, so
        // nothing is read from the result intent. Only a cancel shows a toast; other non-OK
        // results are ignored.
        if (requestCode == Utils.codeTwelve) {

            if (resultCode == RESULT_OK) {

                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

                // A size of exactly 3.0 is accepted. A larger file shows the error panel and is
                // not added to the list.
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                    Show newAtt = new Show();
                    // The title is the text after the last "/". For example, "/sdcard/a/b.jpg"
                    // gives "b.jpg", and a path with no slash gives the whole path, since -1 + 1
                    // is 0.
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    // The error panel is only made visible here; a later valid pick does not hide
                    // it in this method.
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }

            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Audio recorded cancelled", Toast.LENGTH_SHORT).show();
            }
        }


        // Files picked from storage are resolved from their content Uri to a file path before the
        // size check.
        if (requestCode == Utils.codeTen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();

            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);


            new StringBuilder().append(attachmentUri).append("").toString();
            new StringBuilder().append(attachmentPath).append("").toString();

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }


        }


        // The camera result carries no data here; the path comes from attachmentUri, which was set
        // before the capture began.
        if (requestCode == Utils.codeEleven && resultCode == RESULT_OK) {
            attachmentPath = new File(attachmentUri.getPath()).getAbsolutePath();


            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String file_name = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            File file_image = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    file_name);

            String path_to_file = file_image.getAbsolutePath();

            Utils.getFileSizeKb(path_to_file);

            if (Utils.getFileSizeRoundedMb(file_image) <= 3.0) {

                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
            }


        }


        // Video picks allow up to 20 MB, against 3 MB for images.
        if (requestCode == Utils.codeThirteen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();
            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);
            new StringBuilder().append(attachmentUri).append("");
            new StringBuilder().append(attachmentPath).append("");

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String fileSize = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // Audio picks share the 20 MB limit used for video.
        if (requestCode == Utils.codeEighteen && resultCode == RESULT_OK) {

            attachmentUri = data.getData();
            attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);
            new StringBuilder().append(attachmentUri).append("");
            new StringBuilder().append(attachmentPath).append("");

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

            String fileSize = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {
                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected Audio that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // Like the codeEleven branch, this reads attachmentUri set before the capture, with a 20
        // MB limit.
        if (requestCode == Utils.codeFourteen && resultCode == RESULT_OK) {
            attachmentPath = new File(attachmentUri.getPath()).getAbsolutePath();

            new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


            if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 20.0) {

                Show newAtt = new Show();
                newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                String type = newAtt.getTitle();
                newAtt.setIconUri(attachmentUri);
                newAtt.setSubtitle(attachmentPath);
                attachmentsList.add(newAtt);
                add_attachment_file_layout();
            } else {
                attachment_err_view.setVisibility(View.VISIBLE);
                error_text.setText("You have selected video that have size greater than 20 MB. Kindly upload vedio file with maximum size 20 MB");
            }

        }


        // A successful result for request 2 retries reading the device identifier.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getDeviceIMEI();
        }

        // The picked document is first copied into internal storage under "PCP_docs". Its size is
        // checked on that copy, and the subtitle holds the copy's path while the icon keeps the
        // original Uri.
        if (requestCode == 40) {
            if (resultCode == RESULT_OK) {
                // Get the Uri of the selected file
                if (resultCode == RESULT_OK) {
                    attachmentUri = data.getData();
                    new StringBuilder().append(attachmentUri).append("");

                    attachmentPath = copyFileToInternalStorage(attachmentUri, "PCP_docs", NewComplaintActivity.this);


                    new StringBuilder().append(attachmentPath).append("");

                    new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();


                    // This path allows up to 5 MB, unlike the 3 MB image paths and the 20 MB video
                    // and audio paths.
                    if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 5) {
                        Show newAtt = new Show();
                        newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                        newAtt.setSubtitle(attachmentPath);
                        newAtt.setIconUri(attachmentUri);
                        attachmentsList.add(newAtt);
                        add_attachment_file_layout();
                    } else {

                        attachment_err_view.setVisibility(View.VISIBLE);
                        error_text.setText("You have selected file that have size greater than 5 MB. Kindly upload file with maximum size 5 MB");
                    }


                }

            }

        }


        // This request code is handled only on API 30 to 32 and only while all-files access is
        // granted. In any other case the result is dropped without a message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < 33 && requestCode == 501 && Environment.isExternalStorageManager()) {

            if (resultCode == RESULT_OK) {
                attachmentUri = data.getData();
                attachmentPath = FileUtils.getPathFromUri(NewComplaintActivity.this, attachmentUri);

                new StringBuilder().append(attachmentUri).append("");
                new StringBuilder().append(attachmentPath).append("");

                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();
                if (Utils.getFileSizeRoundedMb(new File(attachmentPath)) <= 3.0) {
                    Show newAtt = new Show();
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }


            }
            if (resultCode == RESULT_OK) {
                attachmentPath = new File(attachmentUri.getPath()).getAbsolutePath();


                new StringBuilder().append(Utils.getFileSizeRoundedMb(new File(attachmentPath))).append("").toString();

                String file_name = attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1);

                File file_image = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        file_name);

                String path_to_file = file_image.getAbsolutePath();

                Utils.getFileSizeKb(path_to_file);

                if (Utils.getFileSizeRoundedMb(file_image) <= 3.0) {

                    Show newAtt = new Show();
                    newAtt.setTitle(attachmentPath.substring(attachmentPath.lastIndexOf("/") + 1));
                    String type = newAtt.getTitle();
                    newAtt.setIconUri(attachmentUri);
                    newAtt.setSubtitle(attachmentPath);
                    attachmentsList.add(newAtt);
                    add_attachment_file_layout();
                } else {
                    attachment_err_view.setVisibility(View.VISIBLE);
                    error_text.setText("You have selected file that have size greater than 3 MB. Kindly upload file with maximum size 3 MB");
                }


            }


        }


    }
}
