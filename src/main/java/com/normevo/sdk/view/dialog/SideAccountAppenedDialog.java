/*
 * Form for adding a side account. The back icon or back key dismisses it, and submit checks the
 * trimmed name before sending it through addSideAccount. On success it calls the callback so the
 * owner can refresh its account list, then dismisses and shows a toast.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.data.SubAccount;
import com.normevo.sdk.net.LoadingCallback;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;
import com.normevo.sdk.tools.ToastUtils;

public class SideAccountAppenedDialog extends BaseDialog {

    public EditText etAccount;

    public SideAccountAppenedDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_add_side_account_dialog");
    }

    @Override
    public void initView() {
        View ivBack = findViewByStr("ivBack");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etAccount = findViewByStr("etAccount");

        View btnSubmit = findViewByStr("btnSubmit");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = etAccount.getText().toString().trim();
                // Checks use the trimmed text, and the trimmed text is what gets sent.
                if (account.trim().isEmpty()) {
                    ToastUtils.toast("小号名称不能为空");
                    return;
                }
                // The name must be 3 to 32 characters after trimming. For example, "  ab " trims
                // to "ab", which has length 2 and is rejected.
                if (account.trim().length() < 3 || account.trim().length() > 32) {
                    ToastUtils.toast("小号名称格式错误");
                    return;
                }
                getMainApi().addSideAccount(account).observe(SideAccountAppenedDialog.class.getName(), new LoadingCallback<SubAccount>(getLoadingStatus()) {
                    @Override
                    public void onSuccess(SubAccount subAccount) {
                        super.onSuccess(subAccount);
                        // callback is called without a null check, so setCallback must be called
                        // before a submit can succeed.
                        callback.onUpdateAccountList();
                        dismiss();
                        ToastUtils.toast("添加成功");
                    }
                });
            }
        });
    }

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onUpdateAccountList();
    }

    @Override
    public void onBackPressed() {
        // Back closes only this dialog, unlike ProfileDialog, which also finishes its activity.
        super.onBackPressed();
        dismiss();
    }

}
