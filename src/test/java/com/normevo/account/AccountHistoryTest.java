/*
 * Checks on Robolectric that an account saved in the history for the app's own package is read
 * back by queryAllHistory as the only entry, with its user name, user id and session intact.
 */
package com.normevo.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountHistoryTest {

    @Test
    public void savedAccountIsListedForItsPackage() {
        Context context = RuntimeEnvironment.getApplication();
        AccountHistoryBean bean = new AccountHistoryBean();
        bean.userName = "player1";
        bean.secretCode = "s3";
        bean.accountType = "2";
        bean.lastUpdate = 42L;
        bean.appLabel = "box";
        bean.userId = 7L;
        bean.userSession = "sess";
        // Saved and queried under the same package name, so the query is expected to find this
        // entry alone.
        AccountHistory.saveHistory(context, bean, context.getPackageName());

        List<AccountHistoryBean> all = AccountHistory.queryAllHistory(context, context.getPackageName());
        assertEquals(1, all.size());
        assertEquals("player1", all.get(0).getUserName());
        assertEquals(7L, all.get(0).getUserId());
        assertEquals("sess", all.get(0).getUserSession());
    }
}
