/*
 * Bundles an app id, an app-side account id and a session as one parameter object; fields are
 * public and also have getters and setters, so either style reaches the same values.
 */
package com.normevo.sdk.data;

public class CheckSideAccountParams {
    public int app;
    public int appUserAccountId;
    public String session;

    public CheckSideAccountParams(int app, int appUserAccountId, String session) {
        this.app = app;
        this.appUserAccountId = appUserAccountId;
        this.session = session;
    }

    public int getApp() {
        return app;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public int getAppUserAccountId() {
        return appUserAccountId;
    }

    public void setAppUserAccountId(int appUserAccountId) {
        this.appUserAccountId = appUserAccountId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
