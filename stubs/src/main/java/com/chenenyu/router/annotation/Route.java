/*
 * Stand-in for com.chenenyu.router's @Route (the router library is not served): names the route
 * URLs of an activity and the interceptors attached to it. The project's route tables carry the
 * same information at run time, so this annotation is only read by people.
 */
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String[] value();

    String[] interceptors() default {};
}
