/*
 * Stand-in for com.chenenyu.router's Router (the router library is not served). The app adds its
 * generated tables at start; build(url).go(context) then opens the activity that the route
 * tables name for the URL's scheme://host/path, after the interceptors that the target
 * interceptor tables attach to that class. The URL's ?key=value query parts are handed on as
 * string extras beside the caller's Bundle.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final String TAG = "Router";
    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static final Map<String, Class<? extends RouteInterceptor>> interceptors = new HashMap<>();
    private static final Map<Class<?>, String[]> targetInterceptors = new HashMap<>();

    private Router() {
    }

    public static void handleRouteTable(RouteTable table) {
        table.handle(routes);
    }

    public static void handleInterceptorTable(InterceptorTable table) {
        table.handle(interceptors);
    }

    public static void handleTargetInterceptors(TargetInterceptors table) {
        table.handle(targetInterceptors);
    }

    public static RouteRequest build(String url) {
        return new RouteRequest(Uri.parse(url));
    }

    /** The activity class that a route URL opens, or null. */
    public static Class<?> getTarget(String url) {
        int query = url.indexOf('?');
        return routes.get(query < 0 ? url : url.substring(0, query));
    }

    static boolean open(Context context, RouteRequest request) {
        String url = request.getUri().toString();
        Class<?> target = getTarget(url);
        if (target == null) {
            Log.w(TAG, "no route for " + url);
            return false;
        }
        String[] names = targetInterceptors.get(target);
        if (names != null) {
            for (String name : names) {
                Class<? extends RouteInterceptor> type = interceptors.get(name);
                if (type == null) {
                    continue;
                }
                try {
                    if (type.newInstance().intercept(context, request)) {
                        return false;
                    }
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IllegalStateException("interceptor " + type, e);
                }
            }
        }
        Intent intent = new Intent(context, target);
        if (request.getExtras() != null) {
            intent.putExtras(request.getExtras());
        }
        Uri uri = request.getUri();
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        intent.addFlags(request.getFlags());
        if (context instanceof Activity) {
            if (request.getRequestCode() >= 0) {
                ((Activity) context).startActivityForResult(intent, request.getRequestCode());
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
