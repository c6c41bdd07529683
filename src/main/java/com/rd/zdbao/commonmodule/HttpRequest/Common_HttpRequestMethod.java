/*
 * Lists the two request verbs a caller can choose: POST or GET.
 */
package com.rd.zdbao.commonmodule.HttpRequest;

public enum Common_HttpRequestMethod {
    POST,
    GET
}
