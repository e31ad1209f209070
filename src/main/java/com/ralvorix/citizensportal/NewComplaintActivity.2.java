package com.ralvorix.citizensportal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.api.PortalApi;
import api.PrefKeys;
import app.api.UiMessages;
import app.model.Contact;
import app.model.Show;

import butterknife.BindView;
import com.ralvorix.fragments.CustomProgressDialogFragment;
import com.ralvorix.others.ApiClient;
import com.ralvorix.others.Utils;
import com.ralvorix.views.ConfirmDialogFragment;
import com.ralvorix.views.FontTextView;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import http.ApiResponseBody;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class NewComplaintActivity extends AppCompatActivity {

    @BindView(R.id.loaderView)
    LinearLayout loaderView;

    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;

    private SharedPreferences pref;
    /**
     * These stay empty until the user picks a level or category, and are then sent as-is in the
     * officer request.
     */
    private String level_one_id = "", level_two_id = "";
    private String cat_id = "";
    private List<Show> attachmentsList = new ArrayList<>();
    PortalApi apiService;
    ApiCall<ApiResponseBody> call;

    /**
     * Controls which residency fields getOfficerList sends; "1" is the default and sends only the
     * country.
     */
    private String show_country_box = "1";

    /**
     * This is sent as department_id in the officer request, with "0" until a department is chosen.
     */
    public String departmentId = "0";

    @BindView(R.id.txt_tehsil)
    FontTextView txt_tehsil;

    private ArrayList<Contact> allList = new ArrayList<>();


    /**
     * Copies the content behind a picked Uri into app-private storage, keeping the provider's
     * display name, and returns the destination path.
     */
    private String copyFileToInternalStorage(Uri uri, String newDirName, Context applicationContext) {
        Uri returnUri = uri;

        Cursor returnCursor = applicationContext.getContentResolver().query(returnUri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);


        /*
         * Get the column indexes of the data in the Cursor,
         *     * move to the first row in the Cursor and get the data.
         * */
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String displayName = returnCursor.getString(nameIndex);
        // Only the last path segment of the provider's display name is kept, so a name like
        // "a/b/c.pdf" is stored as "c.pdf".
        String name = displayName == null ? null : new File(displayName).getName();
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        File output;
        // An empty newDirName writes straight into getFilesDir().
        if (!newDirName.equals("")) {
            File dir = new File(applicationContext.getFilesDir() + "/" + newDirName);
            if (!dir.exists()) {
                // mkdir creates a single level under getFilesDir(), so newDirName must name one
                // directory, not a nested path.
                dir.mkdir();
            }
            output = new File(applicationContext.getFilesDir() + "/" + newDirName + "/" + name);
        } else {
            output = new File(applicationContext.getFilesDir() + "/" + name);
        }
        try {
            File outputDir = output.getParentFile();
            // getName() already strips directory parts from the display name, but a name such as
            // ".." survives it. For example, "files/docs/.." resolves to "files", which does not
            // start with "files/docs/", so it is rejected before anything is written.
            if (!output.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name");
            }
            InputStream inputStream = applicationContext.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(output);
            int read = 0;
            int bufferSize = 1024;
            final byte[] buffers = new byte[bufferSize];
            // read() returns -1 only at end of stream. Only `read` bytes are written because the
            // last chunk is usually shorter than the 1024-byte buffer.
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            e.getMessage();
        }

        return output.getPath();
    }


    private CaptureConfiguration createCaptureConfiguration() {
        PredefinedCaptureConfigurations.CaptureResolution resolution = getResolution();
        PredefinedCaptureConfigurations.CaptureQuality quality = getQuality();
        // Resolution and quality come from getResolution and getQuality.
        CaptureConfiguration configuration = new CaptureConfiguration(resolution, quality, -1, -1);

        return configuration;
    }

    // Static accessors used by the activity's callbacks
    static ArrayList<Contact> getAllList(NewComplaintActivity activity) {
        return activity.allList;
    }

    static List<Show> getAttachmentsList(NewComplaintActivity activity) {
        return activity.attachmentsList;
    }

    static String getCatId(NewComplaintActivity activity) {
        return activity.cat_id;
    }

    private View generate_add_file_layout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cat = inflater.inflate(R.layout.layout_cell_add_file, null);

        LinearLayout main_layout = cat.findViewById(R.id.layout_new_file_add);

        // Tapping the add-file cell opens the attachment chooser.
        main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View circle_view) {
                invokeOpenAttachmentBottomsheet(NewComplaintActivity.this);

            }
        });

        return cat;
    }

    private View generate_file_layout(Context context, Show show, String tag) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_file_attached, null);

        FrameLayout layout = view.findViewById(R.id.layout_file);

        ImageView view_fype = layout.findViewById(R.id.file_image_icon);
        /** set file type accordingly*/
        String extension = Utils.getFileExtension(show.getSubtitle());
        // Matching is case-sensitive, so "JPG" or "PDF" falls to the default icon. A null
        // extension would throw from the String switch.
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
                // Only image types load the file itself as a thumbnail. Every other known type
                // shows a fixed icon for its format.
                ImageLoader.with(context).load(show.getIconUri()).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case "docx":
            case "doc":
                ImageLoader.with(context).placeholder(R.drawable.doc).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "ppt":
                ImageLoader.with(context).placeholder(R.drawable.ppt).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "xlsx":
            case "xls":
                ImageLoader.with(context).placeholder(R.drawable.xls).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "zip":
                ImageLoader.with(context).placeholder(R.drawable.zip).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp3":
                ImageLoader.with(context).placeholder(R.drawable.mp3).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "pdf":
                ImageLoader.with(context).placeholder(R.drawable.pdf).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "wav":
                ImageLoader.with(context).placeholder(R.drawable.wav_icon).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case "mp4":
                ImageLoader.with(context).placeholder(R.drawable.mp4).into(view_fype);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            default:
                view_fype.setImageResource(R.drawable.file_placeholder);
                view_fype.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        FontTextView txt_file_name = layout.findViewById(R.id.file_name);
        txt_file_name.setText(show.getTitle());

        ImageView btn_remove = layout.findViewById(R.id.btn_file_remove);
        // The position is wrapped in a one-element String[] and read back in the click handler
        // below.
        btn_remove.setTag(new String[]{tag});
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = ((String[]) v.getTag())[0];

                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("Remove", "Remove attachment?", "remove_file", true);

                confirmDialogFragment.setOnYesClickListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                    @Override
                    public void onYesClick(String tag) {

                    }

                    @Override
                    public void onNoClick(String tag) {
                        // The tag holds the attachment's list position. parseInt yields a
                        // primitive int, so List.remove(int) removes by index rather than by
                        // value. A non-numeric tag throws NumberFormatException.
                        getAttachmentsList(NewComplaintActivity.this).remove(Integer.parseInt(key));
                        // Removing by index shifts later entries down one place. The views are
                        // refreshed so that every remove button's tag matches its new position
                        // before the next removal.
                        refreshAttachmentViews(NewComplaintActivity.this);
                    }
                });

                confirmDialogFragment.show(getSupportFragmentManager(), "remove_file");


            }
        });

        return view;
    }

    /**
     * Shows the loader, fetches departments for pID and opens the picker. Each of the four list
     * loaders below follows this same show, request, restore and launch sequence.
     */
    private void getDepartments(final String tag, final String pID) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("province_id", pID);

        // apiService and call are overwritten by each request, so the fields only refer to the
        // most recent one.
        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).getService(PortalApi.class);

        call = apiService.getDepartmentsDistrictwise(params);

        call.enqueue(new ApiCallback<ApiResponseBody>() {
            @Override
            public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response_call) {
                // The loader is restored before parsing, so a JSON or IO failure below cannot
                // leave the screen hidden.
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        // A missing or non-numeric "success" throws JSONException. That exception
                        // is only logged, so the user sees no message in that case.
                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            String s = array.toString();

                            // Every list request opens the same picker under Utils.codeFive. The
                            // "tag" extra is what tells the returned result apart, and "parent"
                            // carries the id the list was requested for.
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load deparments");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load deparments");

                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load deparments");
            }
        });

    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This avoids repeating the maker. For example, manufacturer "Maker" with model "Maker M1"
        // gives the model alone, while model "M1" gives "Maker" + " " + "M1". The startsWith check
        // is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private void getDistrictLists(final String tag, final String pID) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        // Districts are requested by province, using the same "province_id" key as departments.
        params.put("province_id", pID);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).getService(PortalApi.class);

        call = apiService.getDistricts(params);

        call.enqueue(new ApiCallback<ApiResponseBody>() {
            @Override
            public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load provinces");

                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load provinces");
            }
        });
    }

    private void getLevelOne(final String tag, final String pID, String pub_bank) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).getService(PortalApi.class);

        // "3" selects the suggestion endpoints instead of the general ones. getLevelTwo applies
        // the same rule.
        if (pub_bank.equalsIgnoreCase("3")) {
            // The level-one endpoints take no parameters; pID is only forwarded to the picker as
            // "parent".
            call = apiService.getSuggestionLevelOne();
        } else {
            call = apiService.getLevelOneGeneral();
        }

        call.enqueue(new ApiCallback<ApiResponseBody>() {
            @Override
            public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");
                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load level one");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load  level one");

                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load  level one");
            }
        });
    }

    private void getLevelTwo(final String tag, final String pID, String pub_bank) {
        loaderView.setVisibility(View.VISIBLE);
        mainContainer.setVisibility(View.GONE);

        Map<String, String> params = new LinkedHashMap<>();
        // The chosen level-one id is sent as pID, so level two can only be listed after level one
        // is picked.
        params.put("level_one_id", pID);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).getService(PortalApi.class);

        if (pub_bank.equalsIgnoreCase("3")) {
            call = apiService.getSuggestionLevelTwo(params);
        } else {
            call = apiService.getLevelTwoGeneral(params);
        }

        call.enqueue(new ApiCallback<ApiResponseBody>() {
            @Override
            public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response_call) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        int status = jsonObject.getInt("success");

                        if (status == 1) {

                            JSONArray array = jsonObject.getJSONArray("data");

                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", array.toString());
                            startActivityForResult(intent, Utils.codeFive);

                        } else {
                            Utils.showToast(NewComplaintActivity.this, "Could not load level two");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(NewComplaintActivity.this, "Could not load level two");

                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                mainContainer.setVisibility(View.VISIBLE);
                Utils.showToast(NewComplaintActivity.this, "Could not load level two");
            }
        });
    }

    /**
     * Fetches officers matching the chosen levels, category, department and residency, then opens
     * the picker with the result.
     */
    private void getOfficerList(final String tag, final String pID) {

        try {
            loaderView.setVisibility(View.VISIBLE);
            mainContainer.setVisibility(View.GONE);
        } catch (Exception e) {

        }

        Map<String, String> params = new LinkedHashMap<>();
        params.put("level_one_id", level_one_id);
        params.put("level_two_id", level_two_id);
        params.put("category_id", cat_id);
        // "0" sends the full stored residency location and "1" sends only the country. Any other
        // value sends no location fields at all.
        if (show_country_box.equals("0")) {
            // Missing preference values are sent as empty strings rather than omitted.
            params.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
            params.put("province_id", pref.getString(PrefKeys.userProvinceResidencyId, ""));
            params.put("district_id", pref.getString(PrefKeys.userCountryDistrictId, ""));
            // The tehsil id is added only when a tehsil is shown on screen, even though the id
            // itself comes from preferences.
            if (!txt_tehsil.getText().toString().equals("")) {
                params.put("tehsil_id", pref.getString(PrefKeys.userCountryTehsilId, ""));
            }
        } else if (show_country_box.equals("1")) {
            params.put("country_id", pref.getString(PrefKeys.userCountryResidencyId, ""));
        }

        params.put("citizen_id", pref.getString(PrefKeys.userId, ""));
        params.put("department_id", departmentId);

        apiService = ApiClient.getTrustedClient(NewComplaintActivity.this).getService(PortalApi.class);

        // The stored token is sent under the Bearer scheme.
        call = apiService.getTargetOfficerList(params, "Bearer " + pref.getString(PrefKeys.token, ""));

        call.enqueue(new ApiCallback<ApiResponseBody>() {
            @Override
            public void onResponse(ApiCall<ApiResponseBody> call, ApiResponse<ApiResponseBody> response_call) {

                try {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                String msg = null;
                int status = 0;

                if (response_call.isSuccessful()) {

                    try {

                        JSONObject jsonObject = new JSONObject(response_call.body().string());

                        // Any response that carries "token_success" is treated as a session check
                        // and nothing else is read from it. A value of 0 starts the
                        // expired-session logout, and any other value silently ends handling.
                        if (jsonObject.has("token_success")) {

                            if (jsonObject.getInt("token_success") == 0) {

                                CustomProgressDialogFragment customProgressDialogFragment = CustomProgressDialogFragment.newInstance("Session expired...");
                                customProgressDialogFragment.show(NewComplaintActivity.this.getSupportFragmentManager(), "session");

                                Utils.runProgressAndLogout(20, NewComplaintActivity.this, customProgressDialogFragment);

                            }

                            return;

                        }

                        // This endpoint reports its outcome in "status", not "success" as the list
                        // endpoints do. Values other than 0 and 1 produce neither a list nor a
                        // message.
                        status = jsonObject.getInt("status");

                        if (status == 0) {
                            msg = "Unable to proceed request, try again";


                            Utils.showToast(getApplicationContext(), msg);
                        } else if (status == 1) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            Intent intent = new Intent(NewComplaintActivity.this, FilterListActivity.class);
                            intent.putExtra("tag", tag);
                            intent.putExtra("parent", pID);
                            intent.putExtra("object", jsonArray.toString());
                            startActivityForResult(intent, Utils.codeFive);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        msg = UiMessages.maintenanceMessage;
                        Utils.showToast(getApplicationContext(), msg);

                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = UiMessages.maintenanceMessage;
                        Utils.showToast(getApplicationContext(), msg);
                    }


                } else {
                    msg = UiMessages.technicalFaultError;
                    Utils.showToast(getApplicationContext(), msg);
                }
            }

            @Override
            public void onFailure(ApiCall<ApiResponseBody> call, Throwable t) {

                String s = t.toString();
                try {
                    loaderView.setVisibility(View.GONE);
                    mainContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                Utils.showToast(getApplicationContext(), "Could not load officers list, try again");
            }
        });
    }
}
