/*
 * Exposes the views of the lucky-reward dialog as typed final fields, obtained by inflating
 * dialog_lucky_reward or by binding a view already built from it. Each factory overload passes
 * that single layout id to ViewDataBinding.inflateInternal or bind. The subclass registered for
 * the layout then extracts the views and hands them to the constructor here. Two pairs of
 * overloads differ only in whether the caller or the default component is used.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Besides plain text and image views, the binding exposes two FrameLayout containers (adContainer
 * and doubleReward) and two QMUIRoundButton views (continuePlay and restSeconds). Each is assigned
 * once and annotated non-null.
 */
public abstract class DialogLuckyRewardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView close;
    @NonNull
    public final QMUIRoundButton continuePlay;
    @NonNull
    public final FrameLayout doubleReward;
    @NonNull
    public final TextView doubleRewardTxt;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    public final QMUIRoundButton restSeconds;
    @NonNull
    public final TextView sender;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView withdraw;

    /**
     * Stores the eleven view arguments in parameter order. Five of them are TextView instances, so
     * a caller that passes sender and name in the wrong order would compile but bind the wrong
     * views.
     */
    public DialogLuckyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout adContainer, ImageView close, QMUIRoundButton continuePlay,
                                       FrameLayout doubleReward, TextView doubleRewardTxt, ImageView icon,
                                       TextView name, QMUIRoundButton restSeconds, TextView sender,
                                       TextView title, TextView withdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.close = close;
        this.continuePlay = continuePlay;
        this.doubleReward = doubleReward;
        this.doubleRewardTxt = doubleRewardTxt;
        this.icon = icon;
        this.name = name;
        this.restSeconds = restSeconds;
        this.sender = sender;
        this.title = title;
        this.withdraw = withdraw;
    }

    @NonNull
    public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null until one is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_lucky_reward under root. Root is added as the parent only when
        // attachToRoot is true; otherwise it just shapes the layout parameters.
        return ViewDataBinding.<DialogLuckyRewardBinding>inflateInternal(inflater, R.layout.dialog_lucky_reward, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLuckyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached root without parent-derived layout
        // parameters.
        return ViewDataBinding.<DialogLuckyRewardBinding>inflateInternal(inflater, R.layout.dialog_lucky_reward, null, false, component);
    }

    public static DialogLuckyRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLuckyRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from dialog_lucky_reward; the library selects the binding
        // class by that layout id.
        return (DialogLuckyRewardBinding)bind(component, view, R.layout.dialog_lucky_reward);
    }
}
