/*
 * Part of the stand-in for the platform's API server (stubs/server): a handler for one path.
 * It answers with ApiServer.ok(data) or ApiServer.fail(msg) (the envelope the app reads).
 */
package server;

import java.util.Map;

public interface Api {
    Map<String, Object> handle(Request request);
}
