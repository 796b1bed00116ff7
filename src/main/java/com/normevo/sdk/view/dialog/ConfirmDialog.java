/*
 * A yes/no dialog that shows a message with confirm and cancel buttons and reports the choice to a
 * ConfirmListener. Every way out, including the back key, dismisses the dialog first and then
 * calls onSure or onCancel.
 */
package com.normevo.sdk.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normevo.sdk.arch.BaseDialog;
import com.normevo.sdk.tools.AppContext;
import com.normevo.sdk.tools.ResourceUtils;

public class ConfirmDialog extends BaseDialog {

  /**
   * Label for the confirm button; when it is null or empty, the layout's own text stays.
   */
  public String sureBtnTxt;
  public String message;
  public TextView mMessageView;
  public ConfirmDialog.ConfirmListener listener;

  public ConfirmDialog(Context context, String msg, ConfirmDialog.ConfirmListener listener) {
    super(context);
    this.message = msg;
    this.listener = listener;
  }

  public String getSureBtnTxt() {
    return sureBtnTxt;
  }

  @Override
  public int getLayoutId() {
    return ResourceUtils.getLayoutId(AppContext.INSTANCE, "aw_confirm_dialog");
  }

  @Override
  public void initView() {
    setCancelable(true);
    mMessageView = (TextView) findViewByStr("tvMessage");
    mMessageView.setText(message);
    TextView btnSure = (TextView) findViewByStr("btnSubmit");
    if (!TextUtils.isEmpty(sureBtnTxt)) {
      btnSure.setText(sureBtnTxt);
    }
    btnSure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        // The listener is called without a null check, so the constructor needs a non-null one.
        ConfirmDialog.this.listener.onSure();
      }
    });

    findViewByStr("btnCancel").setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        listener.onCancel();
      }
    });


  }

  private void goBack() {
    dismiss();
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onBackPressed() {
    // Does not call super.onBackPressed; goBack closes the dialog and the back key is reported as
    // a cancel.
    goBack();
    listener.onCancel();
  }

  public interface ConfirmListener {

    void onSure();

    void onCancel();
  }

}
