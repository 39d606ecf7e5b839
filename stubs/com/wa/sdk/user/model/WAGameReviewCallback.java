// Stand-in for the WA SDK's game-review callback.
package com.wa.sdk.user.model;

public interface WAGameReviewCallback {

    void onReviewComplete();

    void onReject();

    void onOpenAiHelp();

    void onError(int errorCode, String errorMessage);
}
