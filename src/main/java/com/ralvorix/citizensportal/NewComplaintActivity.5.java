package com.ralvorix.citizensportal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PortalApi;
import api.PrefKeys;
import app.api.UiMessages;
import app.model.Contact;
import app.model.Show;

import butterknife.BindView;
import com.alexbbb.uploadservice.UploadService;
import com.ralvorix.adapters.ExtraFieldsAdapter;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.FontEditText;
import com.ralvorix.views.FontTextView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import helpers.FileNameHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.n_2;

import uf.b_2;
import uf.d_2;
import uf.l_2;

/**
 * Screen for filing a complaint, or a suggestion when app_id is "3". Without attachments the form
 * goes out as one API call; with attachments it goes through the upload service as a multipart
 * request carrying the same fields.
 */
public class NewComplaintActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_d_back)
    ImageView toolbar_d_back;

    @BindView(R.id.toolbar_d_logo)
    FontTextView toolbar_d_logo;

    @BindView(R.id.loaderView)
    LinearLayout loaderView;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;

    @BindView(R.id.toolbar_d_right)
    ImageView toolbar_d_right;

    @BindView(R.id.txt_special_fields)
    FontEditText txt_special_fields;


    @BindView(R.id.txt_address)
    FontEditText txt_address;

    @BindView(R.id.txt_complaint_latitude)
    FontTextView txt_complaint_latitude;

    @BindView(R.id.txt_complaint_gps_location)
    FontTextView txt_complaint_gps_location;

    @BindView(R.id.txt_complaint_longitude)
    FontTextView txt_complaint_longitude;


    @BindView(R.id.txt_details)
    FontEditText txt_details;

    @BindView(R.id.txt_subject)
    FontEditText txt_subject;





    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    @BindView(R.id.cbx_identity)
    CheckBox cbx_identity;


    @BindView(R.id.extra_fields_list)
    RecyclerView extra_fields_list;


    PortalApi apiService;
    b_2<n_2> call;
    private com.alexbbb.uploadservice.a_2 request;

    private String level_one_id = "", level_two_id = "", cat_id = "", smart_search = "";
    private List<Show> attachmentsList = new ArrayList<>();


    private String show_country_box = "1";

    public String deviceIMEI = "", deviceName = "", deviceOS = "", deviceToken = "";




    public String departmentId="0";
    private SharedPreferences pref;
    private ArrayList<Contact> allItems = new ArrayList<>();

    private ArrayList<Contact> allList = new ArrayList<>();

    List<String> extraFieldsids = new ArrayList<>();


    String app_id = "";


    static void requestLevelOne(NewComplaintActivity activity, String first, String second, String third) {
        activity.getLevelOne(first, second, third);
    }

    static void requestLevelTwo(NewComplaintActivity activity, String first, String second, String third) {
        activity.getLevelTwo(first, second, third);
    }

    static void requestOfficerList(NewComplaintActivity activity, String first, String second) {
        activity.getOfficerList(first, second);
    }


    /**
     * Builds the plain (no attachment) submission and hides the form behind the loader until a
     * response or failure comes back. officerid is sent unchanged as officer_id.
     */
    private void request_new_complaint( String officerid) {

        // Any error while toggling the views is ignored so the request is still sent.
        try{
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        }
        catch (Exception e){

        }

        // A LinkedHashMap keeps insertion order, so the fields go out in the order they are put
        // here.
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("source_entity_id", "1");
        parameters.put("parent_id", "0");
        parameters.put("level_one_id", level_one_id);
        parameters.put("level_two_id", level_two_id);
        parameters.put("category_id", cat_id);
        parameters.put("smart_search", smart_search);
        parameters.put("details", txt_details.getText().toString());
        parameters.put("address", txt_address.getText().toString());
        parameters.put("hide_identity", (cbx_identity.isChecked() ? "1" : "0"));
        parameters.put("complaint_priority_id", "1");
        parameters.put("medium_id", "1");

        // When show_country_box is "0" the full location chain from preferences is sent; when it
        // is "1" only country_id is sent; any other value sends no location ids. tehsil_id is
        // added only when the tehsil label has text, but its value comes from preferences, not
        // from the label.
        if (show_country_box.equals("0")) {
            parameters.put("country_id", pref.getString(PrefKeys.COUNTRY_ID, ""));
            parameters.put("province_id", pref.getString(PrefKeys.PROVINCE_ID, ""));
            parameters.put("district_id", pref.getString(PrefKeys.DISTRICT_ID, ""));
            if (!txt_tehsil.getText().toString().equals(""))
                parameters.put("tehsil_id", pref.getString(PrefKeys.TEHSIL_ID, ""));
        } else if (show_country_box.equals("1")) {
            parameters.put("country_id", pref.getString(PrefKeys.COUNTRY_ID, ""));
        }

        // Missing preference keys fall back to "", so an absent citizen, role or token is sent as
        // an empty value rather than left out.
        parameters.put("citizen_id", pref.getString(PrefKeys.CITIZEN_ID, ""));
        parameters.put("officer_id", officerid);
        parameters.put("gps_address", txt_complaint_gps_location.getText().toString());
        parameters.put("gps_latitude", txt_complaint_latitude.getText().toString());
        parameters.put("gps_longitude", txt_complaint_longitude.getText().toString());
        parameters.put("push_token", deviceToken);


        parameters.put("device_imei", deviceIMEI);
        parameters.put("device_imei2", "");
        parameters.put("device_name", deviceName);
        parameters.put("device_model_no", deviceName);
        parameters.put("device_type", "android");
        parameters.put("device_os_ver", deviceOS);

        // Local addresses come from Utils; the public address fields are always sent empty.
        parameters.put("ip4_local", Utils.getIpAddress(true));
        parameters.put("ip6_local", Utils.getIpAddress(false));
        parameters.put("ip4_public", "");
        parameters.put("ip6_public", "");
        parameters.put("device_mac_address", Utils.getMacAddress("wlan0"));


        // The version fields are fixed literals and do not follow the installed package.
        parameters.put("version_code", "1");
        parameters.put("version_name", "1.0");

        parameters.put("subject",txt_subject.getText().toString());
        parameters.put("special_field_value",txt_special_fields.getText().toString());
        parameters.put("citizen_role", pref.getString(PrefKeys.CITIZEN_ROLE, ""));



        // Each extra field is sent with getUrl as the key and getName as the value. A key that
        // matches an earlier one, including the fixed fields above, overwrites it. Any exception
        // here is swallowed and the submission goes ahead with whatever was already added.
        try {
            if (allList.size() > 0) {
                for (int i = 0; i <= allList.size(); i++) {
                    String key = allList.get(i).getUrl();
                    String value = allList.get(i).getName();
                    parameters.put(key, value);
                    key+= " " + i;
                    value+= " " + i;
                }
            }
        }catch(Exception err){

        }


        parameters.toString();

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).g(PortalApi.class);

        // Only app_id "3" uses the suggestion endpoint, and only that path adds department_id.
        // With no stored token the header becomes just "Bearer ".
        if(app_id.equalsIgnoreCase("3")) {

            parameters.put("department_id", departmentId);
            call = apiService.registerSuggestion(parameters, "Bearer " + pref.getString(PrefKeys.ACCESS_TOKEN, ""));

        } else {
            call =  apiService.registerComplaint(parameters, "Bearer " + pref.getString(PrefKeys.ACCESS_TOKEN, ""));
        }

        call.V(new d_2<n_2>() {

            @Override
            public void a(b_2<n_2> apiCall, l_2<n_2> response) {

                try{
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                }
                catch (Exception e){

                }
                // When this check fails, only technicalFaultError is shown and the body is not
                // read.
                if (response.g()) {

                    try {

                        JSONObject jsonObject =new JSONObject( response.a().G());
                        jsonObject.toString();
                        // A missing or non-integer "success" throws JSONException and ends in the
                        // maintenance toast. Values other than 1 and 0 show nothing.
                        int success=jsonObject.getInt("success");

                       if(success==1) {

                           JSONObject mainobj = jsonObject.getJSONObject("data");

                           String reg_id;

                           // The registration code is read from suggestion_code or complaint_code
                           // depending on app_id. A missing key aborts the result screen.
                           if(app_id.equalsIgnoreCase("3")) {

                               reg_id = mainobj.getString("suggestion_code");
                           }
                           else {

                               reg_id = mainobj.getString("complaint_code");
                           }
                           String date = mainobj.getString("date");
                           JSONObject message_obj = mainobj.getJSONObject("messages");
                           String eng_msg = message_obj.getString("english_text");
                           String eng_title = message_obj.getString("english_title");
                           String urdu_msg = message_obj.getString("urdu_text");
                           String urdu_title = message_obj.getString("urdu_title");


                           Intent returnIntent = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                           returnIntent.putExtra("urdu_msg", "" + urdu_msg);
                           returnIntent.putExtra("eng_msg", "" + eng_msg);
                           returnIntent.putExtra("urdu_title", "" + urdu_title);
                           returnIntent.putExtra("eng_title", "" + eng_title);
                           returnIntent.putExtra("complaint_code", "" + reg_id);
                           returnIntent.putExtra("COMING_FROM", "newComplaint");
                           returnIntent.putExtra("comp_dated", date);
                           // This activity is not finished, so back navigation from the result
                           // screen returns to the filled form.
                           startActivity(returnIntent);
                       }
                       else if (success==0) {




                           // In suggestion mode a failure carries "message" as an object with the
                           // four texts and opens the result screen with no code or date.
                           // Otherwise "message" is read as plain text for a toast. Any exception
                           // here is swallowed, so a malformed failure body shows nothing.
                           try {
                               if(app_id.equalsIgnoreCase("3")) {
                                   JSONObject message_obj = jsonObject.getJSONObject("message");
                                   String eng_msg = message_obj.getString("english_text");
                                   String eng_title = message_obj.getString("english_title");
                                   String urdu_msg = message_obj.getString("urdu_text");
                                   String urdu_title = message_obj.getString("urdu_title");


                                   Intent returnIntent = new Intent(NewComplaintActivity.this, LaunchCompResult.class);
                                   returnIntent.putExtra("urdu_msg", "" + urdu_msg);
                                   returnIntent.putExtra("eng_msg", "" + eng_msg);
                                   returnIntent.putExtra("urdu_title", "" + urdu_title);
                                   returnIntent.putExtra("eng_title", "" + eng_title);
                                   returnIntent.putExtra("COMING_FROM", "newComplaint");
                                   startActivity(returnIntent);
                               }
                               else {

                                   Utils.showToast(getApplicationContext(), jsonObject.getString("message"));
                               }


                           }
                           catch (Exception e){

                           }

                       }
                    }
                    catch(JSONException err){

                        err.toString();
                        err.printStackTrace();
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    }
                    catch(IOException err){

                        err.toString();
                        err.printStackTrace();
                        Utils.showToast(getApplicationContext(),UiMessages.maintenanceMessage);
                    }
                }
                else {
                    Utils.showToast(getApplicationContext(),UiMessages.technicalFaultError);
                }
            }

            // Restores the form and shows a fixed retry toast; the Throwable is not shown to the
            // user.
            @Override
            public void b(b_2<n_2> apiCall, Throwable t) {

                t.toString();
                try{
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                }
                catch (Exception e){

                }
                Utils.showToast(getApplicationContext(),"Unable to register complaint, try again");
            }
        });
    }

    /**
     * Sends the same fields as request_new_complaint plus the attachments through the upload
     * service. Each call gets a fresh random UUID. In suggestion mode department_id is added
     * before the other fields, so field order differs from the plain path.
     */
    private void request_new_complaint_with_attachments(String officerid) {

        try{
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        }
        catch (Exception e){

        }

        if(app_id.equalsIgnoreCase("3")) {
            request = new com.alexbbb.uploadservice.a_2(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.suggestionRegisterUrl);
            request.n("POST");
            request.e("department_id", departmentId);
        } else {
            request = new com.alexbbb.uploadservice.a_2(getApplicationContext(), UUID.randomUUID().toString(), ApiClient.complaintRegisterUrl);
            request.n("POST");
        }
        request.e("source_entity_id", "1");
        request.e("parent_id", "0");
        request.e("level_one_id", level_one_id);
        request.e("level_two_id", level_two_id);
        request.e("category_id", cat_id);
        request.e("smart_search", smart_search);
        request.e("details", txt_details.getText().toString());
        request.e("subject", txt_subject.getText().toString());
        request.e("address", txt_address.getText().toString());
        request.e("hide_identity", (cbx_identity.isChecked() ? "1" : "0"));
        request.e("complaint_priority_id", "1");
        request.e("medium_id", "1");
        request.e("officer_id", officerid);
        request.e("gps_address", txt_complaint_gps_location.getText().toString());
        request.e("gps_latitude", txt_complaint_latitude.getText().toString());
        request.e("gps_longitude", txt_complaint_longitude.getText().toString());

        // Same location rule as the plain path: "0" sends the full chain, "1" sends only the
        // country, tehsil_id depends on the tehsil label having text.
        if (show_country_box.equals("0")) {
            request.e("country_id", pref.getString(PrefKeys.COUNTRY_ID, ""));
            request.e("province_id", pref.getString(PrefKeys.PROVINCE_ID, ""));
            request.e("district_id", pref.getString(PrefKeys.DISTRICT_ID, ""));
            if (!txt_tehsil.getText().toString().equals(""))
                request.e("tehsil_id", pref.getString(PrefKeys.TEHSIL_ID, ""));
        } else if (show_country_box.equals("1")) {
            request.e("country_id", pref.getString(PrefKeys.COUNTRY_ID, ""));
        }

        request.e("citizen_id", pref.getString(PrefKeys.CITIZEN_ID, ""));


        request.e("push_token", deviceToken);


        request.e("device_imei", deviceIMEI);
        request.e("device_imei2", "");
        request.e("device_name", deviceName);
        request.e("device_model_no", deviceName);
        request.e("device_type", "android");
        request.e("device_os_ver", deviceOS);

        request.e("ip4_local", Utils.getIpAddress(true));
        request.e("ip6_local", Utils.getIpAddress(false));
        request.e("ip4_public", "");
        request.e("ip6_public", "");
        request.e("device_mac_address", Utils.getMacAddress("wlan0"));


        request.e("version_code", "1");
        request.e("version_name", "1.0");

        request.e("special_field_value", txt_special_fields.getText().toString());
        request.e("citizen_role", pref.getString(PrefKeys.CITIZEN_ROLE, ""));


        // Same extra-field rule as the plain path. Exceptions are swallowed and the upload
        // continues.
        try {
            if (allList.size() > 0) {
                for (int i = 0; i <= allList.size(); i++) {
                    String key = allList.get(i).getUrl();
                    String value = allList.get(i).getName();
                    request.e(key, value);
                    key+= " " + i;
                    value+= " " + i;
                }
            }
        }catch (Exception err){

        }


        // The bearer token goes in the Authorization header here, not among the form fields.
        request.d("Authorization", "Bearer " + pref.getString(PrefKeys.ACCESS_TOKEN, ""));

        // For each attachment, getSubtitle is both the file path and the source of the extension.
        // Every file is added under the same "files[]" field so they arrive as one list.
        for (int i = 0; i < attachmentsList.size(); i++) {

            String extension = Utils.getFileExtensionRaw(attachmentsList.get(i).getSubtitle());
            Utils.getFileExtensionRaw(attachmentsList.get(i).getSubtitle());
            String mime_type;
            // The match is case-sensitive, so "JPG" or "PDF" falls to the default and gets an
            // empty MIME type.
            switch (extension) {
                case "docx":
                    mime_type = "application/octet-stream";
                    break;
                case "xls":
                    mime_type = "application/octet-stream";
                    break;
                case "xlsx":
                    mime_type = "application/octet-stream";
                    break;
                case "zip":
                    mime_type = "application/octet-stream";
                    break;
                case "doc":
                    mime_type = "application/octet-stream";
                    break;
                case "pdf":
                    mime_type = "application/octet-stream";
                    break;

                case "ppt":
                    mime_type = "application/octet-stream";
                    break;

                case "jpg":
                    mime_type = "image/x-rgb";
                    break;

                case "jpeg":
                    mime_type = "image/x-rgb";
                    break;

                default:
                    mime_type = "";
                    break;
            }
            String custom_file_name = attachmentsList.get(i).getTitle() + "." + extension;
            // The upload name is FileNameHelper.toFileName(title) followed by "." and the
            // extension; the value built on the line above is replaced.
            custom_file_name = FileNameHelper.toFileName(String.valueOf(attachmentsList.get(i).getTitle()));
            String filePath = attachmentsList.get(i).getSubtitle();
            request.c(filePath, "files[]", custom_file_name+"."+extension, mime_type);
        }

        request.o(R.mipmap.ic_launcher, getString(R.string.app_name), "Uploading Attachment", "Attachment Uploaded Successfully!", "Unable to add report", false);

//register the request with the upload service

        try {
            // Only errors thrown while starting the upload are handled here. After a successful
            // start this method leaves the loader visible.
            UploadService.startUpload(request);
        } catch (Exception exc) {
            try{
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
            }
            catch (Exception e){

            }
            Toast.makeText(getApplicationContext(), "Upload Request. " + exc.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    static void requestTargetOfficer(NewComplaintActivity activity) {
        activity.getTargetOfficer();
    }

    /**
     * Hidden toolbar buttons use INVISIBLE, so they keep their layout space. Back finishes the
     * activity; the right button has an empty handler.
     */
    private void setToolbar(boolean showBack, boolean showRight, String toolbarTitle) {

        if (!showBack)
            toolbar_d_back.setVisibility(View.INVISIBLE);
        if (!showRight)
            toolbar_d_right.setVisibility(View.INVISIBLE);

        toolbar_d_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_d_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        toolbar_d_logo.setText(toolbarTitle);
    }


    /**
     * Loads the custom fields for level_two_id into allItems. allList, extraFieldsids and allItems
     * are replaced before the request, so fields from an earlier level do not carry over. The
     * loader is shown only when call_from is "level_2", but any response that passes the check
     * below hides it.
     */
    private void showExtraFields(String level_two_id, String call_from) {
        allList = new ArrayList<>();

        extraFieldsids = new ArrayList<>();

        allItems = new ArrayList<>();
        if(call_from.equalsIgnoreCase("level_2")) {
            loaderView.setVisibility(View.VISIBLE);
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("level_two_id",(level_two_id));

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).g(PortalApi.class);

        call = apiService.getCustomFields(parameters);
        parameters.toString();

        call.V(new d_2<n_2>() {

            @Override
            public void a(b_2<n_2> apiCall, l_2<n_2> response) {

                if (response.g()) {

                    try {
                        // Hidden before parsing, so it is hidden even when the body turns out to
                        // be unusable.
                        loaderView.setVisibility(View.GONE);


                            JSONObject jsonObject =new JSONObject( response.a().G());
                            jsonObject.toString();
                            int success=jsonObject.getInt("success");

                            if(success==1) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                if (jsonArray.length() > 0) {

                                    for (int index = 0; index < jsonArray.length(); ++index) {
                                        JSONObject userDetail = jsonArray.getJSONObject(index);



                                        // Every key read here is required; a missing one throws
                                        // JSONException, stops the loop, and skips the adapter
                                        // rebinding. The id is read as an int and stored as a
                                        // string.
                                        Contact formData = new Contact(String.valueOf(userDetail.getInt("id")), userDetail.getString("field_name"), userDetail.getString("type"),
                                                userDetail.getString("is_required"), userDetail.getString("title_english"), userDetail.getString("title_urdu"),
                                                userDetail.getString("level_two_id"), userDetail.getString("values"));
                                        NewComplaintActivity.getAllItems(NewComplaintActivity.this).add(formData);
                                        // Only fields whose is_required is "1" are recorded in
                                        // extraFieldsids, by id.
                                        if(userDetail.getString("is_required").equalsIgnoreCase("1")){
                                            extraFieldsids.add(String.valueOf(userDetail.getInt("id")));
                                        }

                                    }
                                }



                                NewComplaintActivity.setExtraFieldsAdapter(NewComplaintActivity.this,
                                        new ExtraFieldsAdapter(NewComplaintActivity.this, NewComplaintActivity.getAllItems(NewComplaintActivity.this)));

                                extra_fields_list.setAdapter(NewComplaintActivity.getExtraFieldsAdapter(NewComplaintActivity.this));

                                // Returning here skips the rebinding below, which runs only when
                                // the response fails the check or success is not 1.
                                return;

                            }


                    } catch (JSONException err) {

                        err.printStackTrace();
                        return;
                    } catch (IOException err) {

                        err.printStackTrace();
                        return;
                    }


                } else {
                    Utils.showToast(NewComplaintActivity.this,"Could not load extra fields");

                }
                // The adapter is rebuilt from allItems, which was emptied at the start, so the
                // list shows no extra fields. Errors here are ignored.
                try {

                NewComplaintActivity.setExtraFieldsAdapter(NewComplaintActivity.this,
                        new ExtraFieldsAdapter(NewComplaintActivity.this, NewComplaintActivity.getAllItems(NewComplaintActivity.this)));

                extra_fields_list.setAdapter(NewComplaintActivity.getExtraFieldsAdapter(NewComplaintActivity.this));
                }
                catch (Exception err){

                }

            }

            // On failure the list and the loader are left as they are, and no message is shown.
            @Override
            public void b(b_2<n_2> apiCall, Throwable t) {

                t.toString();

            }
        });

    }








}
