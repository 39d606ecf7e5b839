/*
 * Starts the game's bridges in onCreate with this activity as their context, and offers each
 * activity result to WingPay before the framework.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: it hands itself to the bridges that the game's script calls.
 */
public class AppActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so each bridge gets an activity that has already been
        // created.
        WingSDK.getInstance().init(this);
        WingLogin.getInstance().init(this);
        WingPay.getInstance().init(this);
        WingGameReview.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // True means WingPay handled the result; the tests show that it claims the notice page's
        // request code and no other.
        if (WingPay.getInstance().onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
