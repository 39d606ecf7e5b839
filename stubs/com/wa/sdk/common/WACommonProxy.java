// SKELETON
package com.wa.sdk.common;

import android.content.Intent;

public class WACommonProxy {

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
