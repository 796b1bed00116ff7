package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.view.View;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.tools.ResourceUtils;

/**
 * Asks the user to bind a phone number first. Confirming hides this dialog and shows the given
 * bind dialog; this one is dismissed (and its dismiss listener runs) when that dialog closes.
 */
public class RemindBindNumberDialog extends BaseDialog {

    public BindNumberDialog mNext;

    public RemindBindNumberDialog(Context context, BindNumberDialog next) {
        super(context);
        mNext = next;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getActivityContext(), "aw_remind_bind_number");
    }

    @Override
    public void initView() {
        findViewByStr("ivBack").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewByStr("btnSubmit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                mNext.setOnDismissListener(dialog -> dismiss());
                mNext.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
