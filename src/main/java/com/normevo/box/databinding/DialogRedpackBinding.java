/*
 * Exposes the views of the red-pack dialog as typed final fields and creates them by inflating
 * dialog_redpack or by binding a view already built from it. Every factory overload passes that
 * single layout id to ViewDataBinding.inflateInternal or bind. The layout-specific subclass then
 * collects the nine views and passes them to the constructor here. Overloads that take no
 * component use the default one.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Exposes two FrameLayout containers (adContainer and redpack), two QMUIRoundButton buttons
 * (restSeconds and watchVideoTask), and a LinearLayout, restTimesLayout, that sits beside the
 * restTimes text. All are final and non-null.
 */
public abstract class DialogRedpackBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView cost;
    @NonNull
    public final TextView explanation;
    @NonNull
    public final FrameLayout redpack;
    @NonNull
    public final QMUIRoundButton restSeconds;
    @NonNull
    public final TextView restTimes;
    @NonNull
    public final LinearLayout restTimesLayout;
    @NonNull
    public final QMUIRoundButton watchVideoTask;

    /**
     * Stores the nine views in parameter order. Cost, explanation and restTimes are all TextView
     * instances, so passing them out of order would compile but bind the wrong views.
     */
    public DialogRedpackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout adContainer, ImageView close, TextView cost, TextView explanation,
                                   FrameLayout redpack, QMUIRoundButton restSeconds, TextView restTimes,
                                   LinearLayout restTimesLayout, QMUIRoundButton watchVideoTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.close = close;
        this.cost = cost;
        this.explanation = explanation;
        this.redpack = redpack;
        this.restSeconds = restSeconds;
        this.restTimes = restTimes;
        this.restTimesLayout = restTimesLayout;
        this.watchVideoTask = watchVideoTask;
    }

    @NonNull
    public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_redpack. Root becomes the parent only when attachToRoot is true;
        // otherwise it only supplies layout parameters.
        return ViewDataBinding.<DialogRedpackBinding>inflateInternal(inflater, R.layout.dialog_redpack, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the usual choice when a dialog will own the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRedpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached root without parent-derived layout
        // parameters.
        return ViewDataBinding.<DialogRedpackBinding>inflateInternal(inflater, R.layout.dialog_redpack, null, false, component);
    }

    public static DialogRedpackBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRedpackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from dialog_redpack, since the library
        // resolves the binding class by that layout id.
        return (DialogRedpackBinding)bind(component, view, R.layout.dialog_redpack);
    }
}
