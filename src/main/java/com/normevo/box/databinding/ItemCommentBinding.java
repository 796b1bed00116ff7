/*
 * Declares the typed contract for the comment item layout: four view references for avatar,
 * nickname, text and time, plus bindable CommentInfo and click-listener variables whose setters
 * subclasses implement. Static factories either route through DataBindingUtil's default component
 * or pass item_comment to the library's inflate or bind helpers, which return the concrete
 * implementation.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.content.CommentInfo;
import com.normevo.funbox.R;

/**
 * Inflated binding classes should be unique to the layout they are inflating, and contain accessors for all Views that have an id attribute.
 */
public abstract class ItemCommentBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public CommentInfo mViewModel;

    @NonNull
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView avatar;
    /**
     * Stores the listener last passed to setOnClickListener; getOnClickListener returns it
     * unchanged, and it is null until set.
     */
    @Bindable public android.view.View.OnClickListener mOnClickListener;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView time;

    /**
     * The view arguments are stored as final fields, so the caller must supply them already
     * resolved from the inflated layout.
     */
    public ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView avatar, android.widget.TextView nickname,
        android.widget.TextView text, android.widget.TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.text = text;
        this.time = time;
    }



    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);


    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setViewModel(@Nullable CommentInfo viewModel);


    @Nullable
    public CommentInfo getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated layout to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
    }
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_comment.
        return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
    }
}
