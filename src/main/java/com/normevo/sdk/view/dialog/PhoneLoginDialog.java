/*
 * Shows a phone-number login dialog that requests a verification code and logs in with the number
 * and that code. Tapping get-code validates the number, starts a 60-second countdown that disables
 * the link, and calls checkPhoneNumberWhenLogin. The reply fills the code field when the server
 * returns a code, and it stores an id that the submit button later passes to loginByPhoneNumber. A
 * successful login saves the user info and session, stores the phone account, opens
 * SideAccountActivity and closes both the dialog and its host activity. The number field is
 * prefilled from the first saved phone account, and closing reports a cancel to the SDK login
 * listener.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.account.AccountHistoryBean;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.PhoneNumberChecked;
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
import com.normevo.sdk.view.task.utils.HtmlUtils;

import java.util.List;

public class PhoneLoginDialog extends BaseDialog {

    /**
     * Countdown length in seconds; codeCountDown multiplies it by 1000, giving a 60000 ms timer
     * that ticks every second.
     */
    public static final int MAX_RETRY_SEND_MSG = 60;
    public EditText mEdCode;
    public EditText mEdPhone;
    /**
     * Kept as a field so that dismiss can cancel a running countdown.
     */
    public CountDownTimer countDownTimer;
    public CheckBox cbAgreePolicy;
    public TextView btnSubmit;
    /**
     * The id from the most recent successful code request; it stays 0 if submit is pressed before
     * any request succeeds.
     */
    public int id;
    public TextView mTvGetCode;
    public static final int MSG_COUNTDOWN = 1;


    public PhoneLoginDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_phone_number_login_dialog");
    }

    @Override
    public void initView() {
        mTvGetCode = findViewByStr("tvGetCode");
        mEdCode = findViewByStr("edCode");
        mEdPhone = findViewByStr("edPhone");
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");

        ImageButton ibClose = findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView textView = findViewByStr("tvPrivacyPolicy");
        ViewUtils.setTextLinked(getActivityContext(), textView);


        // Only the first saved phone account prefills the number, and focus then moves to the code
        // field.
        List<AccountStore.KwAccount> phone = AccountStore.getInstance().getPhoneAccount();

        if (phone != null && phone.size() > 0) {
            AccountHistoryBean accountHistoryBean = phone.get(0);
            mEdPhone.setText(accountHistoryBean.getUserName());
            mEdCode.requestFocus();
        }


        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNum = mEdPhone.getText().toString().trim();
                if (!VerificationUtils.checkPhoneNumValid(phoneNum)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }

                // The countdown starts before the request is sent, so the link stays disabled for
                // the full 60 seconds even when the request fails.
                codeCountDown();
                getMainApi()
                        .checkPhoneNumberWhenLogin(phoneNum)
                        .observe(PhoneLoginDialog.class.getName(), new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(PhoneNumberChecked numberChecked) {
                                super.onSuccess(numberChecked);
                                // When the server sends the code back, it is filled in and the
                                // cursor is placed at its end, ready for submitting.
                                if (numberChecked.getCode() != null) {
                                    mEdCode.setText(numberChecked.getCode());
                                    mEdCode.setSelection(numberChecked.getCode().length());
                                }
                                id = numberChecked.getId();
                            }

                            @Override
                            public void onFailure(AwRequestException e) {
                                super.onFailure(e);
                                ToastUtils.toast("获取验证码失败");
                            }
                        });
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //检查是否勾选协议
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }

                if (getCurrentFocus() != null)
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                // The number is validated again because it may have been edited after the code was
                // sent, and the code is checked separately by checkCode.
                String phoneNum = mEdPhone.getText().toString().trim();
                String codeTxt = mEdCode.getText().toString().trim();
                if (!VerificationUtils.checkPhoneNumValid(phoneNum)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                if (!VerificationUtils.checkCode(codeTxt)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
                    return;
                }
                // Sends the id from the latest code request together with the number as it is now
                // typed.
                getMainApi()
                        .loginByPhoneNumber(id, phoneNum, codeTxt)
                        .observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo awUserInfo) {
                                super.onSuccess(awUserInfo);
                                ToastUtils.toast("登录成功");
                                AwUserManager.saveAwUserInfo(awUserInfo);
                                AwUserManager.login(awUserInfo.getSession(), awUserInfo.getId());
                                // The stored phone account uses the mobile number from the server
                                // reply, not the typed number, and keeps no password.
                                AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createPhoneLogin(awUserInfo.getMobile(), SDKData.getLabel(), awUserInfo.getId(), awUserInfo.getSession()));
                                SideAccountActivity.start(getActivityContext(), false);
                                dismissAndFinishActivity();
                            }
                        });
            }
        });
        findViewByStr("ivAccountSelector").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AccountStore.KwAccount> phoneAccount = AccountStore.getInstance().getPhoneAccount();
                if (phoneAccount != null && phoneAccount.size() > 0) {
                    DeviceUtils.hideKeyBoard(v.getWindowToken(), getContext());
                    showHistoryPopWindow(phoneAccount);
                }
            }
        });
        findViewByStr("tvNameLogin").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss here also cancels any running countdown through the overridden dismiss.
                dismiss();
                //账号登录
                new NameLoginDialog(getActivityContext()).show();
            }
        });
        findViewByStr("tvFastRegister").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //快速注册
                FastRegisterDialog fastRegisterDialog = new FastRegisterDialog(getActivityContext());
                fastRegisterDialog.show();
            }
        });
    }

    private void codeCountDown() {
        mTvGetCode.setEnabled(false);

        countDownTimer = new CountDownTimer(MAX_RETRY_SEND_MSG * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks keep arriving while the dialog is hidden; they only stop updating the
                // link.
                if (isShowing()) {
                    // Rounding rather than truncating matters on the first tick: for example,
                    // 59990 ms divided by 1000 gives 59.99, which rounds to 60, so the display
                    // starts at 60 instead of 59.
                    int countDown = Math.round(millisUntilFinished / 1000f);
                    // The number of seconds is formatted into the aw_sms_countdown string, and the
                    // result is parsed as HTML before it is displayed.
                    String str = getContext().getString(ResourceUtils.getStringId("aw_sms_countdown"), countDown);
                    CharSequence str2 = HtmlUtils.fromHtml(getContext(), str);
                    mTvGetCode.setText(str2);
                }
            }

            @Override
            public void onFinish() {
                // Restores the link text and re-enables it only if the dialog is still showing.
                if (isShowing()) {
                    mTvGetCode.setText("获取验证码");
                    mTvGetCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling after super.dismiss stops ticks for a closed dialog; the null check covers a
        // dismiss before any code was requested.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void showHistoryPopWindow(List<AccountStore.KwAccount> accountList) {
        // A history pick replaces only the number; the code field and the stored id are left as
        // they are.
        new HistoryPopupWindow(getActivityContext(), mEdPhone.getWidth(), accountList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountHistoryBean item = (AccountStore.KwAccount) parent.getItemAtPosition(position);
                mEdPhone.setText(item.getUserName());
            }
        }).showAsDropDown(mEdPhone);
    }

    @Override
    public void onKeyboardChange(boolean show, int keyboardHeight) {
        super.onKeyboardChange(show, keyboardHeight);
        // Only in landscape is the root scroll view moved to 48 dp when the keyboard shows and
        // back to 0 when it hides; the scroll is posted 100 ms later.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel message reaches the listener once, after which the listener is cleared and
        // the dialog and activity close.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }

    private void dismissAndFinishActivity() {
        dismiss();
        // The host activity is finished only when the dialog's context is an Activity.
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).finish();
        }
    }

}
