// Stand-in for the WA SDK's pay-server report answer.
package com.wa.sdk.pay.model;

import com.wa.sdk.common.model.WAResult;

public class WAPayReportResult extends WAResult {

    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
