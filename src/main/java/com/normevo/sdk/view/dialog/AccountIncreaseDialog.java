/*
 * Lets the signed-in user change their nickname, and also the username while the account still has
 * a temporary one. initView loads the current user from AwUserManager, shows the username either
 * as an editable field or as a fixed label, prefills both values and wires the submit button.
 * Submit rejects unchanged or badly formed input and sends an EditProfileParams request. On
 * success it saves the returned user and notifies the Callback; the dialog closes after the
 * request whether it succeeds or fails. In landscape, keyboard changes scroll the form.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.EditProfileParams;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;

public class AccountIncreaseDialog extends BaseDialog {

  public EditText etNickname;
  public EditText etUserName;
  public TextView tvUsername;
  public AwUserInfo awUserInfo;
  /**
   * Optional; the one-argument constructor leaves it null, and then a successful submit only saves
   * the user and closes.
   */
  public Callback mCallback;
  public TextView tvNicknameTip;
  public TextView tvUsernameTip;

  public AccountIncreaseDialog(Context activityContext) {
    super(activityContext);
  }

  public AccountIncreaseDialog(Context context, Callback callback) {
    super(context);
    mCallback = callback;
  }

  @Override
  public int getLayoutId() {
    return ResourceUtils.getLayoutId(getActivityContext(), "aw_increase_account");
  }

  @Override
  public void initView() {

    // Read once here; the submit handler compares the fields against this snapshot.
    awUserInfo = AwUserManager.getUser();

    etUserName = (EditText) findViewByStr("etUserName");
    etNickname = (EditText) findViewByStr("etNickname");
    tvUsername = (TextView) findViewByStr("tvUsername");
    tvUsernameTip = (TextView) findViewByStr("tvUsernameTip");
    tvNicknameTip = (TextView) findViewByStr("tvNicknameTip");


    // Only a temporary username is editable; otherwise the username is shown read-only and the
    // nickname gets focus.
    if (awUserInfo.getTempUsername()) {
      etUserName.setVisibility(View.VISIBLE);
      tvUsername.setVisibility(View.GONE);

      etUserName.setText(awUserInfo.getUsername());
      // Places the cursor after the prefilled username.
      etUserName.setSelection(awUserInfo.getUsername().length());

      etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            tvUsernameTip.setVisibility(View.VISIBLE);
          } else {
            tvUsernameTip.setVisibility(View.GONE);
          }
        }
      });

      etUserName.requestFocus();
    } else {

      etUserName.setVisibility(View.GONE);
      // The hidden field keeps the username, which the submit checks and sends unchanged.
      etUserName.setText(awUserInfo.getUsername());
      tvUsername.setVisibility(View.VISIBLE);
      tvUsername.setText(awUserInfo.getUsername());

      etNickname.requestFocus();
    }

    etNickname.setText(awUserInfo.getNickname());
    etNickname.setSelection(awUserInfo.getNickname().length());

    etNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          tvNicknameTip.setVisibility(View.VISIBLE);
        } else {
          tvNicknameTip.setVisibility(View.GONE);
        }
      }
    });

    findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The keyboard is hidden only when some view has focus, since the window token comes from
        // that view.
        if (getCurrentFocus() != null) {
          DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getActivityContext());
        }

        String username = etUserName.getText().toString();
        String nickname = etNickname.getText().toString();
        // With an editable username, a submit goes ahead when either field has changed; otherwise
        // the nickname must differ from the stored one. For example, keeping the username but
        // changing the nickname passes both branches.
        if (awUserInfo.getTempUsername()) {
          if (username.equals(awUserInfo.getUsername())
              && awUserInfo.getNickname().equals(nickname)) {
            ToastUtils.toast("请修改用户名或昵称");
            return;
          }
        } else {
          if (awUserInfo.getNickname().equals(nickname)) {
            ToastUtils.toast("请修改昵称");
            return;
          }
        }

        // An empty nickname skips the format check and is left out of the request below.
        if (!nickname.isEmpty() && !VerificationUtils.checkNickName(nickname)) {
          ToastUtils.toast("请输入3~8位字符的昵称");
          return;
        }

        // Runs in both modes, so a stored username that fails this check also blocks a
        // nickname-only change.
        if (!VerificationUtils.checkUserNameValid(username)) {
          ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
          return;
        }

        EditProfileParams params = new EditProfileParams();

        if (!TextUtils.isEmpty(nickname)) {
          params.setNickname(nickname);
        }
        // The username is always sent, unchanged when it was not editable.
        params.setUsername(username);
        getMainApi().editProfile(params)
            .observe(AccountIncreaseDialog.class.getName(),
                new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                  @Override
                  public void onSuccess(AwUserInfo data) {
                    super.onSuccess(data);
                    ToastUtils.toast("修改成功");
                    // Saved before the callback runs, so AwUserManager already holds the updated
                    // profile at that point.
                    AwUserManager.saveAwUserInfo(data);
                    if (mCallback != null) {
                      mCallback.onUpdateNickname();
                    }
                    AccountIncreaseDialog.this.dismiss();
                  }

                  @Override
                  public void onFailure(AwRequestException exception) {
                    super.onFailure(exception);
                    // The dialog closes on failure too; nothing is shown here beyond what the
                    // superclass call does.
                    AccountIncreaseDialog.this.dismiss();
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

  @Override
  public void onKeyboardChange(boolean show, int heightDifference) {
    super.onKeyboardChange(show, heightDifference);

    // Only in landscape: scrolls 60 dp down when the keyboard opens and back to the top when it
    // closes.
    if (!ResourceUtils.isScreenPORTRAIT(getContext())) {
      final ScrollView scrollView =
          (ScrollView) findViewById(
              ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
      int scrollToFirstEditText = 0;
      if (show) {
        scrollToFirstEditText =
            ResourceUtils.dip2px(AppContext.INSTANCE,
                60.0F);
      }
      AWLog.d(BaseDialog.class.getSimpleName(), "onKeyboardChange: scrollToFirstEditText "
          + scrollToFirstEditText);
      // Copied to a final local so the posted Runnable can capture it; the scroll runs 100 ms
      // later on the view's thread.
      final int tempValue = scrollToFirstEditText;
      scrollView.postDelayed(new Runnable() {
        public void run() {
          scrollView.scrollTo(0, tempValue);
        }
      }, 100);
    }
  }

  /**
   * Called only after a successful profile update has been saved.
   */
  public interface Callback {
    void onUpdateNickname();
  }
}
