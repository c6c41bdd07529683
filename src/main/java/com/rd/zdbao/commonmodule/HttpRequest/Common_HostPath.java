/*
 * Builds two base server URLs as scheme plus host plus slash, once at class initialization, so
 * reassigning a host field later doesn't change them.
 */
package com.rd.zdbao.commonmodule.HttpRequest;

public class Common_HostPath {
    private static String HTTP = "http://";

    public static String HOSTS = "apkinvest.lending.example";

    public static String PRIVATE_HOSTS = "fundapp.lending.example";

    public static String HTTP_HOST_PROJECT = HTTP + HOSTS + "/";
    public static String HTTP_PRIVATE_HOST_PROJECT = HTTP + PRIVATE_HOSTS + "/";
}
