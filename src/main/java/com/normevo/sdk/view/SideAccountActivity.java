/*
 * Lets a signed-in main account pick one of its sub accounts (side accounts) or create a new one.
 * When the SDK is running inside the box app, no screen is shown and the extend login callback
 * gets the cached user instead. Otherwise loadData can first refresh the main user and then fetch
 * the sub-account list, which fills a ListView whose last row adds an account. Tapping an account
 * row logs it in. The result goes to the shared login listener in SDKData, which is cleared after
 * one success, failure or cancel so that it fires only once.
 */
package com.normevo.sdk.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.AiWanAccountInfo;
import com.normevo.sdk.arch.BaseActivity;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.data.SideAccountLogin;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.dialog.SideAccountAppenedDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class SideAccountActivity extends BaseActivity {

    public TextView tvTitle;
    public ImageView ivAvatar;
    public LinearLayout llAccountList;
    public ListView listView;
    public AwUserInfo awUserInfo;
    /**
     * Null until the first list response arrives; the adapter dereferences it and is attached only
     * after it has been assigned.
     */
    public List<SubAccount> subAccounts;

    /**
     * Taken from the intent extra; when true, loadData fetches and saves fresh user info before it
     * requests the sub-account list.
     */
    public boolean mNeedRefresh;

    // 打开小号界面
    public static void start(Context context, boolean needRefresh) {
        // In box mode the pending callback receives the cached user once and is then cleared, so a
        // later start does not fire it again.
        if (SDKData.inBox) {
            // 在盒子内直接回调登录结果
            SDKData.setExitFlag(false);
            if (SDKData.extendLoginCallBack != null) {
                SDKData.extendLoginCallBack.onSuccess(AwUserManager.getUser());
                SDKData.setExtendLoginCallBack(null);
            }
        } else {
            Intent intent = new Intent(context, SideAccountActivity.class);
            intent.putExtra("KEY_ACCOUNT_NEED_REFRESH", needRefresh);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    @Override
    public int getStatusContainViewId() {
        return ResourceUtils.getResourceId(this, "kw_app_content");
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_small_account");
    }

    @Override
    public void initView() {
        awUserInfo = AwUserManager.getUser();
        // loadData reads this flag, and its callbacks use the views found here, so these
        // assignments must happen before loadData runs.
        mNeedRefresh = getIntent().getBooleanExtra("KEY_ACCOUNT_NEED_REFRESH", false);
        findViewById();
        initAccountUi();
        // 头像昵称更新接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.awsdk.broadcast.update.user");
        // Paired with the unregister call in onDestroy, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        // 点击关闭
        ((ImageButton) findViewByStr("ib_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back or the close button reports a cancel to any pending listener and clears
        // it, so no other path can report again.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(this, "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    public void onClickErrorReload() {
        super.onClickErrorReload();
        loadData();
    }

    private void loadData() {
        // Without a refresh, the user cached in initView is used as is, and the list is requested
        // at once.
        if (mNeedRefresh) {
            getMainApi().getAwUserInfo()
                    .observe(SideAccountActivity.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                        @Override
                        public void onSuccess(AwUserInfo data) {
                            awUserInfo = data;
                            AwUserManager.saveAwUserInfo(awUserInfo);
                            requestSideAccounts();
                            handleAnyDialog();
                        }
                    });
        } else {
            requestSideAccounts();
            handleAnyDialog();
        }
    }

    private void handleAnyDialog() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * 请求小号列表
     */
    private void requestSideAccounts() {
        getMainApi().getAccountList()
                .observe(SideAccountActivity.class.getName(), new LoadingCallback<List<SubAccount>>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(final List<SubAccount> result) {
                        super.onSuccess(result);
                        // A null result leaves the list without an adapter, and subAccounts keeps
                        // its previous value.
                        if (result == null) {
                            return;
                        }
                        subAccounts = result;
                        // The adapter reads subAccounts, so the assignment just above has to come
                        // first.
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The last row is the add row, at index result.size(). With 3
                                // accounts, rows 0 to 2 log in, and for row 3 the check 3 < 3
                                // fails, so nothing happens.
                                if (null != subAccounts && position < result.size()) {
                                    requestSmallAccountLogin(subAccounts.get(position));
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        // Failing to load the list counts as a login failure: the listener is told
                        // and the screen closes.
                        loginFail(ResourceUtils.getString(SideAccountActivity.this, "aw_role_empty"));
                    }
                });
    }

    /**
     * 初始化主账号界面数据
     */
    private void initAccountUi() {
        String title = awUserInfo.getNickname();
        if (TextUtils.isEmpty(title)) {
            if (awUserInfo.isVisitor()) {
                title = "游客";
            } else {
                // A named account with an empty nickname gets "游客" followed by the first 8 hex
                // characters of the MD5 of "aiwan" plus its id. An id of 42, for example, hashes
                // "aiwan42".
                title = "游客" + StrUtils.md5Hash("aiwan" + awUserInfo.getId()).substring(0, 8);
            }
        }
        tvTitle.setText(title);
        String avatar = awUserInfo.getAvatar();
        // An empty avatar path shows the bundled default drawable; any other path is turned into a
        // full image URL first.
        if (avatar.isEmpty()) {
            ivAvatar.setImageDrawable(ResourceUtils.getDrawable(this, "aw_sdk_ic_morentouxiang"));
        } else {
            AWImage.getInstance().show(UrlUtils.getImageUrl(avatar), ivAvatar);
        }
    }

    private void findViewById() {
        tvTitle = (TextView) findViewByStr("tvTitle");
        ivAvatar = (ImageView) findViewByStr("view_icon");
        llAccountList = (LinearLayout) findViewByStr("llAccountList");
        listView = (ListView) findViewByStr("listView");
    }

    // 请求小号信息
    private void requestSmallAccountLogin(final SubAccount subAccount) {
        getMainApi().loginSideAccount(subAccount.getId())
                .observe(SideAccountActivity.class.getName(), new BaseCallback<SideAccountLogin>() {
                    @Override
                    public void onSuccess(final SideAccountLogin sideAccountLogin) {
                        loginSuccess(subAccount, sideAccountLogin);
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        // A failed sub-account login is only logged: the screen stays open and the
                        // listener remains pending, so the user can pick again.
                        e.printStackTrace();
                    }
                });
    }

    private void loginSuccess(SubAccount subAccount, SideAccountLogin sideAccountLogin) {
        // With no one waiting for a result, or with no sub account, success is treated as a
        // failure.
        if (null == SDKData.getAiWanLoginListener() || null == subAccount) {
            loginFail(ResourceUtils.getString(this, "aw_role_empty"));
            return;
        }

        // The session comes from the sub-account login response, the username from the main
        // account, and the last argument is null.
        AiWanAccountInfo accountInfo = new AiWanAccountInfo(subAccount.getId(), awUserInfo.getUsername(), sideAccountLogin.getSession(), null);
        AwUserManager.saveSideAccount(accountInfo);
        SDKData.setExitFlag(false);
        SDKData.getAiWanLoginListener().onLoginSuccess(accountInfo);
        SDKData.setAiWanLoginListener(null);
        // Calls the base finish directly, skipping this class's finish override, so no "choose a
        // role" toast appears after a successful login.
        super.finish();
    }

    private void loginFail(String message) {
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(message);
            SDKData.setAiWanLoginListener(null);
        }
        // Goes through the override below, so a failure with accounts already loaded still shows
        // the toast.
        finish();
    }

    /**
     * 更细头像昵称接收广播
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the user from AwUserManager, not from the broadcast's extras, then redraws
            // the title and avatar.
            awUserInfo = AwUserManager.getUser();
            initAccountUi();
        }
    };

    @Override
    public void finish() {
        super.finish();
        // The toast appears only if at least one sub account was loaded.
        if (null != subAccounts && subAccounts.size() > 0) {
            ToastUtils.toast(ResourceUtils.getString(this, "aw_choose_role_enter_game"));
        }
    }

    public BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Adds one row for "add account". With 2 accounts the count is 3, and row 2 is the add
            // row.
            return subAccounts.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return subAccounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 marks only the final row, whose index equals the list size; every other row
            // is type 1.
            return position == subAccounts.size() ? 2 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            Context context = parent.getContext();
            View view;
            if (type == 1) { // Item布局
                view = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_small_number"), null);
                TextView tvName = (TextView) ResourceUtils.findViewByName(context, view, "tvName");
                TextView tvLastLoginTime = (TextView) ResourceUtils.findViewByName(context, view, "tvLastLoginTime");
                SubAccount subAccount = subAccounts.get(position);
                tvName.setText(subAccount.getTitle());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The last login time is formatted to minute precision with the pattern yyyy-MM-dd
                // HH:mm.
                tvLastLoginTime.setText("上次打开时间： " + sdf.format(subAccount.getLastLoginAt()));
            } else { // “添加角色”布局
                view = View.inflate(context, ResourceUtils.getLayoutId(context, "aw_item_add_side_account"), null);
                TextView tvAddAccount = (TextView) ResourceUtils.findViewByName(context, view, "tvAddAccount");
                // A count of 2 or less means at most one account, so the add row gets a 44dp top
                // margin. With two or more accounts it gets 8dp.
                if (getCount() <= 2) {
                    ((FrameLayout.LayoutParams) tvAddAccount.getLayoutParams()).topMargin = ResourceUtils.dip2px(context, 44.0F);
                } else {
                    ((FrameLayout.LayoutParams) tvAddAccount.getLayoutParams()).topMargin = ResourceUtils.dip2px(context, 8.0F);
                }
                tvAddAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createSideAccount();
                    }
                });
            }
            return view;
        }
    };

    /**
     * 创建小号
     */
    private void createSideAccount() {
        // Nothing happens before the list has loaded. At 10 or more accounts a toast replaces the
        // create dialog.
        if (subAccounts != null) {
            if (subAccounts.size() >= 10) {
                ToastUtils.toast(ResourceUtils.getString(this, "aw_cannot_more_ten_roles"));
            } else {
                SideAccountAppenedDialog dialog = new SideAccountAppenedDialog(SideAccountActivity.this);
                dialog.setCallback(new SideAccountAppenedDialog.Callback() {
                    @Override
                    public void onUpdateAccountList() {
                        // After the dialog reports a change, the whole list is fetched again and
                        // the adapter is set anew.
                        requestSideAccounts();
                    }
                });
                dialog.show();
            }
        }
    }
}
