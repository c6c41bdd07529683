/*
 * Stand-in for com.chenenyu.router's @Interceptor (the router library is not served): the name
 * under which an InterceptorTable registers a RouteInterceptor.
 */
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Interceptor {
    String value();
}
