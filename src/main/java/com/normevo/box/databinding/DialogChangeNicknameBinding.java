/*
 * View-binding holder for the dialog_change_nickname layout, giving typed access to a
 * QMUIRoundFrameLayout root, a ClearAbleEditText and two QMUIRoundButtons. The layout is never
 * attached during inflation; the root is added to the parent only when asked, and bind then
 * resolves each child by ID. bind either returns a holder with all three views or throws, naming
 * the first view it cannot find.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.widget.ClearAbleEditText;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class DialogChangeNicknameBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundFrameLayout rootView;

  @NonNull
  public final ClearAbleEditText etNickname;

  @NonNull
  public final QMUIRoundButton qrbCancel;

  @NonNull
  public final QMUIRoundButton qrbConfirm;

  public DialogChangeNicknameBinding(@NonNull QMUIRoundFrameLayout rootView,
      @NonNull ClearAbleEditText etNickname, @NonNull QMUIRoundButton qrbCancel,
      @NonNull QMUIRoundButton qrbConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.qrbCancel = qrbCancel;
    this.qrbConfirm = qrbConfirm;
  }

  @Override
  @NonNull
  public QMUIRoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_change_nickname, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNicknameBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Lookups run in field order, and the first null one leaves the block with missingId set to
    // that field; a missing qrb_cancel, for example, produces a message ending in qrbCancel.
    missingId: {
      missingId = "etNickname";
      ClearAbleEditText etNickname = rootView.findViewById(R.id.et_nickname);
      if (etNickname == null) {
        break missingId;
      }

      missingId = "qrbCancel";
      QMUIRoundButton qrbCancel = rootView.findViewById(R.id.qrb_cancel);
      if (qrbCancel == null) {
        break missingId;
      }

      missingId = "qrbConfirm";
      QMUIRoundButton qrbConfirm = rootView.findViewById(R.id.qrb_confirm);
      if (qrbConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIRoundFrameLayout.
      return new DialogChangeNicknameBinding((QMUIRoundFrameLayout) rootView, etNickname, qrbCancel,
          qrbConfirm);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
