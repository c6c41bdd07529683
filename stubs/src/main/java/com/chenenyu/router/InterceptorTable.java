/*
 * Stand-in for com.chenenyu.router's InterceptorTable (the router library is not served): puts
 * each interceptor name with its RouteInterceptor class.
 */
package com.chenenyu.router;

import java.util.Map;

public interface InterceptorTable {
    void handle(Map<String, Class<? extends RouteInterceptor>> map);
}
