package com.ralvorix.others;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import app.api.PrefKeys;

import com.ralvorix.fragments.CustomProgressDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Helpers that the screens share: request codes, the tags that tell the list screens which list
 * they show, toasts, the device's addresses and the lists that ship with the app.
 */
public class Utils {

    public static final int codeFive = 5;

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

    /** The asset that holds the bundled countries, provinces, districts and tehsils. */
    private static final String extrasAsset = "extras.json";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends a session that the server no longer accepts: the "Session expired" dialog stays for the
     * given tenths of a second, then what login stored is cleared and the app starts over from its
     * launcher screen, which sends a logged-out user to login.
     */
    public static void runProgressAndLogout(int tenths, Activity activity, CustomProgressDialogFragment dialog) {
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
}
