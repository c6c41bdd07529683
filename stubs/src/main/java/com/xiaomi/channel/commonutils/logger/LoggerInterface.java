/*
 * Plain stand-in for the Xiaomi push SDK's logger hook (the SDK is not rebuilt): the interface an
 * app implements to receive the push SDK's log lines. The stand-in SDK writes no log lines.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
