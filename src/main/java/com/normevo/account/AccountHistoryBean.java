/*
 * Plain holder for one saved account: callers assign the public fields directly and read them back
 * through getters that return them unchanged, with no checks or conversion.
 */
package com.normevo.account;

/**
 * One row of the account history table (see Constants.AccountEntry).
 */
public class AccountHistoryBean {

    public String userName;
    public String secretCode;
    // "1" phone, "2" name
    public String accountType;
    public long lastUpdate;
    public String appLabel;
    /**
     * Primitive long, so a row whose user id was never set reads as 0, not null.
     */
    public long userId;
    public String userSession;

    public String getUserName() {
        return userName;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserSession() {
        return userSession;
    }
}
