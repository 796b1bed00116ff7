/*
 * Completes password recovery using the username and MobileCode that ForgetPasswordFirstDialog
 * passes to the constructor. It reads a new password twice and submits a "mobile"-type
 * ModifyPasswordParams through modifyPassword. On success it saves the returned user info and
 * stores a name-login account built from the username, the new password, and the returned id and
 * session. On both success and failure it shows a toast, dismisses itself and then calls the
 * Callback, which the first dialog uses to close itself.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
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

public class ForgetPasswordSecondDialog extends BaseDialog {

    /**
     * Called once after the submit request returns, whether the reset succeeded or failed; closing
     * through iv_back does not call it.
     */
    public interface Callback {
        void onSubmitFinish();
    }

    public Callback mCallback;
    public String username;
    public ModifyPasswordParams.MobileCode mobileCode;

    public ImageView iv_back;
    public ClearAbleEditText et_new_password;
    public ClearAbleEditText et_confirm_new_password;
    public TextView tv_ok;


    /**
     * mobileCode is passed to the request unchanged, and mCallback is called without a null check,
     * so it must be non-null.
     */
    public ForgetPasswordSecondDialog(Context context, String username, ModifyPasswordParams.MobileCode mobileCode, Callback mCallback) {
        super(context);
        this.username = username;
        this.mobileCode = mobileCode;
        this.mCallback = mCallback;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_forget_password_second_dialog");
    }

    @Override
    public void initView() {
        // bindData configures the fields that findview assigns, so findview has to come first; the
        // listeners come last.
        findview();
        bindData();
        handleClickEvent();
    }

    private void bindData() {
        // Both password fields get clear type 1, the same setting ModifyPasswordDialog uses for
        // its password fields.
        et_new_password.setClearType(1);
        et_confirm_new_password.setClearType(1);
    }

    private void handleClickEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }
                String newPassword = et_new_password.getText().toString();
                final String confirmNewPassword = et_confirm_new_password.getText().toString();
                // Both entries must pass the format check before they are compared, so a badly
                // formatted entry shows the format toast even when the two entries also differ.
                if (!VerificationUtils.checkPasswdValid(newPassword) || !VerificationUtils.checkPasswdValid(confirmNewPassword)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }
                // The comparison is exact and case-sensitive with no trimming; "abc1234 " and
                // "abc1234" count as different.
                if (!newPassword.equals(confirmNewPassword)) {
                    ToastUtils.toast("两次输入的新密码不相同");
                    return;
                }


                // Arguments in order: the type "mobile", the username, no old password, the new
                // password, its confirmation, and the MobileCode with phone, SMS id and code in
                // place of an old password.
                ModifyPasswordParams modifyPasswordParams = new ModifyPasswordParams(
                        "mobile",
                        username,
                        null,
                        newPassword,
                        confirmNewPassword,
                        mobileCode
                );
                getMainApi().modifyPassword(modifyPasswordParams).
                        observe(getClass().getName(),
                                new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                                    @Override
                                    public void onSuccess(AwUserInfo awUserInfo) {
                                        super.onSuccess(awUserInfo);
                                        AwUserManager.saveAwUserInfo(awUserInfo);
                                        // confirmNewPassword equals newPassword once the check
                                        // above has passed; the id and session come from the
                                        // server response, not from earlier stored data.
                                        AccountStore.KwAccount kwAccount = AccountStore.KwAccount.createNameLogin(username, confirmNewPassword, SDKData.getLabel(), awUserInfo.getId(), awUserInfo.getSession());
                                        AccountStore.getInstance().storeKwAccount(kwAccount);
                                        ToastUtils.toast("密码重置成功");
                                        // Dismisses itself before invoking the callback, so this
                                        // dialog closes first and then the first dialog's
                                        // onSubmitFinish closes that one.
                                        dismiss();
                                        mCallback.onSubmitFinish();
                                    }

                                    @Override
                                    public void onFailure(AwRequestException e) {
                                        super.onFailure(e);
                                        // A failure also closes both dialogs, so a retry starts
                                        // over at the first step with a fresh code request.
                                        ToastUtils.toast("密码重置失败");
                                        dismiss();
                                        mCallback.onSubmitFinish();
                                    }
                                });

            }
        });

    }

    private void findview() {
        iv_back = (ImageView) findViewByStr("iv_back");
        et_new_password = (ClearAbleEditText) findViewByStr("et_new_password");
        et_confirm_new_password = (ClearAbleEditText) findViewByStr("et_confirm_new_password");
        tv_ok = (TextView) findViewByStr("tv_ok");
    }

    @Override
    public void onKeyboardChange(boolean isVisible, int keyboardHeight) {
        super.onKeyboardChange(isVisible, keyboardHeight);
        // In landscape, the root ScrollView is scrolled 48dp down while the keyboard shows and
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
