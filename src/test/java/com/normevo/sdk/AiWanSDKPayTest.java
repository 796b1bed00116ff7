/*
 * Each test builds the game example, logs in through loggedIn, and then drives the SDK's screens
 * by hand, since Robolectric only records the activities that get started. follow, payWith and
 * closeResult move from one screen to the next and carry results back, and answer reads what the
 * game was told last. The pay tests fetch the payment page's HTML over HTTP with link and hand its
 * link to the page's WebViewClient; the paid case marks the order paid in the server seed while
 * the page polls. The two contact tests undo their seed edits in finally blocks, because the
 * server serves the whole class.
 */
package com.normevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevo.box.start.GameExample;
import com.normevo.box.start.StartProgram;
import com.normevo.funbox.R;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.extend.AwSDKExtend;
import com.normevo.sdk.floatview.AVCallFloatView;
import com.normevo.sdk.floatview.FloatWindowManager;
import com.normevo.sdk.view.dialog.CustomerServiceActivity;
import com.normevo.sdk.view.pay2.payment.WebPayActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SDK's pay and service side as a game uses it: the game example (GameExample) logs in, then pays an order or
 * recharges KW coins through the SDK's order screens, against the server stand-in (whose gateways never pay), and
 * shows the float button, whose service button lists the game's customer service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiWanSDKPayTest {

    @BeforeClass
    public static void startServer() {
        StartProgram.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartProgram.stopServer();
    }

    @Before
    public void freshProcess() {
        StartProgram.freshProcess();
        // Granted again before each test, because every Robolectric test starts with a new
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void orderLeftUnpaidOnTheWechatPageEndsInTheGamesFailure() throws Exception {
        GameExample game = loggedIn();
        game.pay.performClick();
        Activity order = StartProgram.follow(game);
        List<String> shown = StartProgram.texts(StartProgram.dialog().getWindow().getDecorView());
        // The order dialog must show the product, one usable coupon, the balance row and 30.00 to
        // pay.
        assertTrue(shown.toString(), shown.containsAll(List.of("商品:月卡", "可用1张", "平台币", "30.00")));

        // payWith clicks the button with that label and returns the gateway's payment page, built
        // from the intent the order screen started.
        WebPayActivity page = payWith(order, "微信");
        String link = link(page);
        // The page's HTML carries an app-scheme pay link, not a web address.
        assertTrue(link, link.startsWith("weixin://wap/pay?prepayid="));
        // Nothing loads in the WebView here, so the link is handed straight to the page's
        // WebViewClient, which answers by starting a view intent with it.
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, link);
        Intent wechat = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals(link, wechat.getDataString());

        StartProgram.settleUntil(page::isFinishing); // the polls of order/status: never paid
        // With no payment reported, the page finishes with a failure. The order screen shows it as
        // the timeout message, and the game gets failure code 1 with that same message.
        closeResult(order, page, "支付失败\n 获取结果超时");
        assertEquals("pay: failed 1,  获取结果超时", answer(game));
    }

    @Test
    public void orderThatTheTestMarksPaidEndsInTheGamesSuccess() throws Exception {
        GameExample game = loggedIn();
        game.pay.performClick();
        Activity order = StartProgram.follow(game);
        WebPayActivity page = payWith(order, "微信");
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, link(page));
        StartProgram.editServer(seed -> { // the billing service reports the payment
            for (JsonElement kept : seed.getAsJsonArray("orders")) {
                // Only the order whose number matches the page's is marked, so the page's next
                // status poll finds it paid.
                if (kept.getAsJsonObject().get("orderNo").getAsString().equals(page.mOrderNO)) kept.getAsJsonObject().addProperty("isPaid", 1);
            }
        });
        StartProgram.settleUntil(page::isFinishing);
        closeResult(order, page, "支付成功");
        // The game's success answer carries the same order number the page held.
        assertEquals("pay: paid " + page.mOrderNO, answer(game));
    }

    @Test
    public void alipayWithoutTheAlipayAppFails() {
        GameExample game = loggedIn();
        game.pay.performClick();
        Activity order = StartProgram.follow(game);
        // This button opens no page; the missing app is reported in a result dialog right after
        // settle.
        payButton("支付宝").performClick();
        StartProgram.settle();
        StartProgram.dialog().findViewById(R.id.bt_close).performClick();
        // The game gets failure code 2 with the message, and the order screen finishes itself.
        assertEquals("pay: failed 2, 没有安装支付宝", answer(game));
        assertTrue(order.isFinishing());
    }

    @Test
    public void rechargePaidWhollyFromTheBalanceNeedsNoGatewayAndGivesTheCoins() {
        GameExample game = loggedIn();
        game.recharge.performClick();
        StartProgram.follow(game);
        List<String> shown = StartProgram.texts(StartProgram.dialog().getWindow().getDecorView());
        // The recharge dialog shows 60 coins, no usable coupon, 6 that the balance can cover, and
        // 6.00 to pay.
        assertTrue(shown.toString(), shown.containsAll(List.of("数量:60", "可用0张", "可抵6", "6.00")));

        ViewGroup discounts = StartProgram.dialog().findViewById(R.id.simpleListView);
        discounts.getChildAt(discounts.getChildCount() - 1).performClick(); // the balance's switch
        StartProgram.settle();
        Dialog dialog = StartProgram.dialog();
        // With the balance covering all 6.00, the amount to pay drops to 0.00, and the zero-amount
        // submit button is the one pressed.
        assertEquals("0.00", ((TextView) dialog.findViewById(R.id.tv_pay_amount)).getText().toString());
        dialog.findViewById(R.id.btnSubmitZero).performClick();
        StartProgram.settle();
        assertEquals("支付成功", ((TextView) StartProgram.dialog().findViewById(R.id.tv_des)).getText().toString());
        StartProgram.dialog().findViewById(R.id.bt_close).performClick();
        assertTrue(answer(game), answer(game).startsWith("kwCoinRecharge: paid "));
        // Indexed by walletId, so this user's wallet ids must be below 4; editServer is used here
        // only to read the seed, not to change it.
        long[] wallets = new long[4];
        StartProgram.editServer(seed -> {
            for (JsonElement mine : seed.getAsJsonArray("walletUsers")) {
                JsonObject wallet = mine.getAsJsonObject();
                if (wallet.get("userId").getAsLong() == 1001) wallets[wallet.get("walletId").getAsInt()] = wallet.get("amount").getAsLong();
            }
        });
        assertEquals(60, wallets[1]); // the KW coins bought
        assertEquals(200, wallets[3]); // the balance left
    }

    @Test
    public void floatButtonsServiceButtonListsTheGamesContactsAndHandsThemToTheirApps() {
        GameExample game = loggedIn();
        game.showFloat.performClick();
        StartProgram.settle();
        // The FloatWindowManager singleton holds the float view once the game has asked for it.
        AVCallFloatView button = FloatWindowManager.getInstance().floatView;
        assertTrue(FloatWindowManager.getInstance().isShow());
        tap(button, button.mHotSpot); // the menu opens
        StartProgram.settle();
        // The service entry is tapped only after the menu has opened and settled, so it has a size
        // and a place on screen.
        tap(button, button.mService);
        Activity service = StartProgram.follow(game);
        StartProgram.settle();
        assertTrue(service instanceof CustomerServiceActivity);
        List<String> shown = StartProgram.texts(service.getWindow().getDecorView());
        // The contacts come from the served customerServices, each with its label, plus the dial
        // button for the phone.
        assertTrue(shown.toString(), shown.containsAll(List.of("客服QQ：800012345", "客服微信：funbox_kefu", "客服电话：4000001234", "拨打")));

        ListView list = service.findViewById(R.id.listView);
        Intent[] handed = new Intent[3];
        // Each row is clicked and the activity it starts is taken right away, so handed[i] belongs
        // to row i.
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, 0);
            handed[i] = shadowOf(service).getNextStartedActivity();
        }
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", handed[0].getDataString());
        // The second row launches an app by its package and puts the id on the clipboard, which is
        // checked next.
        assertEquals("com.tencent.mm", handed[1].getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("funbox_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The phone row only opens the dialer with the number filled in; it does not place a call.
        assertEquals(Intent.ACTION_DIAL, handed[2].getAction());
        assertEquals("tel:4000001234", handed[2].getDataString());

        game.hideFloat.performClick();
        assertFalse(FloatWindowManager.getInstance().isShow());
        // Finishing the service screen resumes the game, which is where the float could otherwise
        // come back.
        service.finish();
        StartProgram.settle();
        assertFalse(FloatWindowManager.getInstance().isShow()); // hidden by the game: the game's screens don't bring it back
    }

    @Test
    public void gameWithoutServiceContactsGetsAnEmptyList() {
        JsonArray[] contacts = new JsonArray[1];
        StartProgram.editServer(seed -> {
            // The original contacts are kept in a one-slot array so finally can put them back, and
            // the key then holds an empty array.
            contacts[0] = (JsonArray) seed.remove("customerServices");
            seed.add("customerServices", new JsonArray());
        });
        try {
            GameExample game = loggedIn();
            // Opens the service screen directly, without the float button.
            AwSDKExtend.startCustomService(game);
            Activity service = StartProgram.follow(game);
            StartProgram.settle();
            ListView list = service.findViewById(R.id.listView);
            // An empty contact array gives an adapter with no rows.
            assertEquals(0, list.getAdapter().getCount());
        } finally {
            StartProgram.editServer(seed -> seed.add("customerServices", contacts[0]));
        }
    }

    @Test
    public void contactOfATypeWithoutIconIsStillListed() {
        // An email contact for appId 1, of a type given no icon, is added to the served list.
        JsonObject email = new JsonObject();
        email.addProperty("appId", 1);
        email.addProperty("type", "email");
        email.addProperty("number", "kf@x.com");
        StartProgram.editServer(seed -> seed.getAsJsonArray("customerServices").add(email));
        try {
            GameExample game = loggedIn();
            AwSDKExtend.startCustomService(game);
            Activity service = StartProgram.follow(game);
            StartProgram.settle();
            List<String> shown = StartProgram.texts(service.getWindow().getDecorView());
            // Such a contact still gets a row, with a generic label around its number and a
            // generic contact button, next to the existing contacts.
            assertTrue(shown.toString(), shown.containsAll(List.of("客服QQ：800012345", "客服联系kf@x.com", "联系")));
        } finally {
            // The same JsonObject instance is removed, so the served list is back as it was.
            StartProgram.editServer(seed -> seed.getAsJsonArray("customerServices").remove(email));
        }
    }

    /** A tap (down and up in place) on the float button at the screen place of one of its parts. */
    private static void tap(AVCallFloatView button, View part) {
        // Taps one pixel inside the part's top-left corner, in screen coordinates. The events go
        // to the whole float button, so its own touch handling decides which part was hit.
        int[] at = new int[2];
        part.getLocationOnScreen(at);
        // A part with no width is not laid out, and a tap at its place would land on something
        // else.
        assertTrue(part.getWidth() > 0);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // Up comes 50 ms after down at the same point, so no movement is reported between them.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
    }

    /** The pay button of that label on the order dialog, clicked: the page of its gateway, started. */
    private static WebPayActivity payWith(Activity order, String label) {
        payButton(label).performClick();
        Intent[] page = new Intent[1];
        StartProgram.settleUntil(() -> {
            // Drains the order screen's queue of activities started for a result until the payment
            // page appears, dropping any other started screens. settleUntil repeats this while the
            // app keeps running.
            for (ShadowActivity.IntentForResult started; page[0] == null && (started = shadowOf(order).getNextStartedActivityForResult()) != null; ) {
                if (started.intent.getComponent().getClassName().equals(WebPayActivity.class.getName())) page[0] = started.intent;
            }
            return page[0] != null;
        });
        // Robolectric does not start the page itself, so it is built from that intent and taken
        // through setup.
        return (WebPayActivity) Robolectric.buildActivity(WebPayActivity.class, page[0]).setup().get();
    }

    private static View payButton(String label) {
        // Scans the rows of the pay-button list for the btn_pay whose text equals the label, and
        // throws an AssertionError naming the label when none does.
        ViewGroup buttons = StartProgram.dialog().findViewById(R.id.payButtonSimpleListView);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            TextView button = buttons.getChildAt(i).findViewById(R.id.btn_pay);
            if (button.getText().toString().equals(label)) return button;
        }
        throw new AssertionError("no " + label);
    }

    /** The link of the payment page that the page's WebView loads (this WebView renders nothing). */
    private static String link(WebPayActivity page) throws Exception {
        // Fetches the page's pay URL from the running server and takes the first href value, which
        // runs up to the next double quote.
        String html = new String(new URL(page.mPayUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, href.find());
        return href.group(1);
    }

    /** The page's result back to the order screen, whose result dialog shows that text and is closed. */
    private static void closeResult(Activity order, WebPayActivity page, String text) {
        // Robolectric does not pass results back, so the page's result code and intent are
        // delivered to the order screen under the page's own intent.
        shadowOf(order).receiveResult(page.getIntent(),
                shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        StartProgram.settle();
        Dialog result = StartProgram.dialog();
        assertEquals(text, ((TextView) result.findViewById(R.id.tv_des)).getText().toString());
        result.findViewById(R.id.bt_close).performClick();
    }

    /** A game whose player logged in by name as player01 and took the first sub-account. */
    private static GameExample loggedIn() {
        GameExample game = Robolectric.buildActivity(GameExample.class).setup().get();
        // Login waits until the SDK's start info has arrived.
        StartProgram.settleUntil(() -> AwUserManager.AW_START_INFO != null);
        game.login.performClick();
        Activity login = StartProgram.follow(game);
        // If the login dialog opens in another mode, the name-login switch brings up the user and
        // password fields.
        if (StartProgram.dialog().findViewById(R.id.edUserName) == null) {
            StartProgram.dialog().findViewById(R.id.tv_name_login).performClick();
        }
        Dialog dialog = StartProgram.dialog();
        ((TextView) dialog.findViewById(R.id.edUserName)).setText("player01");
        ((TextView) dialog.findViewById(R.id.edPassword)).setText("abc123");
        ((CheckBox) dialog.findViewById(R.id.cb_agree_policy)).setChecked(true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // The login is done once the login screen starts its next screen, the sub-account list
        // that is followed here.
        StartProgram.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity accounts = StartProgram.follow(login);
        ListView list = accounts.findViewById(R.id.listView);
        // Waits for the adapter to be set before clicking the first row.
        StartProgram.settleUntil(() -> list.getAdapter() != null);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The helper returns only once the SDK reports the player logged in.
        StartProgram.settleUntil(AiWanSDK::isLogin);
        return game;
    }

    /** The game's last answer. */
    private static String answer(GameExample game) {
        // Throws IndexOutOfBoundsException when the game has not received an answer yet.
        return game.answers.get(game.answers.size() - 1);
    }
}
