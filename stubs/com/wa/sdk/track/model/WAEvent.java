// SKELETON
package com.wa.sdk.track.model;

import android.content.Context;

import java.util.Map;

public class WAEvent {

    public void track(Context context) {
    }

    public static class Builder {

        public Builder setDefaultEventName(String name) {
            return this;
        }

        public Builder setDefaultEventValues(Map<String, Object> values) {
            return this;
        }

        public WAEvent build() {
            return new WAEvent();
        }
    }
}
