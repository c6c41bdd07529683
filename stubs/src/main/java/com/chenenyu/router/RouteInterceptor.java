/*
 * Stand-in for com.chenenyu.router's RouteInterceptor (the router library is not served): runs
 * before its target opens; returning true stops the route.
 */
package com.chenenyu.router;

import android.content.Context;

public interface RouteInterceptor {
    boolean intercept(Context context, RouteRequest routeRequest);
}
