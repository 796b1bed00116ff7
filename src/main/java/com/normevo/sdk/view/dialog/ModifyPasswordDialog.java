/*
 * Changes the signed-in user's password after the user enters the old password and the new one
 * twice. initView reads the current user from AwUserManager, so a user must be stored before the
 * dialog is shown. Submit validates all three fields and sends a "password"-type
 * ModifyPasswordParams. On success it saves the returned user info and stores a name-login account
 * with the new password and the returned session. The back button and ivBack both dismiss without
 * sending anything.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.box.widget.ClearAbleEditText;

public class ModifyPasswordDialog extends BaseDialog {
    public ClearAbleEditText etOldPassword;
    public ClearAbleEditText etNewPassword;
    public ClearAbleEditText etConfirmNewPassword;
    /**
     * Snapshot taken in initView; its username is used both in the request and in the stored
     * account.
     */
    public AwUserInfo awUserInfo;


    public ModifyPasswordDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout id is resolved against the activity context, where the other password dialogs
        // use getContext.
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_dialog_modify_password");
    }

    @Override
    public void initView() {
        awUserInfo = AwUserManager.getUser();

        etOldPassword = (ClearAbleEditText) findViewByStr("etOldPassword");
        // Each of the three password fields gets clear type 1, the same setting the recovery
        // dialog uses.
        etOldPassword.setClearType(1);
        etNewPassword = (ClearAbleEditText) findViewByStr("etNewPassword");
        etNewPassword.setClearType(1);
        etConfirmNewPassword = (ClearAbleEditText) findViewByStr("etConfirmNewPassword");
        etConfirmNewPassword.setClearType(1);
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }

                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                final String confirmNewPassword = etConfirmNewPassword.getText().toString();
                // All three entries must pass the format check; the old password is checked here
                // only for format, and whether it is correct is left to the server.
                if (!VerificationUtils.checkPasswdValid(oldPassword) || !VerificationUtils.checkPasswdValid(newPassword) || !VerificationUtils.checkPasswdValid(confirmNewPassword)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }
                if (!newPassword.equals(confirmNewPassword)) {
                    ToastUtils.toast("两次输入的新密码不相同");
                    return;
                }

                // The "password" type sends the old password with a null MobileCode, the reverse
                // of the SMS recovery request.
                ModifyPasswordParams modifyPasswordParams = new ModifyPasswordParams("password",
                        awUserInfo.getUsername(), oldPassword, newPassword, confirmNewPassword, null);
                getMainApi().modifyPassword(modifyPasswordParams).observe(ModifyPasswordDialog.class.getName(),
                        new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo awUserInfo) {
                                super.onSuccess(awUserInfo);
                                ToastUtils.toast("修改成功");
                                AwUserManager.saveAwUserInfo(awUserInfo);
                                // ModifyPasswordDialog.this separates the snapshot field from the
                                // callback parameter of the same name: the username comes from the
                                // snapshot, while the id and session come from the response.
                                AccountStore.KwAccount kwAccount = AccountStore.KwAccount.createNameLogin(ModifyPasswordDialog.this.awUserInfo.getUsername(), confirmNewPassword, SDKData.getLabel(), awUserInfo.getId(), awUserInfo.getSession());
                                AccountStore.getInstance().storeKwAccount(kwAccount);
                                // Only success is overridden, so on failure the dialog stays open
                                // and the failure is handled by LoadingCallback's own onFailure.
                                dismiss();
                            }
                        });


            }
        });
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // dismiss is called explicitly after super.onBackPressed, so the back key closes the
        // dialog whatever the base handling does.
        dismiss();
    }

    @Override
    public void onKeyboardChange(boolean isVisible, int keyboardHeight) {
        super.onKeyboardChange(isVisible, keyboardHeight);
        // In landscape, the root ScrollView is moved 48dp down while the keyboard is visible and
        // back to 0 when it hides, after a 100 ms delay.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(
                    AppContext.INSTANCE, "scrollViewRoot"));
            int scrollY = 0;
            if (isVisible) {
                scrollY = ResourceUtils.dip2px(AppContext.INSTANCE, 48);
            }

            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollY);
            final int scrollToFirstEditText = scrollY;
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            }, 100);
        }
    }
}
