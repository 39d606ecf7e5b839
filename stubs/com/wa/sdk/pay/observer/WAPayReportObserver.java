// Stand-in for the WA SDK's observer of purchase reports.
package com.wa.sdk.pay.observer;

import com.wa.sdk.pay.model.WAPayReportBean;

public abstract class WAPayReportObserver {

    protected abstract void onReportError(WAPayReportBean data, boolean hasNetwork);

    protected abstract void onReportSuccess(WAPayReportBean data);
}
