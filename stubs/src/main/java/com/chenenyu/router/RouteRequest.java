/*
 * Stand-in for com.chenenyu.router's RouteRequest (the router library is not served): one
 * request to open a route URL, with the caller's extras, intent flags and request code.
 */
package com.chenenyu.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class RouteRequest {
    private final Uri uri;
    private Bundle extras;
    private int flags;
    private int requestCode = -1;

    public RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** Adds the caller's extras (may be null). */
    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    /** Opens the target for a result when the context is an Activity. */
    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Opens the route; false when no table names it or an interceptor stopped it. */
    public boolean go(Context context) {
        return Router.open(context, this);
    }
}
