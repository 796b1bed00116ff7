/*
 * Loading dialog with one line of text, themed and laid out by resource name. setMessage works
 * before or after creation: the text waits in msg and onCreate applies it once the view exists.
 */
package com.normevo.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.normevo.sdk.tools.ResourceUtils;

public class ProgressDialog extends Dialog {

    public String msg = null;
    public TextView mMsgTV;

    public ProgressDialog(Context context) {
        super(context, ResourceUtils.getThemeId(context, "AW.Theme.Light.NoTitle.Dialog"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        TextView msgTV = findViewById(ResourceUtils.getResourceId(getContext(), "loadingTxt"));
        mMsgTV = msgTV;
        if (null != msg) {
            mMsgTV.setText(msg);
        }
    }

    public int getLayoutId() {
        return ResourceUtils.getLayoutId(getContext(), "aw_qmui_tip_dialog_layout");
    }

    /**
     * Before onCreate, mMsgTV is still null, so the text is only stored here.
     */
    public void setMessage(String str) {
        msg = str;
        if (null != mMsgTV) {
            mMsgTV.setText(msg);
        }
    }

    @Override
    public void show() {
        // Any exception from showing is caught and printed, so a failed show leaves the caller
        // running.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
