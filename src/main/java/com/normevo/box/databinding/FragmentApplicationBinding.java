/*
 * Declares the binding base for the fragment_application layout. It holds six view references and
 * three bindable variables (view model, fragment component, click listener). The variable setters
 * are abstract, so a concrete binding must store each value and schedule the views' refresh. The
 * static inflate and bind helpers create or attach an instance through ViewDataBinding, using the
 * default binding component unless one is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.module.home.application.ApplicationFragment;
import com.normevo.box.module.home.application.ApplicationViewModel;
import com.normevo.funbox.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentApplicationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView category;

    @NonNull
    public final TextView desc;

    @NonNull
    public final QMUIRadiusImageView2 icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final QMUIViewPager viewPager;

    @Bindable
    public ApplicationViewModel mViewModel;

    @Bindable
    public ApplicationFragment mComponent;

    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The views arrive already resolved by the concrete binding. _localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    public FragmentApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView category, TextView desc, QMUIRadiusImageView2 icon, ProgressBar progress,
        TabLayout tabLayout, QMUIViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
        this.desc = desc;
        this.icon = icon;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The setters are abstract, so implementations decide how a new value marks the views for
     * rebinding. The getters below only return the stored fields.
     */
    public abstract void setViewModel(@Nullable ApplicationViewModel viewModel);

    public abstract void setComponent(@Nullable ApplicationFragment component);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public ApplicationViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ApplicationFragment getComponent() {
        return mComponent;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so custom binding adapters come from the
        // app-wide setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentApplicationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return (FragmentApplicationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_application, null, false, component);
    }

    public static FragmentApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplicationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (FragmentApplicationBinding)bind(component, view, R.layout.fragment_application);
    }
}
