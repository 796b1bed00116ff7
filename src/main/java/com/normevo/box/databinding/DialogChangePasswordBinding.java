/*
 * Holds typed references to the views of the change-password dialog and offers static ways to get
 * them, either by inflating that dialog's layout or by attaching to a view already built from it.
 * Every inflate and bind overload ends in the library's inflateInternal or bind with the one
 * layout id, dialog_change_password. The concrete subclass picked for that layout finds each view
 * and passes it to the constructor here. The overloads that take no component fill in the default
 * component themselves.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.widget.ClearAbleEditText;
import com.normevo.funbox.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Declared abstract so the data binding runtime can return the layout-specific subclass. The view
 * fields are final and set once in the constructor, so callers read them directly without null
 * checks.
 */
public abstract class DialogChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ClearAbleEditText etCertificationCode;
    @NonNull
    public final ClearAbleEditText etNewPassword;
    @NonNull
    public final ClearAbleEditText etPhoneNumber;
    @NonNull
    public final ImageButton ibExtension;
    @NonNull
    public final QMUIAlphaImageButton ivClose;
    @NonNull
    public final QMUIRoundButton qrbOk;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvObtainCode;

    /**
     * Copies each view argument into its field. The subclass must pass arguments in exactly this
     * order, because the four edit texts and the two text views share types and a swap would go
     * unnoticed.
     */
    public DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View divider, ClearAbleEditText etCertificationCode, ClearAbleEditText etNewPassword,
                                          ClearAbleEditText etPhoneNumber, ImageButton ibExtension,
                                          QMUIAlphaImageButton ivClose, QMUIRoundButton qrbOk, TextView title,
                                          TextView tvObtainCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etCertificationCode = etCertificationCode;
        this.etNewPassword = etNewPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.ibExtension = ibExtension;
        this.ivClose = ivClose;
        this.qrbOk = qrbOk;
        this.title = title;
        this.tvObtainCode = tvObtainCode;
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which stays null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog layout. When attachToRoot is false, the root parent only supplies
        // layout parameters and the returned view has no parent.
        return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the dialog view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root gets no parent-derived layout
        // parameters. The caller, typically a dialog, supplies them when it sets the content.
        return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
    }

    public static DialogChangePasswordBinding bind(@NonNull View view) {
        // Use this when the view was inflated elsewhere, for example by a dialog, and only the
        // field references are needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from dialog_change_password. The library
        // resolves the binding class from that layout id.
        return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
    }
}
