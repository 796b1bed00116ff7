/*
 * A registration dialog that generates a username and password, registers them and saves a picture
 * of the credentials. If the start info has no user ID, it fetches and saves start info first,
 * then fills the fields. On submit it checks the policy box and the input, then calls
 * `onKeyRegister`. On success it logs in, stores the account and renders an off-screen card with
 * the credentials to a bitmap. A single background thread writes that bitmap to the public
 * Pictures collection, and `MyHandler` receives the result and finishes the host activity.
 * `mUserName` and `mPassword` are set by the generator, re-read from the fields on submit, and
 * then read again when drawing the card.
 */
package com.normevo.sdk.view.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AccountStore;
import com.normevo.sdk.data.AwStartInfo;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.SDKData;
import com.normevo.sdk.net.BaseCallback;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.net.ObservableLoadStatus;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.DeviceUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.VerificationUtils;
import com.normevo.sdk.tools.ViewUtils;
import com.normevo.sdk.view.SideAccountActivity;
import com.normevo.box.widget.ClearAbleEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FastRegisterDialog extends BaseDialog {
    public ClearAbleEditText etPassword;
    public TextView etUserName;
    public TextView btnSubmit;
    public TextView tvPrivacyPolicy;
    /**
     * Hold the generated pair, then the values actually submitted; the saved account and the
     * picture both use them.
     */
    public String mUserName;
    public String mPassword;
    public CheckBox cbAgreePolicy;

    public static final String IMAGE_DIR = "usersys";
    public static final String SCREEN_SHOT = "screenshot.png";
    /**
     * Length of the padded ID or random part of the username, and of the password.
     */
    public static final int ACCOUNT_LENGTH = 8;

    /**
     * Result codes sent from the save thread to `MyHandler`.
     */
    public static final int SCREENSHOT_SUCCESS = 0x1;
    public static final int SCREENSHOT_FAIL = 0x2;
    public static final int NETWORK_ERROR = 0x5;
    public Bitmap bmp = null;
    public MyHandler mHandler;

    public FastRegisterDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_fast_register_success_dialog");
    }

    @Override
    public void initView() {
        cbAgreePolicy = (CheckBox) findViewByStr("cb_agree_policy");
        btnSubmit = (TextView) findViewByStr("btnSubmit");
        tvPrivacyPolicy = (TextView) findViewByStr("tvPrivacyPolicy");
        etUserName = (TextView) findViewByStr("etUserName");
        etPassword = (ClearAbleEditText) findViewByStr("etPassword");
        etPassword.setClearType(1);
        ImageButton ibClose = (ImageButton) findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must be created before the `start()` request below, because that request's `onStart`
        // posts through it.
        mHandler = new MyHandler(this);
        ViewUtils.setTextLinked(getActivityContext(), tvPrivacyPolicy);
        // Credentials are generated right away when the start info already has a user with an ID.
        // Otherwise start info is fetched, saved and then used.
        if (AwUserManager.getAwStartInfo().getUser() != null && AwUserManager.getAwStartInfo().getUser().getId() != null) {
            setUsernameAndPassword();
        } else {
            getMainApi().start().observe(FastRegisterDialog.class.getName(), new BaseCallback<AwStartInfo>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Posts the loading-state change to the thread `mHandler` was created on
                    // instead of setting it directly in the callback.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADING);
                        }
                    });
                }


                @Override
                public void onSuccess(AwStartInfo awStartInfo) {

                    // Start info is saved before generating, so the generator runs after the
                    // stored user data has been updated.
                    getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
                    AwUserManager.saveAwStart(awStartInfo);
                    setUsernameAndPassword();

                }

                @Override
                public void onFailure(AwRequestException e) {
                    super.onFailure(e);
                    // On failure only the loading state is cleared; the fields stay empty and
                    // submit will fail validation.
                    getLoadingStatus().setLoading(ObservableLoadStatus.LoadStatus.LOADING_STATUS_LOADED);
                }
            });
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCurrentFocus() != null) {
                    DeviceUtils.hideKeyBoard(getCurrentFocus().getWindowToken(), getContext());
                }
                // Checks run in order (policy box, username, password), and the first failure
                // shows a toast and stops the submit.
                if (!cbAgreePolicy.isChecked()) {
                    ToastUtils.toast("需要您先同意协议");
                    return;
                }
                mUserName = etUserName.getText().toString();
                // The password is re-read from the editable field, so any change the user made
                // replaces the generated one.
                mPassword = etPassword.getText().toString();
                if (!VerificationUtils.checkUserNameValid(mUserName)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_username_format_error"));
                    return;
                }
                if (!VerificationUtils.checkPasswdValid(mPassword)) {
                    ToastUtils.toast(ResourceUtils.getString(getContext(), "aw_user_password_format_error"));
                    return;
                }
                getMainApi().onKeyRegister(mUserName, mPassword).observe(FastRegisterDialog.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(AwUserInfo awUserInfo) {
                        super.onSuccess(awUserInfo);

                        // The session and ID are recorded before the account is stored. The ID
                        // also becomes the picture's file name.
                        AwUserManager.saveAwUserInfo(awUserInfo);
                        AwUserManager.login(awUserInfo.getSession(), awUserInfo.getId());

                        AccountStore.getInstance().storeKwAccount(AccountStore.KwAccount.createNameLogin(mUserName,
                                mPassword, SDKData.getLabel(), awUserInfo.getId(), awUserInfo.getSession()));

                        screenshotView(awUserInfo.getId());
                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        // A failed registration closes the dialog and finishes the host activity
                        // rather than letting the user retry.
                        dismissAndFinishActivity();
                    }
                });
            }
        });
        findViewByStr("tv_phone_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog before opening the phone-login dialog on the same host
                // context.
                dismiss();
                PhoneLoginDialog phoneLoginDialog = new PhoneLoginDialog(getActivityContext());
                phoneLoginDialog.show();
            }
        });
        findViewByStr("tv_name_login").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                NameLoginDialog nameLoginDialog = new NameLoginDialog(getActivityContext());
                nameLoginDialog.show();
            }
        });
    }

    private void setUsernameAndPassword() {
        genUserNameAndPassword();
        // Fills the fields only when both values are non-empty.
        if (!this.mUserName.isEmpty() && !this.mPassword.isEmpty()) {
            etUserName.setText(this.mUserName);
            etPassword.setText(this.mPassword);
        }
    }


    /**
     * 生成用户名和密码
     * <p>
     * 有用户ID时用户名由ID生成（不足8位前补0），否则取随机UUID的前8位；
     * 密码取随机UUID的最后8位
     */
    private void genUserNameAndPassword() {
        AwUserInfo userInfo = AwUserManager.getUser();
        // A UUID without dashes is 32 lowercase hex characters. The first and last 8 come from
        // different ends, so username and password never share characters by position.
        String uuid = UUID.randomUUID().toString()
                .replaceAll("-", "").toLowerCase(Locale.getDefault());
        // A positive user ID gives a stable username; a null or non-positive ID falls back to the
        // random part.
        if (userInfo.getId() != null && userInfo.getId() > 0) {
            mUserName = genUserNameByUserId(userInfo.getId());
        } else {
            mUserName = getUserNameByRandom(uuid);
        }
        mPassword = uuid.substring(uuid.length() - ACCOUNT_LENGTH);
    }

    /**
     * ID 12345 has 5 digits, so 3 zeros are prepended, giving "aw00012345". ID 123456789 has 9
     * digits and is used as is, giving "aw123456789".
     */
    private String genUserNameByUserId(long id) {
        String userId = String.valueOf(id);
        if (userId.length() >= ACCOUNT_LENGTH) return "aw" + userId;
        String zero = genZero(ACCOUNT_LENGTH - userId.length(), userId);
        return "aw" + zero;
    }

    private String getUserNameByRandom(String uuid) {
        return "aw" + uuid.substring(0, ACCOUNT_LENGTH);
    }

    /**
     * Prepends `len` zeros one at a time, e.g. `len` 3 with "45" gives "00045".
     */
    private String genZero(int len, String userIdStr) {
        StringBuilder sb = new StringBuilder(userIdStr);
        for (int i = 0; i < len; i++) {
            sb.insert(0, "0");
        }
        return sb.toString();
    }

    private void screenshotView(final Long id) {
        int layoutId = ResourceUtils.getLayoutId(getActivityContext(), "aw_one_key_register_png");
        // Inflated with no parent, so it is never shown. It is measured with `UNSPECIFIED` specs
        // below, so it takes its natural size.
        final View flSaveArea = getLayoutInflater().inflate(layoutId, null);

        TextView tvScreenUserName = (TextView) flSaveArea.findViewById(ResourceUtils.getResourceId(getActivityContext(), "tvScreenUserName"));
        TextView tvScreenPassword = (TextView) flSaveArea.findViewById(ResourceUtils.getResourceId(getActivityContext(), "tvScreenPassword"));

        tvScreenUserName.setText(mUserName);
        tvScreenPassword.setText(mPassword);

        ((Activity) getActivityContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flSaveArea.setDrawingCacheEnabled(true);
                flSaveArea.buildDrawingCache();
                flSaveArea.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                flSaveArea.layout(0, 0, flSaveArea.getMeasuredWidth(), flSaveArea.getMeasuredHeight());
                // Measure, layout and drawing-cache capture run on the UI thread. The bitmap is
                // taken from the cache before the cache is disabled.
                final Bitmap bitmap = Bitmap.createBitmap(flSaveArea.getDrawingCache());
                flSaveArea.setDrawingCacheEnabled(false);
                // Each save gets its own single-thread executor. `shutdown` lets the queued task
                // finish and then stops the thread.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveImage(bitmap, id);
                            // Results go back through `mHandler`, so all UI work and finishing
                            // happen on its thread. Any exception during saving becomes
                            // `SCREENSHOT_FAIL`.
                            mHandler.sendEmptyMessage(SCREENSHOT_SUCCESS);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 发送失败消息，关闭窗口
                            mHandler.sendEmptyMessage(SCREENSHOT_FAIL);
                        }
                    }
                });
                executorService.shutdown();
            }
        });

    }

    /**
     * The file is named after the user ID, e.g. ID 42 becomes "42.jpg", saved as a JPEG at quality
     * 100. On Android 10 (Q) and later it is inserted through `MediaStore` under Pictures. Older
     * versions write a file directly into the public Pictures directory.
     */
    private void saveImage(Bitmap bitmap, Long name) throws Exception {
        OutputStream outStream = null;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outStream = resolver.openOutputStream(uri);
        } else {
            // 保存到公共图片目录
            String shotDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString();
            File file = new File(shotDir, name + ".jpg");
            outStream = new FileOutputStream(file);
            uri = Uri.fromFile(file);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        // 通知图库更新
        getActivityContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        if (outStream != null) {
            outStream.close();
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Drops any pending posts and result messages, so a save that finishes after dismissal
        // does nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The login listener is told the login was cancelled and then cleared, so it is notified
        // at most once.
        if (SDKData.getAiWanLoginListener() != null) {
            SDKData.getAiWanLoginListener().onFail(ResourceUtils.getString(getContext(), "aw_login_cancel"));
            SDKData.setAiWanLoginListener(null);
        }
        dismissAndFinishActivity();
    }


    private void dismissAndFinishActivity() {
        dismiss();
        // Finishing happens only when the dialog's context is an `Activity`.
        if (getActivityContext() instanceof Activity) {
            ((Activity) getActivityContext()).finish();
        }
    }

    @Override
    public void onKeyboardChange(boolean display, final int keyboardHeight) {
        super.onKeyboardChange(display, keyboardHeight);
        // Only in landscape does the content scroll. It moves to 48dp when the keyboard shows and
        // back to 0 when it hides.
        if (ResourceUtils.isScreenPORTRAIT(getContext())) {
            return;
        }
        final ScrollView scrollView = (ScrollView) findViewById(ResourceUtils.getResourceId(AppContext.INSTANCE, "scrollViewRoot"));
        int scrollX = 0;
        int scrollToFirstEditText = display ? ResourceUtils.dip2px(AppContext.INSTANCE, 48) : scrollX;
        AWLog.d("BaseDialog", "onKeyboardChange: scrollToFirstEditText " + scrollToFirstEditText);
        // The 100 ms delay lets the layout settle after the keyboard change before scrolling.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(scrollX, scrollToFirstEditText);
            }
        }, 100);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the dialog alive.
     * If the dialog is already collected, messages are ignored.
     */
    public static final class MyHandler extends Handler {

        public WeakReference<FastRegisterDialog> mWeakReference;

        private MyHandler(FastRegisterDialog fastRegisterDialog) {
            mWeakReference = new WeakReference<>(fastRegisterDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FastRegisterDialog fastRegisterDialog = mWeakReference.get();
            if (fastRegisterDialog == null) return;
            switch (msg.what) {
                case SCREENSHOT_SUCCESS:
                    ToastUtils.toast(ResourceUtils.getString(AppContext.INSTANCE, "aw_shot_pic_saved"));
                    // On success it shows a toast, opens the account screen and then closes the
                    // dialog and host activity.
                    SideAccountActivity.start(fastRegisterDialog.getActivityContext(), false);
                    fastRegisterDialog.dismissAndFinishActivity();
                    break;
                case SCREENSHOT_FAIL:
                    ToastUtils.toast("截图发生未知错误");
                    fastRegisterDialog.dismissAndFinishActivity();
                    break;
                default:
                    break;
            }
        }
    }
}
