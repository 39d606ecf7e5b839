// SKELETON
package com.android.billingclient.api;

public class ConsumeParams {
}
