// Stand-in for the WA SDK's account-manager callback.
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

public interface WAAccountCallback {

    void onBoundAccountChanged(boolean bound, WABindResult result);

    void onLoginAccountChanged(WALoginResult result);

    void onRealNameAuthChanged(WAResult result);
}
