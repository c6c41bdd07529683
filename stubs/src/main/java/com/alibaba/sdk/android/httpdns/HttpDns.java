/*
 * Plain stand-in for the Alibaba HttpDNS entry point (the SDK is not rebuilt): getService hands
 * out one shared HttpDnsService that resolves nothing (every lookup answers null).
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static final HttpDnsService SERVICE = new HttpDnsService() {
        @Override
        public String getIpByHostAsync(String host) {
            return null;
        }
    };

    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountID) {
        return SERVICE;
    }
}
