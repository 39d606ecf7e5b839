// Stand-in for the WA SDK's login result.
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

public class WALoginResult extends WAResult {

    private String platform;
    private String userId;
    private String token;
    private String platformUserId;
    private String platformToken;
    private boolean guestAccount;
    private boolean bindAccount;
    private boolean bindMobile;
    private boolean bindUser;
    private boolean firstLogin;
    private String deleteDate;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public String getPlatformToken() {
        return platformToken;
    }

    public void setPlatformToken(String platformToken) {
        this.platformToken = platformToken;
    }

    public boolean getIsGuestAccount() {
        return guestAccount;
    }

    public void setGuestAccount(boolean guestAccount) {
        this.guestAccount = guestAccount;
    }

    public boolean getIsBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(boolean bindAccount) {
        this.bindAccount = bindAccount;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public boolean isBindUser() {
        return bindUser;
    }

    public void setBindUser(boolean bindUser) {
        this.bindUser = bindUser;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getDeleteDate() {
        return deleteDate;
    }

    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }
}
