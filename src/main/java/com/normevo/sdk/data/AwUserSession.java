package com.normevo.sdk.data;

/**
 * The session and user id returned by a login; sent as the "session" and "user" headers.
 */
public class AwUserSession {
    public long id;
    public String session;

    public AwUserSession() {
    }

    public AwUserSession(long id, String session) {
        this.id = id;
        this.session = session;
    }

    public long getId() {
        return id;
    }

    public String getSession() {
        return session;
    }

    @Override
    public String toString() {
        return "AwUserSession{id=" + id + "}";
    }
}
