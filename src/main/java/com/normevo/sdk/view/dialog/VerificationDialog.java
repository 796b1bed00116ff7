/*
 * Collects a real name and an ID card number, checks both locally, and only then sends them to the
 * main API for real-name verification. On success it copies the returned verified flag into the
 * stored user record, saves it and notifies the optional callback. On an error response it also
 * notifies the callback, while a request failure only closes the dialog. In landscape it scrolls
 * its root ScrollView so the inputs stay visible when the keyboard opens.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.VerificationInfo;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;

public class VerificationDialog extends BaseDialog {

    public EditText etRealName;
    public EditText etIdCard;
    public TextView btnSubmit;

    /**
     * Optional listener set through setCallback; it may stay null, so every call site checks it
     * first.
     */
    public Callback callback;

    public interface Callback {
        /**
         * Called after a successful verification and also after an error response, so the listener
         * can refresh identity state either way.
         */
        void onUpdateIdentify();
    }

    public VerificationDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_verification_dialog");
    }

    @Override
    public void initView() {
        etRealName = (EditText) findViewByStr("etRealName");
        etIdCard = (EditText) findViewByStr("etIdCard");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        // Submit hides the keyboard, then validates the name and then the ID number; the first
        // failing check shows a toast and returns, so no request is sent with invalid input.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null)
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
                String realName = etRealName.getText().toString();
                String idCard = etIdCard.getText().toString();
                if (!VerificationUtils.checkRealName(realName)) {
                    ToastUtils.toast("请输入1~10位的字符");
                    return;
                }
                if (!VerificationUtils.checkIDCard(idCard)) {
                    ToastUtils.toast("身份证格式错误，请输入15或18位数字或字符");
                    return;
                }
                // The dialog's class name is passed as the observe key, and the callback is built
                // from this dialog's loading status.
                getMainApi().verifyRealName(realName, idCard).observe(VerificationDialog.class.getName(), new LoadingCallback<VerificationInfo>(getLoadingStatus()) {

                    @Override
                    public void onSuccess(VerificationInfo data) {
                        // Base handling runs first, before the user record is updated and the
                        // dialog closes.
                        super.onSuccess(data);
                        ToastUtils.toast("认证成功");
                        // 更新用户信息
                        AwUserInfo awUserInfo = AwUserManager.getUser();
                        awUserInfo.setIdentityVerified(data.getIdentityVerified());
                        AwUserManager.saveAwUserInfo(awUserInfo);
                        if (VerificationDialog.this.callback != null) {
                            VerificationDialog.this.callback.onUpdateIdentify();
                        }
                        // Dismissal comes after saving and the callback, so the listener sees the
                        // updated user record.
                        VerificationDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(AwRequestException ae) {
                        super.onFailure(ae);
                        // Unlike onError, a failed request does not notify the callback.
                        VerificationDialog.this.dismiss();
                    }

                    @Override
                    public void onError(CommonResponse<VerificationInfo> rs) {
                        super.onError(rs);
                        if (VerificationDialog.this.callback != null) {
                            VerificationDialog.this.callback.onUpdateIdentify();
                        }
                        VerificationDialog.this.dismiss();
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
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        super.onKeyboardChange(isShow, keyboardHeight);
        // Only landscape layouts are adjusted; in portrait the keyboard change is passed to the
        // base class and nothing else happens.
        if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
            final ScrollView scrollView = findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
            // The view is scrolled 100 dp down when the keyboard shows and back to the top (0)
            // when it hides.
            final int scrollToFirstEditText = isShow?ResourceUtils.dip2px(AppContext.INSTANCE, 100):0;
            AWLog.d("BaseDialog", "onKeyboardChange: " + "scrollToFirstEditText " + scrollToFirstEditText);
            // The scroll is posted to run 100 ms later on the ScrollView's message queue rather
            // than immediately.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    scrollView.scrollTo(0, scrollToFirstEditText);

                }
            }, 100);
        }
    }
}
