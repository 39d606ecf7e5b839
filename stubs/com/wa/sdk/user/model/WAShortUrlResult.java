// Stand-in for the WA SDK's user-center notice result.
package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

public class WAShortUrlResult extends WAResult {

    private String characterId;
    private String shortUrl;
    private String uid;

    public String getCharacterId() {
        return characterId;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
