package com.ralvorix.citizensportal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;


import app.api.PrefKeys;

import com.ralvorix.others.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the server's stand-in (stubs/portal_server.py) on the port that ApiClient.BASE_URL names,
 * with its log in a file that the tests read, and lets the main looper run while the app waits
 * for it.
 */
public class StubServer {

    private final Process process;
    private final File log;
    private final int port = URI.create(ApiClient.BASE_URL).getPort();

    public StubServer() throws Exception {
        log = File.createTempFile("portal-stub", ".log");
        log.deleteOnExit();
        process = new ProcessBuilder("python3", "stubs/portal_server.py", String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start();
        long end = System.currentTimeMillis() + 10_000;
        // Its own line, not an open port, tells that this process serves: a port held by another
        // makes it stop instead.
        while (!log().contains("listening on port " + port)) {
            if (!process.isAlive() || System.currentTimeMillis() > end) {
                fail("the stand-in did not start: " + log());
            }
            Thread.sleep(50);
        }
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }

    public String log() throws IOException {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    /** The first group of the last match of the pattern in the log, waiting for it to appear. */
    public String awaitLog(String regex) throws Exception {
        Pattern pattern = Pattern.compile(regex);
        String[] found = new String[1];
        await(() -> {
            try {
                Matcher m = pattern.matcher(log());
                while (m.find()) {
                    found[0] = m.group(1);
                }
                return found[0] != null;
            } catch (IOException e) {
                return false;
            }
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds, as the app's replies arrive on it. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Posts a JSON body to a path, as the app does, and gives back the parsed reply. */
    public JSONObject post(String path, JSONObject body) throws Exception {
        return post(new Request.Builder(), path, body);
    }

    private static JSONObject post(Request.Builder request, String path, JSONObject body) throws Exception {
        request.url(ApiClient.BASE_URL + path)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString()));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The stand-in's answer to a login, as LoginActivity sends it (each field Base64). */
    public JSONObject login(String loginType, String login, String password) throws Exception {
        JSONObject body = new JSONObject()
                .put("login", encode(login))
                .put("password", encode(password))
                .put("login_type", encode(loginType));
        return post("citizenportal/v3/citizen/login", body);
    }

    /** Whether the stand-in lets the citizen log in with this password. */
    public boolean acceptsLogin(String loginType, String login, String password) throws Exception {
        return login(loginType, login, password).getInt("success") == 1;
    }

    /**
     * Logs in through the stand-in and stores the session as LoginActivity does on success, for
     * the screens that a logged-in citizen reaches.
     */
    public void signIn(String loginType, String login, String password) throws Exception {
        JSONObject data = login(loginType, login, password).getJSONObject("data");
        JSONObject c = data.getJSONObject("citizen_data");
        String[] dob = c.getString("dob").split("-");
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PrefKeys.userPref, 0).edit()
                .putString(PrefKeys.token, data.getString("token"))
                .putInt(PrefKeys.citizenType, c.getInt("oversea"))
                .putString(PrefKeys.userDob, dob[2] + "-" + dob[1] + "-" + dob[0])
                .putString(PrefKeys.userDobDate, dob[2])
                .putString(PrefKeys.userDobMonth, dob[1])
                .putString(PrefKeys.userDobYear, dob[0])
                .putString(PrefKeys.userCountryResidency, c.getInt("oversea") == 0
                        ? "Pakistan" : c.getString("residence_country_title"))
                .putInt(PrefKeys.lowVision, c.getInt("visually_impaired"))
                .putInt(PrefKeys.disability, c.getInt("disabled"))
                .putBoolean(PrefKeys.isLogin, true);
        String[][] keys = {
                {PrefKeys.userId, "id"}, {PrefKeys.userFullName, "full_name"},
                {PrefKeys.userName, "username"}, {PrefKeys.userGender, "gender"},
                {PrefKeys.userUrduName, "urdu_name"}, {PrefKeys.userEmail, "email"},
                {PrefKeys.userCountryResidencyId, "residence_country_id"},
                {PrefKeys.userNationality, "nationality"}, {PrefKeys.userMobile, "mobile"},
                {PrefKeys.userCnic, "cnic"}, {PrefKeys.userPassportNo, "passport_no"},
                {PrefKeys.userProvince, "province_title"}, {PrefKeys.userProvinceId, "province_id"},
                {PrefKeys.userDistrict, "district_title"}, {PrefKeys.userDistrictName, "district_title"},
                {PrefKeys.userDistrictId, "district_id"}, {PrefKeys.userTehsil, "tehsil_title"},
                {PrefKeys.userTehsilId, "tehsil_id"}, {PrefKeys.userCnicVerified, "cnic_verified"},
                {PrefKeys.userAddress, "mailing_address"}, {PrefKeys.userRemarks, "remarks"},
                {PrefKeys.landline, "landline"}, {PrefKeys.professionId, "profession_id"},
                {PrefKeys.profession, "profession"}, {PrefKeys.qualificationId, "qualification_id"},
                {PrefKeys.qualification, "qualification"}, {PrefKeys.religionId, "religion_id"},
                {PrefKeys.religion, "religion_title"}, {PrefKeys.userPhoto, "photo_url"}};
        for (String[] key : keys) {
            editor.putString(key[0], c.getString(key[1]));
        }
        editor.commit();
    }

    /** Posts a JSON body with the session that signIn stored, as the app's authorized calls do. */
    public JSONObject postSignedIn(String path, JSONObject body) throws Exception {
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PrefKeys.userPref, 0).getString(PrefKeys.token, "");
        return post(new Request.Builder().header("Authorization", "Bearer " + token), path, body);
    }

    private static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
