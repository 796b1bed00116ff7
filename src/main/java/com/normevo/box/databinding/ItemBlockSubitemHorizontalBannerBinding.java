/*
 * Declares the typed view holder for the item_block_subitem_horizontal_banner layout. Final fields
 * give direct access to its eleven id'd views. Two bindable values, a click listener and a
 * BigBannerBlockContent model, are read back through getters, while a subclass supplies the
 * setters that trigger rebinding. Every inflate and bind overload, with or without an explicit
 * component, ends in a ViewDataBinding helper keyed by the same layout id, so the returned object
 * matches that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.block.BigBannerBlockContent;
import com.normevo.box.widget.DownloadProgressView;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemBlockSubitemHorizontalBannerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerContent;

    @NonNull
    public final DownloadProgressView btAndroid;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView coverBg;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final QMUIRadiusImageView icon;

    @NonNull
    public final ConstraintLayout layoutBannerApp;

    @NonNull
    public final FrameLayout layoutBannerMedia;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView tag;

    /**
     * Holds the listener last stored by the subclass setter; it is null until one is set, and
     * getOnClickListener returns it unchanged.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Holds the model last stored by setViewModel; it may be null, and getViewModel returns
     * whatever was stored.
     */
    @Bindable
    public BigBannerBlockContent mViewModel;

    /**
     * Receives views already resolved by the subclass; _localFieldCount tells the base class how
     * many observable slots to reserve for change tracking.
     */
    public ItemBlockSubitemHorizontalBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bannerContent, DownloadProgressView btAndroid,
            ImageView cover, ImageView coverBg, PlayerView exoPlayerView, QMUIRadiusImageView icon,
            ConstraintLayout layoutBannerApp, FrameLayout layoutBannerMedia, TextView name,
            TextView size, TextView tag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContent = bannerContent;
        this.btAndroid = btAndroid;
        this.cover = cover;
        this.coverBg = coverBg;
        this.exoPlayerView = exoPlayerView;
        this.icon = icon;
        this.layoutBannerApp = layoutBannerApp;
        this.layoutBannerMedia = layoutBannerMedia;
        this.name = name;
        this.size = size;
        this.tag = tag;
    }

    /**
     * The subclass stores the value in mOnClickListener and schedules a rebind; assigning the
     * field directly stores it without scheduling anything.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable com.normevo.box.data.bean.block.BigBannerBlockContent viewModel);

    @Nullable
    public com.normevo.box.data.bean.block.BigBannerBlockContent getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBlockSubitemHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that passes DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSubitemHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot keeps LayoutInflater's
        // meaning, adding the new view to root only when it is true.
        return ViewDataBinding.<ItemBlockSubitemHorizontalBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlockSubitemHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached, and the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlockSubitemHorizontalBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemBlockSubitemHorizontalBannerBinding>inflateInternal(inflater, R.layout.item_block_subitem_horizontal_banner, null, false, component);
    }

    public static ItemBlockSubitemHorizontalBannerBinding bind(@NonNull View view) {
        // Meant for a view hierarchy already inflated from this layout, since the lookup below
        // uses this layout's id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlockSubitemHorizontalBannerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemBlockSubitemHorizontalBannerBinding)bind(component, view, R.layout.item_block_subitem_horizontal_banner);
    }
}
