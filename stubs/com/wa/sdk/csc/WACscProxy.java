// SKELETON
package com.wa.sdk.csc;

public class WACscProxy {

    public static void setSDKLanguage(String language) {
    }
}
