/*
 * Shows the signed-in user's profile in a dialog: nickname, avatar, masked phone number and
 * identity verification state. It also offers actions to change the password, bind a phone, verify
 * identity, add an account, change the avatar and sign out. The user cached in AwUserManager is
 * drawn first, then fresh info is requested, redrawn and saved back. Each action hides this dialog
 * and opens a child dialog, and the shared dismiss listener shows this one again; child callbacks
 * patch awUserInfo and only the views they affect. uploadAvatar takes a gallery or camera result's
 * request code and Intent, uploads the image bytes, then saves the returned address as the avatar
 * through editProfile.
 */
package com.normevo.sdk.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.normevo.kwhttp.CommonResponse;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.error.AwRequestException;
import com.normevo.kwhttp.image.AWImage;
import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.data.EditProfileParams;
import com.normevo.sdk.data.UploadResult;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.PermissionUtils;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.StrUtils;
import com.normevo.sdk.tools.ToastUtils;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ProfileDialog extends BaseDialog {

    /**
     * Current user. It starts as the cached copy and is replaced by the server reply, by child
     * dialog callbacks and by avatar edits, so every redraw reads from here.
     */
    public AwUserInfo awUserInfo;
    public ImageView ivAvatar;
    /**
     * Target of the camera capture. It is set when the camera option is chosen and read back by
     * uploadAvatar for CAMERA_REQUEST_CODE results, because the photo is written to this Uri
     * rather than returned in the result Intent.
     */
    public Uri imageUri;
    /**
     * Request codes passed to startActivityForResult for the gallery and the camera; uploadAvatar
     * does nothing for any other code.
     */
    public static final int IMAGE_REQUEST_CODE = 3;
    public static final int CAMERA_REQUEST_CODE = 4;
    /**
     * The name is fixed, so each capture overwrites the same file in the chosen folder.
     */
    public static final String IMAGE_FILE_NAME = "avatar.jpeg";
    public TextView tvTitle;
    public TextView tvNumberState;
    public TextView tvVericationState;
    public RelativeLayout rlBindPhone;
    /**
     * Null when the dialog's context is not a ProfileActivity; the gallery and camera options then
     * do nothing.
     */
    public ProfileActivity activity;
    public RelativeLayout rlVerification;

    public ProfileDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_profile_dialog");
    }

    @Override
    public void initView() {
        activity = getProfileActivity();
        awUserInfo = AwUserManager.getUser();
        // Views must be found before bindData writes into them. The cached user is drawn at once,
        // and requestUserInfo redraws later with the server's copy.
        getViewById();
        bindData();
        requestUserInfo();
        handleClickEvent();
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Log.e("wcc", "show");
            }
        });
    }

    private void bindData() {
        initNickName();
        bindAvatar();
        // With a bound phone it shows the first three and last four digits, so 13812345678 becomes
        // 138****5678, and disables the row so it can't be bound again. Otherwise it shows a red
        // unbound label and enables the row.
        String mobile = awUserInfo.getMobile();
        if (awUserInfo.getBindMobile()) {
            tvNumberState.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
            tvNumberState.setTextColor(0xff999999);
            rlBindPhone.setEnabled(false);
        } else {
            tvNumberState.setText("未绑定");
            tvNumberState.setTextColor(0xffe81b14);
            rlBindPhone.setEnabled(true);
        }
        initIdentityVerified();
    }

    private void initIdentityVerified() {
        int identityVerified = awUserInfo.getIdentityVerified();
        // Codes 0 to 2 show red labels and keep the row clickable. 3 shows a grey label but stays
        // clickable, and only 4 greys the label and disables the row. Any other value leaves the
        // text and state from the previous call unchanged.
        switch (identityVerified) {
            case 0:
                tvVericationState.setText("未认证");
                tvVericationState.setTextColor(0xffe81b14);
                rlVerification.setEnabled(true);
                break;
            case 1:
            case 2:
                tvVericationState.setText("认证失败");
                tvVericationState.setTextColor(0xffe81b14);
                rlVerification.setEnabled(true);
                break;
            case 3:
                tvVericationState.setText("未成年认证用户");
                tvVericationState.setTextColor(0xff999999);
                rlVerification.setEnabled(true);
                break;
            case 4:
                tvVericationState.setText("成年认证用户");
                tvVericationState.setTextColor(0xff999999);
                rlVerification.setEnabled(false);
                break;
        }
    }

    private void initNickName() {
        String nickname = awUserInfo.getNickname();
        // An empty nickname falls back to a fixed label for visitors. Other users get that label
        // plus the first eight characters of StrUtils.md5Hash over "aiwan" and the id, so the
        // shown name depends only on the id.
        if (TextUtils.isEmpty(nickname)) {
            if (awUserInfo.isVisitor()) {
                nickname = "游客";
            } else {
                nickname = "游客" + StrUtils.md5Hash("aiwan" + awUserInfo.getId()).substring(0, 8);
            }
        }
        tvTitle.setText(nickname);
    }

    private void requestUserInfo() {
        // On success the fresh user replaces the cached one, every view is redrawn, and the result
        // is stored back in AwUserManager.
        getMainApi().getAwUserInfo().observe(ProfileDialog.class.getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
            @Override
            public void onSuccess(AwUserInfo userInfo) {
                super.onSuccess(userInfo);
                ProfileDialog.this.awUserInfo = userInfo;
                bindData();
                AwUserManager.saveAwUserInfo(userInfo);
            }
        });
    }

    private void handleClickEvent() {
        // The close button goes through onBackPressed, which also finishes the host activity.
        ImageButton ibClose = findViewByStr("ib_close");
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //增开子账户
        View tvAddAccount = findViewByStr("tvAccountIncrease");
        // Takes the same path as tapping the title, so both are gated on a bound phone.
        tvAddAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNicknameAndUsername();

            }
        });

        View tvModifyPassword = findViewByStr("tvModifyPassword");
        tvModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide rather than dismiss keeps this dialog and its state alive, and
                // mChildDialogOnDismissListener shows it again when the child closes. Every child
                // dialog below follows the same pattern.
                ProfileDialog.this.hide();
                ModifyPasswordDialog modifyPasswordDialog = new ModifyPasswordDialog(getActivityContext());
                modifyPasswordDialog.setOnDismissListener(mChildDialogOnDismissListener);
                modifyPasswordDialog.show();
            }
        });

        //退出登录
        View tvLogoutAccount = findViewByStr("tvLogoutAccount");
        tvLogoutAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local state is cleared only after the server confirms. The user is logged out in
                // AwUserManager, a local broadcast tells receivers in this process, and
                // onBackPressed closes the dialog and its activity.
                getMainApi().signOut().observe(ProfileDialog.class.getName(), new LoadingCallback<Object>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        AWLog.d("awaccount", "login out request success");
                        AwUserManager.loginOut();
                        LocalBroadcastManager.getInstance(AppContext.INSTANCE).sendBroadcast(new Intent("com.awsdk.broadcast.logout.user"));
                        ToastUtils.toast("退出成功");
                        onBackPressed();
                    }
                });
            }
        });

        //绑定手机号
        rlBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileDialog.this.hide();
                // A new BindNumberDialog is built on each tap, and its callback updates the phone
                // row on success.
                BindNumberDialog dialog = newBindNumberDialog();
                dialog.setOnDismissListener(mChildDialogOnDismissListener);
                dialog.show();
            }
        });

        rlVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileDialog.this.hide();
                VerificationDialog verificationDialog = new VerificationDialog(getActivityContext());
                // The callback receives no user; it rereads the stored user from AwUserManager and
                // redraws only the verification row.
                verificationDialog.setCallback(new VerificationDialog.Callback() {
                    @Override
                    public void onUpdateIdentify() {
                        awUserInfo = AwUserManager.getUser();
                        initIdentityVerified();
                    }
                });
                verificationDialog.setOnDismissListener(mChildDialogOnDismissListener);
                verificationDialog.show();
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Context context = getActivityContext();
                // The permission helper needs a ProfileActivity, so with any other host the tap
                // does nothing. The options menu opens only once the helper's callback runs.
                if (context instanceof ProfileActivity) {
                    PermissionUtils permissionUtils = new PermissionUtils((ProfileActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    permissionUtils.requestPermissions(new PermissionUtils.Callback() {

                        @Override
                        public void execute() {
                            showOptionsDialog();
                        }
                    });
                }

            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNicknameAndUsername();
            }
        });

    }

    /**
     * Editing needs a bound phone. With one, AccountIncreaseDialog opens, and its callback rereads
     * the stored user and redraws the nickname. Without one, RemindBindNumberDialog opens holding
     * a prepared BindNumberDialog.
     */
    private void editNicknameAndUsername() {
        if (awUserInfo.getBindMobile()) {
            hide();
            AccountIncreaseDialog accountIncreaseDialog = new AccountIncreaseDialog(getActivityContext(), new AccountIncreaseDialog.Callback() {
                @Override
                public void onUpdateNickname() {
                    awUserInfo = AwUserManager.getUser();
                    initNickName();
                }
            });
            accountIncreaseDialog.setOnDismissListener(mChildDialogOnDismissListener);
            accountIncreaseDialog.show();
        } else {
            hide();
            RemindBindNumberDialog dialog = new RemindBindNumberDialog(getActivityContext(), newBindNumberDialog());
            dialog.setOnDismissListener(mChildDialogOnDismissListener);
            dialog.show();
        }

    }


    /**
     * On success the callback takes the returned user directly, masks its number the same way
     * bindData does, and disables the bind row.
     */
    private BindNumberDialog newBindNumberDialog() {
        BindNumberDialog bindNumberDialog = new BindNumberDialog(getActivityContext());
        bindNumberDialog.setCallback(new BindNumberDialog.Callback() {
            @Override
            public void onUpdateNumber(AwUserInfo userInfo) {
                awUserInfo = userInfo;
                String mobile = awUserInfo.getMobile();
                tvNumberState.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
                tvNumberState.setTextColor(0xff999999);
                rlBindPhone.setEnabled(false);
            }
        });
        return bindNumberDialog;
    }

    private void bindAvatar() {
        String uri = awUserInfo.getAvatar();
        // An empty avatar shows the bundled default image. Otherwise the stored value is turned
        // into a full image address by UrlUtils.getImageUrl and loaded into the view by AWImage.
        if (uri.isEmpty()) {
            ivAvatar.setImageDrawable(ResourceUtils.getDrawable(getActivityContext(), "aw_sdk_ic_morentouxiang"));
        } else {
            String imageUrl = UrlUtils.getImageUrl(uri);
            AWImage.getInstance().show(imageUrl, ivAvatar);
        }
    }

    /**
     * Builds a bottom sheet with gallery, camera and cancel entries. It is a separate plain
     * Dialog, so the profile dialog stays shown beneath it, and each entry dismisses the sheet
     * after acting.
     */
    public void showOptionsDialog() {
        final Dialog mDialogPopSetAvatarMenu = new Dialog(this.getContext(), ResourceUtils.getThemeId(this.getContext(), "ActionSheetDialogStyle"));
        View view = View.inflate(this.getContext(), ResourceUtils.getLayoutId(this.getContext(), "aw_set_avatar_menu"), null);
        TextView pickImage = (TextView) view.findViewById(ResourceUtils.getResourceId(this.getContext(), "pick_image"));
        TextView camera = (TextView) view.findViewById(ResourceUtils.getResourceId(this.getContext(), "camera"));
        TextView cannel = (TextView) view.findViewById(ResourceUtils.getResourceId(this.getContext(), "cancel"));

        pickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a ProfileActivity there is nowhere to deliver the result, so the menu
                // stays open and nothing happens.
                if (activity == null) {
                    return;
                }
                // ACTION_PICK over external images. The chosen item's Uri comes back in the result
                // Intent, which uploadAvatar reads with getData.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, IMAGE_REQUEST_CODE);
                mDialogPopSetAvatarMenu.dismiss();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (activity == null) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() + ".download", new File(activity.getFilesDir() + "/download", IMAGE_FILE_NAME));//通过FileProvider创建一个content类型的Uri
                    File file = new File(activity.getFilesDir() + "/download");
                    if (!file.exists()) {
                        file.mkdir();
                    }
                } else {
                    File outputImage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), IMAGE_FILE_NAME);
                    imageUri = Uri.fromFile(outputImage);
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                mDialogPopSetAvatarMenu.dismiss();
            }
        });

        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogPopSetAvatarMenu.dismiss();
            }
        });

        // The window spans the full width and sits at the bottom of the screen, which gives the
        // menu its action sheet look.
        mDialogPopSetAvatarMenu.setContentView(view);
        Window dialogWindowSetAvatorMeun = mDialogPopSetAvatarMenu.getWindow();
        WindowManager.LayoutParams attributesDialogSetAvatorMenu = dialogWindowSetAvatorMeun.getAttributes();
        attributesDialogSetAvatorMenu.x = 0;
        attributesDialogSetAvatorMenu.y = 0;
        attributesDialogSetAvatorMenu.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowSetAvatorMeun.setAttributes(attributesDialogSetAvatorMenu);
        dialogWindowSetAvatorMeun.setGravity(Gravity.BOTTOM);
        mDialogPopSetAvatarMenu.show();
    }

    /**
     * Returns null instead of throwing when the context is some other kind; the picker options
     * check for that.
     */
    private ProfileActivity getProfileActivity() {
        Context context = getActivityContext();
        if (!(context instanceof ProfileActivity)) {
            return null;
        }
        return (ProfileActivity) context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        Context context = getActivityContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void uploadAvatar(int requestCode, Intent data) {
        // Camera results use the saved imageUri and gallery results use the Intent's data. Any
        // other code, or a missing Uri, returns without uploading.
        Uri uri = null;
        if (requestCode == CAMERA_REQUEST_CODE) {
            uri = imageUri;
        } else if (requestCode == IMAGE_REQUEST_CODE) {
            uri = data.getData();
        }
        if (uri == null) {
            return;
        }
        // The whole image is read into memory here, before the request. The name is null when no
        // display name is found, and nothing is uploaded when the file cannot be read.
        byte[] bytes = getFileBytes(uri);
        if (bytes == null) {
            ToastUtils.toast("修改头像失败");
            return;
        }
        FilePair filePair = new FilePair(getFileNameByUri(uri), bytes);

        // Two requests are chained: the upload returns a server address, then editProfile saves it
        // as the avatar. Only after both succeed is awUserInfo replaced, the avatar redrawn and
        // the user stored. A failure at either step shows the failure toast.
        getMainApi().uploadFile(filePair, "image")
                .observe(ProfileDialog.class.getName(), new LoadingCallback<UploadResult>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(UploadResult result) {
                        super.onSuccess(result);
                        EditProfileParams params = new EditProfileParams();
                        params.setAvatar(result.getUri());
                        getMainApi().editProfile(params).observe(getClass().getName(), new LoadingCallback<AwUserInfo>(getLoadingStatus()) {
                            @Override
                            public void onSuccess(AwUserInfo userInfo) {
                                super.onSuccess(userInfo);
                                ToastUtils.toast("修改头像成功");
                                ProfileDialog.this.awUserInfo = userInfo;
                                bindAvatar();
                                AwUserManager.saveAwUserInfo(userInfo);
                            }

                            @Override
                            public void onFailure(AwRequestException e) {
                                super.onFailure(e);
                                ToastUtils.toast("修改头像失败");
                            }

                            // Error replies from editProfile get only LoadingCallback's own
                            // handling, with no toast added here.
                            @Override
                            public void onError(CommonResponse<AwUserInfo> response) {
                                super.onError(response);
                            }
                        });

                    }

                    @Override
                    public void onFailure(AwRequestException e) {
                        super.onFailure(e);
                        ToastUtils.toast("修改头像失败");
                    }
                });
    }

    /**
     * Only file and content schemes are opened. Any other scheme, or a source that can't be
     * opened, returns null, and uploadAvatar then shows the failure toast.
     */
    private byte[] getFileBytes(Uri uri) {
        InputStream inputStream = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            try {
                inputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                inputStream = getContext().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Copies in 1 KB chunks until read returns -1. Any exception while reading returns null,
        // and the input stream is closed in finally either way.
        try {
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A file Uri gives its last path segment, and a content Uri gives the DISPLAY_NAME of the
     * first row the resolver returns. Other schemes, no row or an empty name give null. The cursor
     * is closed even if reading fails.
     */
    private String getFileNameByUri(Uri uri) {
        String result = "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result = uri.getLastPathSegment();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = getContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        return result;
    }

    /**
     * Shared by every child dialog: when one is dismissed, this hidden dialog is shown again.
     */
    public DialogInterface.OnDismissListener mChildDialogOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            ProfileDialog.this.show();
        }
    };

    /**
     * Views are found by resource name through findViewByStr, so the layout must contain these
     * ids.
     */
    private void getViewById() {
        tvTitle = findViewByStr("tvTitle");
        ivAvatar = findViewByStr("view_icon");
        tvNumberState = findViewByStr("tv_number_state");
        tvVericationState = findViewByStr("tv_verication_state");
        rlBindPhone = findViewByStr("rlBindPhone");
        rlVerification = findViewByStr("rlVerification");
    }

}
