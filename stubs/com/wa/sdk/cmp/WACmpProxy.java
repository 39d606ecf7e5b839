// Stand-in for the WA SDK's consent module: the consent-preferences screen, which keeps the choice on the device.
package com.wa.sdk.cmp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

public class WACmpProxy {

    private static final String CONSENT = "consent";

    public static void showConsentPreferences(FragmentActivity activity) {
        activity.runOnUiThread(() -> {
            SharedPreferences prefs = activity.getSharedPreferences("wa_sdk_cmp", Context.MODE_PRIVATE);
            String choice = !prefs.contains(CONSENT) ? "not chosen yet"
                    : prefs.getBoolean(CONSENT, false) ? "allowed" : "refused";
            new AlertDialog.Builder(activity)
                    .setTitle("Consent preferences")
                    .setMessage("Personalised ads and analytics: " + choice)
                    .setPositiveButton("Allow", (dialog, which) -> prefs.edit().putBoolean(CONSENT, true).apply())
                    .setNegativeButton("Refuse", (dialog, which) -> prefs.edit().putBoolean(CONSENT, false).apply())
                    .setCancelable(false)
                    .show();
        });
    }
}
