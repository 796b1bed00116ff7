/*
 * Binds a phone number to the current account in two steps: request a code, then submit the phone
 * number with the code. The get-code button checks the phone format, locks itself for a 60-second
 * countdown and calls checkPhoneNumber. That result may prefill the code and also supplies the id
 * that the submit request sends. Submit validates both fields, calls bindPhoneNumber, then saves
 * the returned user, stores a phone-login account entry and passes the user to the Callback.
 * Dismissing the dialog cancels the countdown timer.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.normevo.sdk.view.task.utils.HtmlUtils;
import com.normevo.box.widget.ClearAbleEditText;

public class BindNumberDialog extends BaseDialog {


  public ClearAbleEditText edPhone;
  public TextView tvGetCode;
  public ClearAbleEditText edCode;
  public TextView btnSubmit;
  /**
   * Id from the last successful checkPhoneNumber call; it stays 0 if submit runs before any code
   * was fetched.
   */
  public int id;
  /**
   * Holds the running countdown so dismiss can cancel it; replaced each time a code is requested.
   */
  public CountDownTimer countDownTimer;
  public Callback callback;

  public BindNumberDialog(Context activityContext) {
    super(activityContext);
  }


  @Override
  public int getLayoutId() {
    return ResourceUtils.getLayoutId(getActivityContext(), "aw_bind_number_dialog");
  }

  @Override
  public void initView() {
    edPhone = (ClearAbleEditText) findViewByStr("edPhone");
    edCode = (ClearAbleEditText) findViewByStr("edCode");
    tvGetCode = (TextView) findViewByStr("tvGetCode");
    btnSubmit = (TextView) findViewByStr("btnSubmit");

    tvGetCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Trimmed so surrounding spaces do not fail the phone format check.
        String phone = edPhone.getText().toString().trim();
        if (!VerificationUtils.checkPhoneNumValid(phone)) {
          ToastUtils.toast(
              ResourceUtils.getString(getContext(), "aw_phone_format_error"));
          return;
        }
        // The countdown starts before the request is sent, so the button stays locked for 60
        // seconds whether or not the request succeeds.
        codeCountDown();
        getMainApi().checkPhoneNumber(phone)
            .observe(getClass().getName(),
                new LoadingCallback<PhoneNumberChecked>(getLoadingStatus()) {
                  @Override
                  public void onSuccess(PhoneNumberChecked data) {
                    super.onSuccess(data);
                    // When the response carries the code, it is filled in and the cursor moves to
                    // its end.
                    if (data.getCode() != null) {
                      edCode.setText(data.getCode());
                      edCode.setSelection(data.getCode().length());
                    }
                    // Kept for the bind request below, which sends it along with the phone number
                    // and code.
                    id = data.getId();
                  }

                  @Override
                  public void onFailure(AwRequestException exception) {
                    super.onFailure(exception);
                    ToastUtils.toast("获取验证码失败");
                  }
                });
      }
    });

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getCurrentFocus() != null) {
          DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
        }

        // Read and checked again here, since the phone field can be edited after the code was
        // requested.
        String phone = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();

        if (!VerificationUtils.checkPhoneNumValid(phone)) {
          ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_phone_format_error"));
          return;
        }

        if (!VerificationUtils.checkCode(code)) {
          ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_code_format_error"));
          return;
        }

        getMainApi().bindPhoneNumber(id, phone, code)
            .observe(getClass().getName(),
                new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                  @Override
                  public void onSuccess(AwUserInfo data) {
                    super.onSuccess(data);
                    ToastUtils.toast("绑定成功");
                    AwUserManager.saveAwUserInfo(data);
                    // The account entry is built from the server's response, so it stores the
                    // returned mobile and session rather than the typed input.
                    AccountStore.getInstance().storeKwAccount(
                        AccountStore.KwAccount
                            .createPhoneLogin(data.getMobile(), SDKData.getLabel(), data.getId(),
                                data.getSession()));
                    // Optional; with no callback set, the dialog only saves the data and closes.
                    if (callback != null) {
                      callback.onUpdateNumber(data);
                    }
                    BindNumberDialog.this.dismiss();
                  }

                  @Override
                  public void onFailure(AwRequestException exception) {
                    super.onFailure(exception);
                    ToastUtils.toast("绑定失败");
                    // A failed bind also closes the dialog, so the user must reopen it to try
                    // again.
                    BindNumberDialog.this.dismiss();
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

  private void codeCountDown() {
    tvGetCode.setEnabled(false);
    // Runs for 60 seconds with one tick per second.
    countDownTimer = new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Ticks that arrive after the dialog is hidden leave the label untouched.
        if (!BindNumberDialog.this.isShowing()) {
          return;
        }
        // Rounds rather than truncates: 59990 ms left gives 59.99, shown as 60, where integer
        // division would show 59.
        int countdown = Math.round(millisUntilFinished / 1000F);
        // The countdown number is formatted into the aw_sms_countdown string, and the result is
        // parsed as HTML.
        String label = getContext().getString(ResourceUtils
            .getStringId("aw_sms_countdown"), countdown);
        CharSequence text = HtmlUtils.fromHtml(getContext(), label);
        tvGetCode.setText(text);
      }

      @Override
      public void onFinish() {
        //这里做个判空处理，如果dialog已经消失了。就不往下走了。
        if (!BindNumberDialog.this.isShowing()) {
          return;
        }
        // Restores the label and re-enables the button only while the dialog is still showing.
        tvGetCode.setText("获取验证码");
        tvGetCode.setEnabled(true);
      }
    }.start();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Cancelling stops further ticks; the timer is null if no code was ever requested.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Calls dismiss explicitly so the countdown is cancelled as well.
    dismiss();
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  @Override
  public void onKeyboardChange(boolean show, int heightDifference) {
    super.onKeyboardChange(show, heightDifference);

    // Only in landscape: scrolls 48 dp down when the keyboard opens and back to 0 when it closes,
    // 100 ms after the change.
    if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
      final ScrollView scrollView =
          (ScrollView) findViewById(
              ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
      int scrollToFirstEditText = 0;
      if (show) {
        scrollToFirstEditText =
            ResourceUtils.dip2px(AppContext.INSTANCE,
                48.0F);
      }

      AWLog.d(BaseDialog.class.getSimpleName(), "onKeyboardChange: scrollToFirstEditText "
          + scrollToFirstEditText);
      final int tempValue = scrollToFirstEditText;
      scrollView.postDelayed(new Runnable() {
        public void run() {
          scrollView.scrollTo(0, tempValue);
        }
      }, 100);
    }

  }

  /**
   * Receives the user returned by a successful bind.
   */
  public interface Callback {
    void onUpdateNumber(AwUserInfo data);
  }
}
