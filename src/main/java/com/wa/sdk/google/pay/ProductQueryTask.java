/*
 * Timer task that decides whether the product query may be tried again: it sends -1 to the handler
 * once queryRetryCount exceeds 10, otherwise 1, and cancels its timer either way, so each timer
 * fires only once.
 */
package com.wa.sdk.google.pay;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

class ProductQueryTask extends TimerTask {
    @Override
    public void run() {
        // Strictly greater: a count of 10 still retries, while 11 gives up.
        if (manager.queryRetryCount > 10) {
            handler.sendEmptyMessage(-1);
            timer.cancel();
        } else {
            handler.sendEmptyMessage(1);
            timer.cancel();
        }
    }

    ProductQueryTask(GooglePayManager manager, Handler handler, Timer timer) {
        this.manager = manager;
        this.handler = handler;
        this.timer = timer;
    }

    final GooglePayManager manager;
    final Handler handler;
    final Timer timer;
}
