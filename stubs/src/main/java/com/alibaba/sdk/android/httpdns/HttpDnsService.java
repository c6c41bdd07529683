/*
 * Plain stand-in for the Alibaba HttpDNS service (the SDK is not rebuilt): it resolves nothing.
 * getIpByHostAsync answers null (no resolved IP), so callers fall back to the host name.
 */
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {

    /** The IP resolved for host, or null when none is known; this stand-in never knows one. */
    String getIpByHostAsync(String host);
}
