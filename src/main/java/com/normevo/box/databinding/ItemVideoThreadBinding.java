/*
 * Declares the abstract binding for the item_video_thread layout: it holds the cover image, player
 * view and volume icon handed in by a subclass, plus three bindable variables. Their getters read
 * the fields directly, while the setters must be supplied by a subclass. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or bind with the item_video_thread layout
 * id, using the default binding component unless one is passed.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.content.ForumBoardThread;
import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ItemVideoThreadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final ImageView exoVolume;

    /**
     * Written only through the abstract setters; the getters below return whatever was last
     * stored, null until then.
     */
    @Bindable
    public ForumBoardThread mViewModel;

    @Bindable
    public View.OnClickListener mOnClickListener;

    @Bindable
    public ObservableBoolean mVolumeSwitcher;

    /**
     * _localFieldCount is handed to ViewDataBinding to size the table of observed slots the
     * subclass will register.
     */
    public ItemVideoThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cover, PlayerView exoPlayerView, ImageView exoVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.exoPlayerView = exoPlayerView;
        this.exoVolume = exoVolume;
    }

    public abstract void setViewModel(@Nullable ForumBoardThread viewModel);

    @Nullable
    public ForumBoardThread getViewModel() {
        return mViewModel;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setVolumeSwitcher(@Nullable ObservableBoolean volumeSwitcher);

    @Nullable
    public ObservableBoolean getVolumeSwitcher() {
        return mVolumeSwitcher;
    }

    /**
     * Inflates with the default component; when attachToRoot is true the new view is added to
     * root.
     */
    @NonNull
    public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoThreadBinding>inflateInternal(inflater, R.layout.item_video_thread, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a container.
     */
    @NonNull
    public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVideoThreadBinding>inflateInternal(inflater, R.layout.item_video_thread, null, false, component);
    }

    /**
     * Binds an already inflated item_video_thread view with the default component instead of
     * inflating a new one.
     */
    public static ItemVideoThreadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoThreadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoThreadBinding)bind(component, view, R.layout.item_video_thread);
    }
}
