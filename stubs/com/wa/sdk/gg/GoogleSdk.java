// Stand-in for the WA SDK's Google module: its log tag.
package com.wa.sdk.gg;

public class GoogleSdk {

    public static final String TAG = "WASdkGoogle";
}
