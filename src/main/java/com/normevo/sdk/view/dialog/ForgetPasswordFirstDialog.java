/*
 * Recovers a forgotten password in two steps, and this first step collects a username and phone
 * number, requests an SMS code, and then hands the verified inputs to ForgetPasswordSecondDialog.
 * initView finds the views, then wires the listeners. The send-code listener validates input and
 * calls sendCodeIfForgotPassword. On success it records the returned id in smsId, fills in the
 * code if the response carries one, and starts a 60-second countdown that disables the send
 * button. The confirm listener needs smsId to be set, checks all three fields again, and opens the
 * second dialog, whose finish callback dismisses this one.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.ModifyPasswordParams;
import com.normevo.sdk.data.PhoneNumberChecked;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.box.widget.ClearAbleEditText;

public class ForgetPasswordFirstDialog extends BaseDialog {

    public TextView tv_ok;
    public ImageView iv_back;
    public ClearAbleEditText et_username;
    public ClearAbleEditText et_phone_number;
    public ClearAbleEditText et_code;
    public TextView tv_send_code;
    /**
     * Timer started by codeCountDown and kept here so dismiss can cancel it; while it runs the
     * send button stays disabled, so a second send is blocked.
     */
    public CountDownTimer countDownTimer;

    /**
     * Id from the last successful code request; -1 means no code has been requested in this dialog
     * yet, and the confirm button refuses to proceed while it holds that value.
     */
    public int smsId = -1;

    public ForgetPasswordFirstDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_forget_password_first_dialog");
    }

    @Override
    public void initView() {
        // findView must run first because the listeners set in handleClickEvent are attached to
        // the views it assigns; in the other order those fields would still be null.
        findView();
        handleClickEvent();
    }

    private void handleClickEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone number is trimmed, so spaces around the username reach
                // checkUserNameValid as typed.
                String phoneNumber = et_phone_number.getText().toString().trim();
                String username = et_username.getText().toString();
                if (!VerificationUtils.checkUserNameValid(username)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPhoneNumValid(phoneNumber)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                getMainApi().sendCodeIfForgotPassword(phoneNumber, username)
                        .observe(getClass().getName(), new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(PhoneNumberChecked phoneNumberChecked) {
                                // super.onSuccess lets the LoadingCallback base do its own
                                // handling before the fields are touched.
                                super.onSuccess(phoneNumberChecked);
                                // If the response includes the code, it is written into the code
                                // field and the cursor is moved to its end; for example, a
                                // six-digit code gives selection 6. Otherwise the user types the
                                // code from the SMS.
                                if (phoneNumberChecked.getCode() != null) {
                                    et_code.setText(phoneNumberChecked.getCode());
                                    et_code.setSelection(phoneNumberChecked.getCode().length());
                                }
                                // Overwritten on every successful send, so confirm always pairs
                                // the code with the latest request's id.
                                smsId = phoneNumberChecked.getId();
                                codeCountDown();
                            }
                        });
            }

        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden through the focused view's window token; this is skipped
                // when getCurrentFocus returns null.
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                }

                // Checked before the fields are read, because without a successful send there is
                // no id to submit with the code; the toast asks the user to fetch a code first.
                if(smsId==-1){
                    ToastUtils.toast("需要先获取验证码");
                    return;
                }

                // The fields are read and validated again because the user may have edited them
                // after sending; the current values are used, not the ones sent with the code
                // request.
                final String username = et_username.getText().toString();
                String phoneNumber = et_phone_number.getText().toString().trim();
                String code = et_code.getText().toString();
                if (!VerificationUtils.checkUserNameValid(username)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPhoneNumValid(phoneNumber)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
                    return;
                }
                if (!VerificationUtils.checkCode(code)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
                    return;
                }

                // Bundles what the second step submits: the current phone, the id from the send
                // response and the typed code.
                ModifyPasswordParams.MobileCode mobileCode = new ModifyPasswordParams.MobileCode();
                mobileCode.setMobile(phoneNumber);
                mobileCode.setId(smsId);
                mobileCode.setCode(code);
                // This dialog stays open underneath; it closes only when the second dialog calls
                // onSubmitFinish after its request returns.
                ForgetPasswordSecondDialog dialog = new ForgetPasswordSecondDialog(
                        getActivityContext(), username, mobileCode, new ForgetPasswordSecondDialog.Callback() {
                    @Override
                    public void onSubmitFinish() {
                        dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private void codeCountDown() {
        tv_send_code.setEnabled(false);
        // Runs for 60000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can still arrive when the dialog is not showing, and in that case the view
                // is left untouched.
                if (!isShowing()) {
                    return;
                }
                // Rounded rather than truncated because ticks can arrive slightly early; for
                // example, 58990 ms shows 59 instead of 58.
                int timeLeft = Math.round(millisUntilFinished / 1000f);
                String format = getContext().getString(ResourceUtils.getStringId("aw_sms_countdown"), timeLeft);
                // The formatted aw_sms_countdown string is parsed as HTML, so markup in the
                // resource is rendered on the button.
                CharSequence countDownText = HtmlUtils.fromHtml(getContext(), format);
                tv_send_code.setText(countDownText);
            }

            @Override
            public void onFinish() {
                if (!isShowing()) {
                    return;
                }
                // Restores a fixed label and re-enables the button, so a new code can be
                // requested.
                tv_send_code.setText("获取验证码");
                tv_send_code.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The cancel stops further ticks after the dialog closes; the isShowing checks guard any
        // tick already queued.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void findView() {
        iv_back = (ImageView) findViewByStr("iv_back");
        et_username = (ClearAbleEditText) findViewByStr("et_username");
        et_phone_number = (ClearAbleEditText) findViewByStr("et_phone_number");
        et_code = (ClearAbleEditText) findViewByStr("et_code");
        tv_send_code = (TextView) findViewByStr("tv_send_code");
        tv_ok = (TextView) findViewByStr("tv_ok");
    }

    @Override
    public void onKeyboardChange(boolean isVisible, int keyboardHeight) {
        super.onKeyboardChange(isVisible, keyboardHeight);
        // In landscape only, the root ScrollView is scrolled 48dp down while the keyboard is
        // visible and back to 0 when it hides.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(
                    AppContext.INSTANCE, "scrollViewRoot"));
            int scrollY = 0;
            if (isVisible) {
                scrollY = ResourceUtils.dip2px(AppContext.INSTANCE, 48);
            }

            AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollY);
            final int scrollToFirstEditText = scrollY;
            // The scroll is posted with a 100 ms delay instead of being applied at once; the final
            // copy of scrollY is what the Runnable reads.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollToFirstEditText);
                }
            }, 100);
        }
    }
}
