package com.ralvorix.others;

import android.content.Context;

import androidx.core.content.ContextCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for app.api.PortalApi. BASE_URL is the one setting that says where
 * the server is; every other address of the server derives from it.
 */
public class ApiClient {

    public static final String BASE_URL = "http://localhost:8089/";

    /** Where a new profile photo goes, as a multipart post. */
    public static final String updateProfileUrl = BASE_URL + "citizenportal/v3/citizen/update/profile-photo";

    /** Where information that an officer asked for is posted, with its attachments, as multipart. */
    public static final String citizenCommentUrl = BASE_URL + "citizenportal/v3/complaint/citizen-comment";
    /** Where a missing-child alert with its photo is posted, as multipart. */
    public static final String createIncidentUrl = BASE_URL + "mbalert/incident/create";

    /** Where information on someone's alert, with its photos, is posted, as multipart. */
    public static final String provideInformationUrl = BASE_URL + "mbalert/incident/put/provide-information";

    /** Where a report that an alert's child was found, with its photos, is posted, as multipart. */
    public static final String reportFoundUrl = BASE_URL + "mbalert/incident/put/report-found";

    /** Where a new complaint with attachments is posted, as multipart. */
    public static final String complaintRegisterUrl = BASE_URL + "citizenportal/v3/complaint/register";

    /** Where a new suggestion with attachments is posted, as multipart. */
    public static final String suggestionRegisterUrl = BASE_URL + "suggestions/v3/suggestion/register";

    private static Retrofit retrofit;

    /**
     * Bodies go out as JSON; replies are handed to the callbacks on the main thread. The client is
     * built once, so every request shares its connections and threads.
     */
    public static Retrofit getTrustedClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build();
        }
        return retrofit;
    }
}
