// Stand-in for the WA SDK's common module: it tells the activity results of the SDK's own screens from the game's.
package com.wa.sdk.common;

import android.content.Intent;

public class WACommonProxy {

    // The request code of the page the user-center notice screen opens.
    public static final int REQUEST_CODE_NOTICE = 0x5A01;

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == REQUEST_CODE_NOTICE;
    }
}
