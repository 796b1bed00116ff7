/*
 * Gives typed access to the views of the real-name certification dialog, either by inflating
 * dialog_real_name_certification or by binding an existing view built from it. All inflate and
 * bind overloads route to ViewDataBinding with that one layout id, and the subclass for the layout
 * fills the seven view fields through the constructor. Overloads without a component argument use
 * the default component.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The two ClearAbleEditText fields, etRealName and etCardId, and the two TextView fields, title
 * and tip, are easy to mix up. Each reference is final and annotated non-null.
 */
public abstract class DialogRealNameCertificationBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final ClearAbleEditText etCardId;
    @NonNull
    public final ClearAbleEditText etRealName;
    @NonNull
    public final QMUIAlphaImageButton ivClose;
    @NonNull
    public final QMUIRoundButton qrbOk;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;

    /**
     * Copies the seven views in parameter order; the subclass must match this order exactly.
     */
    public DialogRealNameCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                                 ClearAbleEditText etCardId, ClearAbleEditText etRealName,
                                                 QMUIAlphaImageButton ivClose, QMUIRoundButton qrbOk, TextView tip,
                                                 TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.etCardId = etCardId;
        this.etRealName = etRealName;
        this.ivClose = ivClose;
        this.qrbOk = qrbOk;
        this.tip = tip;
        this.title = title;
    }

    @NonNull
    public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the certification layout. The root parent is attached only when attachToRoot is
        // true; otherwise it only supplies layout parameters.
        return ViewDataBinding.<DialogRealNameCertificationBinding>inflateInternal(inflater, R.layout.dialog_real_name_certification, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root is detached and carries no
        // parent-derived layout parameters.
        return ViewDataBinding.<DialogRealNameCertificationBinding>inflateInternal(inflater, R.layout.dialog_real_name_certification, null, false, component);
    }

    public static DialogRealNameCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRealNameCertificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires a view inflated from dialog_real_name_certification, because the library picks
        // the binding class by that id.
        return (DialogRealNameCertificationBinding)bind(component, view, R.layout.dialog_real_name_certification);
    }
}
