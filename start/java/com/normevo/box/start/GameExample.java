package com.normevo.box.start;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.normevo.sdk.AiWanAccountInfo;
import com.normevo.sdk.AiWanLoginListener;
import com.normevo.sdk.AiWanMessageListener;
import com.normevo.sdk.AiWanPayInfo;
import com.normevo.sdk.AiWanPayListener;
import com.normevo.sdk.AiWanRechargeInfo;
import com.normevo.sdk.AiWanRoleInfo;
import com.normevo.sdk.AiWanSDK;
import com.normevo.sdk.AiWanStatesListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's part, for the SDK (com.normevo.sdk), which a game loads and calls; no game is served. Like a game, it
 * inits the SDK in onCreate and calls the SDK's public calls from its buttons: login (then the role report and the
 * anti-addiction query), the user centre, real name, a purchase (pay) and a KW coin recharge, the float button
 * shown and hidden, logout, and exit when the player quits. What each call
 * answered is kept in answers. StartProgram.game() runs it (README).
 */
public class GameExample extends Activity {

    /** What the SDK's calls answered, in order. */
    public final List<String> answers = new ArrayList<>();
    public Button login;
    public Button userCenter;
    public Button realName;
    public Button pay;
    public Button recharge;
    public Button showFloat;
    public Button hideFloat;
    public Button logout;
    public Button quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AiWanSDK.init(this);
        answers.add("init: appId " + AiWanSDK.getAppId(this) + ", appKey " + AiWanSDK.getAppKey(this)
                + ", sdk " + AiWanSDK.getSDKVersionName(this) + " (" + AiWanSDK.getSDKVersionCode(this) + ")"
                + ", debug " + AiWanSDK.isDebug() + ", logged in " + AiWanSDK.isLogin());
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        login = button(screen, "登录");
        userCenter = button(screen, "用户中心");
        realName = button(screen, "实名认证");
        pay = button(screen, "购买月卡");
        recharge = button(screen, "充值KW币");
        showFloat = button(screen, "显示浮标");
        hideFloat = button(screen, "隐藏浮标");
        logout = button(screen, "退出登录");
        quit = button(screen, "退出游戏");
        setContentView(screen);

        login.setOnClickListener(v -> AiWanSDK.login(this, new AiWanLoginListener() {
            @Override
            public void onLoginSuccess(AiWanAccountInfo accountInfo) {
                answers.add("login: " + accountInfo + ", logged in " + AiWanSDK.isLogin()
                        + ", user " + AiWanSDK.getUserInfo());
                AiWanSDK.submitRoleInfo(GameExample.this, new AiWanRoleInfo(
                        "1001", "青云剑客", "12", "1", "300", "1", "一区 青云", "天剑门"), reply("submitRoleInfo"));
                AiWanSDK.antiAddictionQuery(GameExample.this, new AiWanStatesListener() {
                    @Override
                    public void onSuccess(int identityVerified) {
                        answers.add("antiAddictionQuery: identityVerified " + identityVerified);
                    }

                    @Override
                    public void onFail(String msg) {
                        answers.add("antiAddictionQuery: failed, " + msg);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                answers.add("login: failed, " + msg);
            }
        }));
        userCenter.setOnClickListener(v -> AiWanSDK.goUserCenter(this));
        realName.setOnClickListener(v -> AiWanSDK.realNameRegister(this));
        pay.setOnClickListener(v -> {
            AiWanPayInfo order = new AiWanPayInfo(3000, "月卡", "yk-" + System.currentTimeMillis());
            order.setServerId("1");
            order.setRoleId("1001");
            AiWanSDK.pay(this, order, payReply("pay"));
        });
        recharge.setOnClickListener(v -> {
            AiWanRechargeInfo coins = new AiWanRechargeInfo();
            coins.setTitle("KW币");
            coins.setWalletId(1);
            coins.setWalletNum(60);
            coins.setOrderId("kw-" + System.currentTimeMillis());
            AiWanSDK.kwCoinRecharge(this, coins, payReply("kwCoinRecharge"));
        });
        showFloat.setOnClickListener(v -> AiWanSDK.showFloatView(this));
        hideFloat.setOnClickListener(v -> AiWanSDK.hideFloatView(this));
        logout.setOnClickListener(v -> AiWanSDK.loginOut(this, reply("loginOut")));
        quit.setOnClickListener(v -> {
            AiWanSDK.exit(this);
            answers.add("exit: logged in " + AiWanSDK.isLogin());
            finish();
        });
    }

    private Button button(LinearLayout screen, String text) {
        Button button = new Button(this);
        button.setText(text);
        screen.addView(button);
        return button;
    }

    /** A listener that keeps what the SDK answered to a payment. */
    public AiWanPayListener payReply(String call) {
        return new AiWanPayListener() {
            @Override
            public void onPaySuccess(String orderNo) {
                answers.add(call + ": paid " + orderNo);
            }

            @Override
            public void onPayFail(int code, String msg) {
                answers.add(call + ": failed " + code + ", " + msg);
            }
        };
    }

    /** A listener that keeps what the SDK answered to a call. */
    public AiWanMessageListener reply(String call) {
        return new AiWanMessageListener() {
            @Override
            public void onSuccess() {
                answers.add(call + ": ok");
            }

            @Override
            public void onFail(String msg) {
                answers.add(call + ": failed, " + msg);
            }
        };
    }
}
