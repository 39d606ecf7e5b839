// SKELETON
package com.wa.sdk.cmp;

import androidx.fragment.app.FragmentActivity;

public class WACmpProxy {

    public static void showConsentPreferences(FragmentActivity activity) {
    }
}
