package com.ralvorix.others;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import app.api.FileUtils;
import app.api.PrefKeys;

import com.ralvorix.fragments.CustomProgressDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers that the screens share: request codes, the tags that tell the list screens which list
 * they show, toasts, the device's addresses and the lists that ship with the app.
 */
public class Utils {

    public static final int codeFive = 5;
    public static final int codeTen = 10;
    public static final int codeEleven = 11;
    public static final int codeTwelve = 12;
    public static final int codeThirteen = 13;
    public static final int codeFourteen = 14;
    public static final int codeEighteen = 18;

    public static final String levelOneTag = "level_one";
    public static final String levelTwoTag = "level_two";
    public static final String contactReasonTag = "contact_reason";
    public static final String dropReasonTag = "drop_reason";
    public static final String dropDownValuesTag = "drop_down_values";
    public static final String categoriesTag = "categories";
    public static final String officersTag = "officers";
    public static final String countryTag = "country";
    public static final String countryPrefixTag = "country_prefix";
    public static final String suggestionProvinceTag = "suggestion_province";
    public static final String provinceTag = "province";
    public static final String districtTag = "district";
    public static final String tehsilTag = "tehsil";
    public static final String departmentsTag = "departments";
    public static final String faqsDepartmentsTag = "faqs_departments";
    public static final String nationalityTag = "nationality";
    public static final String qualificationTag = "qualification";
    public static final String professionTag = "profession";
    public static final String religionTag = "religion";
    public static final String networkTag = "network";
    public static final String titleListTag = "title_list";
    public static final String languageTag = "language";
    public static final String genderTag = "gender";
    public static final String disabilityTag = "disability";
    public static final String heightTag = "height";
    public static final String ageTag = "age";
    public static final String eyeColorTag = "eye_color";
    public static final String hairColorTag = "hair_color";
    /** The blood groups come as a plain title and id list, which FilterListActivity reads under this tag. */
    public static final String bloodGroupTag = titleListTag;
    /** The verification screen's operator list is the same list as networkTag's. */
    public static final String mobileNetworkTag = networkTag;

    /** The app_id that the alert calls send: the missing-child alerts are service 4, the id of
     * their tile on the home dashboard. */
    public static final String appVersion = "4";

    public static final int filterListRequestCode = 101;
    public static final int listRequestCode = 102;
    public static final int galleryRequestCode = 103;
    public static final int cameraRequestCode = 104;

    /** The authority of the app's FileProvider (manifest), through which the camera and the
     * recorder get the files they write. */
    public static final String providerAuthority = "com.ralvorix.citizensportal.fileprovider";

    /** The asset that holds the bundled countries, provinces, districts and tehsils. */
    private static final String extrasAsset = "extras.json";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends a session that the server no longer accepts: the "Session expired" dialog stays for the
     * given tenths of a second, then what login stored is cleared and the app starts over from its
     * launcher screen, which sends a logged-out user to login. It is declared to throw
     * JSONException, as MainDashboard's callers catch it; it throws nothing.
     */
    public static void runProgressAndLogout(int tenths, Activity activity, CustomProgressDialogFragment dialog)
            throws org.json.JSONException {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismissAllowingStateLoss();
            activity.getSharedPreferences(PrefKeys.userPref, Context.MODE_PRIVATE).edit().clear().commit();
            Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(start);
            activity.finish();
        }, tenths * 100L);
    }

    /**
     * The first address of this device that is not a loopback one, IPv4 or IPv6 as asked, or ""
     * when it has none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || (address instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    int zone = text.indexOf('%');
                    return zone < 0 ? text : text.substring(0, zone);
                }
            }
        } catch (Exception e) {
            // No readable interface: no address.
        }
        return "";
    }

    /** The hardware address of the named interface as "AA:BB:..", or "" when it has none. */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(interfaceName);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                if (text.length() > 0) {
                    text.append(':');
                }
                text.append(String.format("%02X", b));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The bundled lists as JSON text, or "" when the asset can't be read. */
    public static String readExtrasJson(Context context) {
        try (InputStream in = context.getAssets().open(extrasAsset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** Counts the view's text up from 0 to the given number over a second. */
    public static void animateTextCount(TextView view, int count) {
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> view.setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    /** Closes the soft keyboard that the given view of the activity has open. */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Puts the cursor in a field that holds an error and opens the keyboard for it. */
    public static void focusField(Activity activity, View field) {
        if (field.requestFocus()) {
            InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            input.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Scrolls a field that holds an error into view. */
    public static void highlightError(Activity activity, View field) {
        field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()));
    }

    /** The date given in one pattern written in another, or "" when it doesn't parse. */
    public static String reformatDate(String fromPattern, String toPattern, String date) {
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(new SimpleDateFormat(fromPattern, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** The day of the month of a date, such as "7", or "" when it doesn't parse. */
    public static String getDayOfMonth(String date, String pattern) {
        Calendar calendar = parseDate(date, pattern);
        return calendar == null ? "" : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The month of a date counted from 0 for January, or -1 when it doesn't parse. */
    public static int getMonthIndex(String date, String pattern) {
        Calendar calendar = parseDate(date, pattern);
        return calendar == null ? -1 : calendar.get(Calendar.MONTH);
    }

    /** The year of a date, such as "1990", or "" when it doesn't parse. */
    public static String getYear(String date, String pattern) {
        Calendar calendar = parseDate(date, pattern);
        return calendar == null ? "" : String.valueOf(calendar.get(Calendar.YEAR));
    }

    private static Calendar parseDate(String date, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A new empty file for a photo in the public DCIM folder, named from a prefix and the time. */
    public static File createImageFileInPublicDcim(String prefix, String suffix) throws IOException {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dcim.exists() && !dcim.mkdirs()) {
            throw new IOException("cannot create " + dcim);
        }
        return File.createTempFile(prefix + "_" + System.currentTimeMillis() + "_", suffix, dcim);
    }

    /** A new empty file for a photo in the app's own pictures folder, named from a prefix and the time. */
    public static File createImageFileInExternalDir(Activity activity, String prefix, String suffix) throws IOException {
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null || !pictures.exists() && !pictures.mkdirs()) {
            throw new IOException("cannot create " + pictures);
        }
        return File.createTempFile(prefix + "_" + System.currentTimeMillis() + "_", suffix, pictures);
    }

    /** The file path behind a picked file's URI: the file that FileUtils finds, else the URI's own path. */
    public static String getRealPathFromUriV3(Activity activity, Uri uri) {
        String path = FileUtils.getPathFromUri(activity, uri);
        return path != null ? path : uri.getPath();
    }

    /** A file's size in megabytes, rounded to a whole number; 0 for a file that isn't there. */
    public static double getFileSizeRoundedMb(File file) {
        return Math.round(file.length() / (1024.0 * 1024.0));
    }

    /** The text after the last dot of a file name, as written, or "" when it has none. */
    public static String getFileExtensionRaw(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** Moves the focus to a field the user has to look at again. */
    public static void highlightInvalidField(Activity activity, TextView field) {
        focusView(activity, field);
    }

    /** Brings the view into sight and gives it the focus. */
    public static void focusView(Activity activity, View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.getParent().requestChildFocus(view, view);
    }

    /** Whole days from the first date to the second. */
    public static int daysBetween(Date from, Date to) {
        return (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** The day of the week of the date ("Mon"), read with the given pattern. */
    public static String getDayOfWeekAbbreviation(String date, String pattern) {
        return reformatDate(pattern, "EEE", date);
    }

    /** The extension of a file name or path in lower case. */
    public static String getFileExtension(String path) {
        return getFileExtensionRaw(path).toLowerCase(Locale.ENGLISH);
    }

    /** The size of the file at the path in kilobytes. */
    public static long getFileSizeKb(String path) {
        return new File(path).length() / 1024;
    }

    /** A length in dp as pixels on this screen. */
    public static float dpToPx(int dp, Activity activity) {
        return dp * activity.getResources().getDisplayMetrics().density;
    }

    /** The MIME type that the file's extension names, or null when the extension is unknown. */
    public static String getMimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path));
    }

    /** The day of a date and time, such as "2024-11-06", which rows of the same day share. */
    public static String formatDate(String date, String pattern) {
        return reformatDate(pattern, "yyyy-MM-dd", date);
    }

    /** The months' abbreviations, indexed as Calendar.MONTH counts them (0 is January). */
    public static final String[] monthAbbreviations = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /** The month of a date as its abbreviation ("Nov"), or "" when it doesn't parse. */
    public static String getMonthAbbreviation(String date, String pattern) {
        return reformatDate(pattern, "MMM", date);
    }

    /**
     * The address that the geocoder finds at a location, as its line, locality, province and
     * country joined by commas, or the screens' "No Address found!" when it finds none.
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                return a.getAddressLine(0) + "," + a.getLocality() + "," + a.getAdminArea() + "," + a.getCountryName();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "No Address found!";
    }

    /** Lays out and redraws a view whose content or visibility has just changed. */
    public static void refreshView(Activity activity, View view) {
        view.requestLayout();
        view.invalidate();
    }

    /**
     * A blink that draws the eye to a view: it fades in over the given milliseconds and out again,
     * without end (the complaint list's "feedback due" mark).
     */
    public static Animation createFadeAnimation(int durationMillis) {
        Animation blink = new AlphaAnimation(0.0f, 1.0f);
        blink.setDuration(durationMillis);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        return blink;
    }

    /** The tag of the alert form's list of questions about the missing child. */
    public static final String missingChildTag = "missing_child";

    /**
     * Re-encodes a camera photo in place as a JPEG at quality 70, so that a full-size shot fits
     * the attachment size limit; a file that cannot be decoded is left as it is.
     */
    public static void processImageFile(String path) {
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The title of the entry with this id in one of the bundled lists ("countries", "tehsils"...),
     * as the splash screen stored them, or "" when it has none. */
    public static String getListTitle(Activity activity, android.content.SharedPreferences pref, String id, String list) {
        return findInList(pref, list, "id", id, "title");
    }

    /** The id of the entry with this title in one of the bundled lists, or "" when it has none. */
    public static String getListId(Activity activity, android.content.SharedPreferences pref, String title, String list) {
        return findInList(pref, list, "title", title, "id");
    }

    private static String findInList(android.content.SharedPreferences pref, String list,
                                     String key, String value, String wanted) {
        try {
            org.json.JSONArray items = new org.json.JSONObject(pref.getString(PrefKeys.userExtras, "{}")).getJSONArray(list);
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString(key).equalsIgnoreCase(value)) {
                    return items.getJSONObject(i).getString(wanted);
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
