// Stand-in for the WA SDK's register of purchase-report observers: every report's answer reaches each one.
package com.wa.sdk.pay.observer;

import com.wa.sdk.pay.model.WAPayReportBean;

import java.util.ArrayList;
import java.util.List;

public class WAPayReportObservable {

    private static final List<WAPayReportObserver> OBSERVERS = new ArrayList<>();

    public static void register(WAPayReportObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void notifyReportSuccess(WAPayReportBean data) {
        for (WAPayReportObserver observer : OBSERVERS) {
            observer.onReportSuccess(data);
        }
    }

    public static void notifyReportError(WAPayReportBean data, boolean hasNetwork) {
        for (WAPayReportObserver observer : OBSERVERS) {
            observer.onReportError(data, hasNetwork);
        }
    }
}
