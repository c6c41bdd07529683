/*
 * Part of the stand-in for the platform's API server (stubs/server): one request as a handler
 * sees it: its path, its parameters (query and form body) and the session's signed-in user.
 */
package server;

import java.util.Map;
import java.util.UUID;

public final class Request {
    public final String host;
    public final String path;
    public final Map<String, String> params;
    final Store.Session session;
    /** The id of a session made by signIn, sent to the app as its cookie. */
    String newSessionId;
    private final Store store;

    Request(String host, String path, Map<String, String> params, Store.Session session, Store store) {
        this.host = host;
        this.path = path;
        this.params = params;
        this.session = session;
        this.store = store;
    }

    /** A parameter, or "" when the app sent none. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The signed-in user of this session, or null. */
    public Store.User user() {
        return session.mobile == null ? null : store.users.get(session.mobile);
    }

    /** Signs the session in (mobile) or out (null); a new session gets its cookie with this answer. */
    public void signIn(String mobile) {
        session.mobile = mobile;
        if (mobile != null && !store.sessions.containsValue(session)) {
            newSessionId = UUID.randomUUID().toString();
            store.sessions.put(newSessionId, session);
        }
    }
}
