// Stand-in for the WA SDK's customer-service module: the language the SDK's pages use.
package com.wa.sdk.csc;

import com.wa.sdk.core.WASdkProperties;

public class WACscProxy {

    public static void setSDKLanguage(String language) {
        WASdkProperties.getInstance().setLanguage(language);
    }
}
