/*
 * Keeps an in-memory list of saved login accounts and writes every add and remove through to
 * AccountHistory, the persistent history kept per package name. init() fills the list from the
 * current package's history. When running outside the box with the box installed, it first copies
 * the box package's history into the current package. storeKwAccount and removeAccount change the
 * list, then update the current package's history, and under that same condition the box package's
 * as well. Inside this class, access to mKwAccounts holds mObject, and the type queries return new
 * lists sorted newest first.
 */
package com.normevo.sdk.data;

import android.app.Application;
import android.content.Context;

import com.normevo.account.AccountHistory;
import com.normevo.account.AccountHistoryBean;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.BoxUtils;
import com.normevo.sdk.tools.StrUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountStore {

    /**
     * Holds accounts in the order cache() received them, with each storeKwAccount call putting its
     * account at index 0; guarded by mObject.
     */
    public List<KwAccount> mKwAccounts = new ArrayList<>();
    /**
     * Lock object for every change to and query of mKwAccounts made inside this class.
     */
    public final Object mObject = new Object();
    public static AccountStore mInstance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static AccountStore getInstance() {
        if (mInstance == null) {
            mInstance = new AccountStore();
        }
        return mInstance;
    }

    /**
     * Callers hold mObject. Copies accounts whose accountType equals type into a new list and
     * sorts it with KwAccount.compareTo, newest first. For example, type "1" accounts with
     * lastUpdate 100 and 300, plus a type "2" account at 200, give [300, 100]. Returns null only
     * when mKwAccounts is null. type must be non-null because it is the receiver of equals.
     */
    private List<KwAccount> filter(String type) {
        if (mKwAccounts != null) {
            List<KwAccount> result = new ArrayList<>();
            for (KwAccount account : mKwAccounts) {
                if (type.equals(account.accountType)) {
                    result.add(account);
                }
            }
            Collections.sort(result);
            return result;
        }
        return null;
    }

    public List<KwAccount> getPhoneAccount() {
        synchronized (mObject) {
            return filter(KwAccount.TYPE_PHONE);
        }
    }

    public List<KwAccount> getNameAccount() {
        synchronized (mObject) {
            return filter(KwAccount.TYPE_NAME);
        }
    }

    /**
     * Returns the shared list itself rather than a copy, so the lock covers only fetching the
     * reference; later iteration sees changes made by other calls.
     */
    public List<KwAccount> getAccount() {
        synchronized (mObject) {
            return mKwAccounts;
        }
    }

    /**
     * Must run before the getters can return anything from history. All three branches end by
     * loading the current package's history into the cache. Only the outside-the-box,
     * box-installed branch copies the box package's entries in first, so accounts saved there also
     * appear here.
     */
    public void init() {
        Context context = AppContext.INSTANCE;
        String currentPkgName = context.getPackageName();
        String boxPkgName = BoxUtils.getBoxPackageName();
        if (SDKData.inBox) {
            queryAndCache(context, currentPkgName);
        } else {
            if (BoxUtils.isInstallBox(context)) {
                // Each box entry is saved under the current package name before queryAndCache
                // runs, so the load that follows already includes them.
                List<AccountHistoryBean> boxAccounts = AccountHistory.queryAllHistory(context, boxPkgName);
                for (AccountHistoryBean account : boxAccounts) {
                    AccountHistory.saveHistory(context, account, currentPkgName);
                }
                queryAndCache(context, currentPkgName);
            } else {
                queryAndCache(context, currentPkgName);
            }
        }
    }

    private void queryAndCache(Context context, String pkgName) {
        List<AccountHistoryBean> result = AccountHistory.queryAllHistory(context, pkgName);
        cache(result);
    }

    /**
     * Clearing first means a repeated init replaces the list instead of appending duplicates. Each
     * history bean is converted, so KwAccount equality and ordering apply to cached entries.
     */
    private void cache(List<AccountHistoryBean> accounts) {
        synchronized (mObject) {
            mKwAccounts.clear();
            for (AccountHistoryBean account : accounts) {
                mKwAccounts.add(KwAccount.convert(account));
            }
        }
    }

    /**
     * Removing an equal entry first (same userName and accountType) and then inserting at index 0
     * keeps one copy of each account, with the latest stored one at the front. The history writes
     * run after the lock is released.
     */
    public void storeKwAccount(KwAccount account) {
        synchronized (mObject) {
            if (mKwAccounts == null) {
                mKwAccounts = new ArrayList<>();
            } else {
                // remove重复的账号
                mKwAccounts.remove(account);
            }
            // Index 0 makes the newest stored account the first element that getAccount returns.
            mKwAccounts.add(0, account);
        }
        // 同时保存到历史记录中
        Application context = AppContext.INSTANCE;
        String currentPackageName = context.getPackageName();
        AccountHistory.saveHistory(context, account, currentPackageName);
        // Mirrors the save into the box package's history only when this app runs outside the box
        // and the box is installed, the same condition init uses to import from it.
        if (!SDKData.inBox && BoxUtils.isInstallBox(context)) {
            AccountHistory.saveHistory(context, account, BoxUtils.getBoxPackageName());
        }
    }

    /**
     * The in-memory removal matches on userName plus accountType through equals, while both
     * history deletions pass only getUserName().
     */
    public void removeAccount(KwAccount account) {
        synchronized (mObject) {
            if (mKwAccounts != null) {
                mKwAccounts.remove(account);
            }
        }
        Application context = AppContext.INSTANCE;
        String currentPackageName = context.getPackageName();
        // 从历史记录中删除
        AccountHistory.deleteHistory(context, account.getUserName(), currentPackageName);
        if (!SDKData.inBox && BoxUtils.isInstallBox(context)) {
            AccountHistory.deleteHistory(context, account.getUserName(), BoxUtils.getBoxPackageName());
        }
    }

    /**
     * 一个账号的实体, 采用convert() 传入 AccountHistoryBean,复制需要的属性
     */
    public static class KwAccount extends AccountHistoryBean implements Comparable<KwAccount> {
        /**
         * Codes stored in accountType; the filter queries compare against them with equals.
         */
        public static final String TYPE_PHONE = "1";
        public static final String TYPE_NAME = "2";

        public KwAccount() {
        }

        /**
         * Copies seven fields from a history bean into a new KwAccount, so beans read from
         * AccountHistory gain this class's equals, hashCode and compareTo.
         */
        public static KwAccount convert(AccountHistoryBean bean) {
            KwAccount kwAccount = new KwAccount();
            kwAccount.userName = bean.userName;
            kwAccount.secretCode = bean.secretCode;
            kwAccount.accountType = bean.accountType;
            kwAccount.lastUpdate = bean.lastUpdate;
            kwAccount.appLabel = bean.appLabel;
            kwAccount.userSession = bean.userSession;
            kwAccount.userId = bean.userId;
            return kwAccount;
        }

        /**
         * Leaves secretCode unset. lastUpdate is the current time, so the new account sorts ahead
         * of older ones in the filtered lists.
         */
        public static KwAccount createPhoneLogin(
                String phoneNum, String appLabel, Long userId, String userSession) {
            KwAccount kwAccount = new KwAccount();
            kwAccount.accountType = TYPE_PHONE;
            kwAccount.userName = phoneNum;
            kwAccount.lastUpdate = System.currentTimeMillis();
            kwAccount.appLabel = appLabel;
            kwAccount.userId = userId;
            kwAccount.userSession = userSession;
            return kwAccount;
        }

        /**
         * Same as createPhoneLogin but for TYPE_NAME, and it also stores secretCode.
         */
        public static KwAccount createNameLogin(
                String username, String secretCode, String appLabel, Long userId, String userSession) {
            KwAccount kwAccount = new KwAccount();
            kwAccount.accountType = TYPE_NAME;
            kwAccount.userName = username;
            kwAccount.secretCode = secretCode;
            kwAccount.lastUpdate = System.currentTimeMillis();
            kwAccount.appLabel = appLabel;
            kwAccount.userId = userId;
            kwAccount.userSession = userSession;
            return kwAccount;
        }

        @Override
        public boolean equals(Object o) {
            // Two accounts are equal when their userName and accountType match under
            // StrUtils.equals. The exact class must match, so a plain AccountHistoryBean is never
            // equal to a KwAccount. List.remove relies on this.
            if (this == o) return true;
            if (o == null || KwAccount.class != o.getClass()) return false;

            KwAccount account = (KwAccount) o;

            return StrUtils.equals(userName, account.userName)
                    && StrUtils.equals(accountType, account.accountType);
        }

        @Override
        public int hashCode() {
            // When both key fields are non-null, returns the sum of their hashes, matching the
            // fields equals compares. Otherwise it falls back to the parent class's hashCode.
            return (userName != null && accountType != null) ?
                    (userName.hashCode() + accountType.hashCode()) :
                    super.hashCode();
        }

        @Override
        public String toString() {
            return "KwAccount{" +
                    "userName='" + userName + '\'' +
                    ", secretCode='" + secretCode + '\'' +
                    ", accountType='" + accountType + '\'' +
                    ", lastUpdate=" + lastUpdate +
                    ", appLabel='" + appLabel + '\'' +
                    ", userId=" + userId +
                    ", userSession='" + userSession + '\'' +
                    '}';
        }

        /**
         * Orders by lastUpdate descending. If this account has 200 and o has 100, o is not greater
         * and not equal, so the method returns -1 and this account sorts first. A null o also
         * returns -1.
         */
        @Override
        public int compareTo(KwAccount o) {
            if (o != null) {
                if (o.getLastUpdate() > getLastUpdate()) {
                    return 1;
                } else if (o.getLastUpdate() == getLastUpdate()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }
    }

}
