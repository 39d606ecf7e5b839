// Stand-in for the WA SDK's event tracking: track logs the event's name and values.
package com.wa.sdk.track.model;

import android.content.Context;

import com.wa.sdk.common.utils.LogUtil;

import java.util.Map;

public class WAEvent {

    private static final String TAG = "WAEvent";

    private final String name;
    private final Map<String, Object> values;

    WAEvent(String name, Map<String, Object> values) {
        this.name = name;
        this.values = values;
    }

    public void track(Context context) {
        LogUtil.d(TAG, name + " " + values);
    }

    public static class Builder {

        private String name;
        private Map<String, Object> values;

        public Builder setDefaultEventName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDefaultEventValues(Map<String, Object> values) {
            this.values = values;
            return this;
        }

        public WAEvent build() {
            return new WAEvent(name, values);
        }
    }
}
