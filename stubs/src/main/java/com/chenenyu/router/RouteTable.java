/*
 * Stand-in for com.chenenyu.router's RouteTable (the router library is not served): a module's
 * table puts each route URL (scheme://host/path, no query) with the activity class it opens.
 */
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> map);
}
