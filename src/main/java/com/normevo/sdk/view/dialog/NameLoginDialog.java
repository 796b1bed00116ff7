/*
 * Shows a username-and-password login dialog, prefills it from the first saved name account, and
 * turns a successful login into a stored session. The submit button checks the policy checkbox and
 * both input formats before calling loginByName. On success it saves the user info, marks the
 * session as logged in, records the account in AccountStore, opens SideAccountActivity and closes
 * both the dialog and its host activity. The selector icon opens HistoryPopupWindow to refill both
 * fields from another saved account, and the other links switch to the phone-login, quick-register
 * or forgot-password dialogs. Closing by back or the close button reports a cancel to the SDK
 * login listener and then clears it.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.account.AccountHistoryBean;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.tools.ViewUtils;
import com.normevo.sdk.view.HistoryPopupWindow;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.box.widget.ClearAbleEditText;

import java.util.List;

public class NameLoginDialog extends BaseDialog {
    public ClearAbleEditText mEdPassword;
    public ClearAbleEditText mEdUserName;
    /**
     * Holds the secret code last loaded into the password field, either from the first saved
     * account or from a history pick; it stays null when no name account is saved.
     */
    public String mSelectSign;
    public TextView tvPrivacyPolicy;
    public CheckBox cbAgreePolicy;
    public TextView btnSubmit;

    public NameLoginDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout is looked up by its resource name at runtime through ResourceUtils, so a
        // resource with this name must exist for the dialog to inflate.
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_name_login_dialog");
    }

    @Override
    public void initView() {
        mEdPassword = (ClearAbleEditText) findViewByStr("edPassword");
        mEdUserName = (ClearAbleEditText) findViewByStr("edUserName");
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        tvPrivacyPolicy = (TextView) findViewByStr("tvPrivacyPolicy");

        // The close button goes through onBackPressed rather than dismiss, so closing this way
        // also reports the cancel to the login listener.
        ImageButton ibClose = findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ViewUtils.setTextLinked(getActivityContext(), tvPrivacyPolicy);

        mEdPassword.setClearType(1);

        // Only the first entry of the saved name accounts is used for prefilling; on a null or
        // empty list both fields stay blank.
        List<AccountStore.KwAccount> nameAccount = AccountStore.getInstance().getNameAccount();

        if (nameAccount != null && nameAccount.size() > 0) {
            AccountHistoryBean accountHistoryBean = nameAccount.get(0);
            mEdUserName.setText(accountHistoryBean.getUserName());
            {
                // The saved secret code goes straight into the password field, so submitting
                // without editing sends that stored value as the password to loginByName.
                String secretCode = accountHistoryBean.getSecretCode();
                mSelectSign = secretCode;
                mEdPassword.setText(secretCode);
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //检查是否勾选协议
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }

                // getCurrentFocus can be null when no view holds focus, so the keyboard is hidden
                // only when a focused view supplies a window token.
                if (getCurrentFocus() != null)
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                // Both inputs are trimmed before the checks, so leading or trailing spaces never
                // reach validation or the request; a failed check shows a toast and returns before
                // any network call.
                String userName = mEdUserName.getText().toString().trim();
                String password = mEdPassword.getText().toString().trim();
                if (!VerificationUtils.checkUserNameValid(userName)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPasswdValid(password)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }


                // Only onSuccess is overridden, so any failure is left entirely to the
                // LoadingCallback base class, which is bound to this dialog's loading status.
                getMainApi().loginByName(userName, password)
                        .observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo awUserInfo) {
                                super.onSuccess(awUserInfo);
                                // Order on success: user info is saved, the session is marked as
                                // logged in, then the account is stored with the typed password
                                // and the current SDK label so it can prefill this dialog later.
                                AwUserManager.saveAwUserInfo(awUserInfo);
                                AwUserManager.login(awUserInfo.getSession(), awUserInfo.getId());
                                AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createNameLogin(userName, password, SDKData.getLabel(), awUserInfo.getId(), awUserInfo.getSession()));
                                // SideAccountActivity is started before this dialog and its host
                                // activity are closed.
                                SideAccountActivity.start(getActivityContext(), false);
                                dismissAndFinishActivity();
                            }
                        });
            }
        });
        View current = findViewByStr("ivAccountSelector");
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved list is re-read on each click, so accounts stored since the dialog
                // opened also appear; with none saved, the click does nothing.
                List<AccountStore.KwAccount> nameAccount = AccountStore.getInstance().getNameAccount();
                if (nameAccount != null && nameAccount.size() > 0) {
                    DeviceUtils.hideKeyBoard(v.getWindowToken(), getContext());
                    showHistoryPopWindow(nameAccount);
                }
            }
        });

        findViewByStr("tvForgetPwd").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //忘记密码
                ForgetPasswordFirstDialog dialog = new ForgetPasswordFirstDialog(getActivityContext());
                // Forgot-password opens on top and leaves this dialog showing, whereas the
                // register and phone-login links below dismiss this dialog first.
                dialog.show();
            }
        });
        findViewByStr("tvFastRegister").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速注册
                dismiss();
                FastRegisterDialog fastRegisterDialog = new FastRegisterDialog(getActivityContext());
                fastRegisterDialog.show();
            }
        });
        findViewByStr("tv_phone_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //手机号登录
                dismiss();
                new PhoneLoginDialog(getActivityContext()).show();
            }
        });
    }

    private void showHistoryPopWindow(List<AccountStore.KwAccount> accountList) {
        // The popup is sized to the username field's current width and drops down beneath it.
        new HistoryPopupWindow(getActivityContext(), mEdUserName.getWidth(), accountList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked row replaces the username, the password and mSelectSign with that
                // account's name and secret code, and reapplies the same clear type set in
                // initView.
                mSelectSign = null;
                AccountHistoryBean item = (AccountStore.KwAccount) parent.getItemAtPosition(position);

                mEdUserName.setText(item.getUserName());
                mEdPassword.setText(item.getSecretCode());
                mEdPassword.setClearType(1);
                mSelectSign = item.getSecretCode();
            }
        }).showAsDropDown(mEdUserName);
    }

    @Override
    public void onBackPressed() {
        // After the base handling, the listener receives the cancel message and is then set to
        // null, so the cancel is delivered at most once before the dialog and its activity close.
        super.onBackPressed();
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }

    private void dismissAndFinishActivity() {
        dismiss();
        // The host activity is finished only when the dialog's context really is an Activity;
        // otherwise only the dialog is dismissed.
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).finish();
        }
    }

    @Override
    public void onKeyboardChange(boolean show, int keyboardHeight) {
        super.onKeyboardChange(show, keyboardHeight);
        // Only in landscape is the root scroll view moved to 48 dp when the keyboard shows and
        // back to 0 when it hides; the scroll is posted 100 ms later instead of being applied at
        // once.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            final int scrollToFirstEditText = show ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : 0;
            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            }, 100);
        }
    }
}
