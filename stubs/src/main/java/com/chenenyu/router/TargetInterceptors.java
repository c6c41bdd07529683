/*
 * Stand-in for com.chenenyu.router's TargetInterceptors (the router library is not served): puts
 * each target activity class with the names of the interceptors that run before it opens.
 */
package com.chenenyu.router;

import java.util.Map;

public interface TargetInterceptors {
    void handle(Map<Class<?>, String[]> map);
}
