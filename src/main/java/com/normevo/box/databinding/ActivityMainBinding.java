/*
 * Declares the base binding for the activity_main layout. It holds final references to
 * twenty-three buttons and one text view, plus a bindable MainActivity component and a
 * MainViewModel. Its static inflate and bind methods all pass R.layout.activity_main to
 * ViewDataBinding, which builds the concrete binding. A subclass supplies the two setters and
 * decides which changes lead to a rebind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.module.test.activity.MainActivity;
import com.normevo.box.module.test.activity.MainViewModel;
import com.normevo.funbox.R;

/**
 * Only the view fields, getters and factories live here. Change tracking and pushing values into
 * views happen in the concrete subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final Button bt400;

    @NonNull
    public final Button bt401;

    @NonNull
    public final Button bt403;

    @NonNull
    public final Button btDownloadWithPackageName;

    @NonNull
    public final Button btDownloadWithoutPackageName;

    @NonNull
    public final Button btH5;

    @NonNull
    public final Button btLaunchFragment;

    @NonNull
    public final Button btList;

    @NonNull
    public final Button btNetworkResultNull;

    @NonNull
    public final Button btNetworkStart;

    @NonNull
    public final Button btPageState;

    @NonNull
    public final Button btPost;

    @NonNull
    public final Button btTest;

    @NonNull
    public final Button btUpload;

    @NonNull
    public final Button btUploadUri;

    @NonNull
    public final Button btnToast;

    @NonNull
    public final Button enterHome;

    @NonNull
    public final Button enterLogin;

    @NonNull
    public final Button remindToDoTask;

    @NonNull
    public final Button selectForumBorad;

    @NonNull
    public final Button selectIcon;

    @NonNull
    public final Button selectTag;

    @NonNull
    public final Button taskCenter;

    @NonNull
    public final TextView tvTest;

    @Bindable
    public MainActivity mComponent;

    /**
     * Holds the view model whose message the subclass shows in tvTest. Write it through
     * setViewModel so the view gets refreshed.
     */
    @Bindable
    public MainViewModel mViewModel;

    /**
     * The subclass passes views in exactly this parameter order, taken from its mapped array.
     * _localFieldCount tells the base class how many LiveData observer slots to allocate.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button bt400, Button bt401, Button bt403, Button btDownloadWithPackageName,
        Button btDownloadWithoutPackageName, Button btH5, Button btLaunchFragment, Button btList,
        Button btNetworkResultNull, Button btNetworkStart, Button btPageState, Button btPost,
        Button btTest, Button btUpload, Button btUploadUri, Button btnToast, Button enterHome,
        Button enterLogin, Button remindToDoTask, Button selectForumBorad, Button selectIcon,
        Button selectTag, Button taskCenter, TextView tvTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bt400 = bt400;
        this.bt401 = bt401;
        this.bt403 = bt403;
        this.btDownloadWithPackageName = btDownloadWithPackageName;
        this.btDownloadWithoutPackageName = btDownloadWithoutPackageName;
        this.btH5 = btH5;
        this.btLaunchFragment = btLaunchFragment;
        this.btList = btList;
        this.btNetworkResultNull = btNetworkResultNull;
        this.btNetworkStart = btNetworkStart;
        this.btPageState = btPageState;
        this.btPost = btPost;
        this.btTest = btTest;
        this.btUpload = btUpload;
        this.btUploadUri = btUploadUri;
        this.btnToast = btnToast;
        this.enterHome = enterHome;
        this.enterLogin = enterLogin;
        this.remindToDoTask = remindToDoTask;
        this.selectForumBorad = selectForumBorad;
        this.selectIcon = selectIcon;
        this.selectTag = selectTag;
        this.taskCenter = taskCenter;
        this.tvTest = tvTest;
    }

    /**
     * The subclass in this document only stores the value and does not trigger a rebind.
     */
    public abstract void setComponent(@Nullable MainActivity component);

    @Nullable
    public MainActivity getComponent() {
        return mComponent;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component. When attachToRoot is true the inflated
     * layout is added to root right away.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the method above, but the caller chooses the binding component.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Builds a binding over a view that is already inflated rather than inflating a new one. The
     * cast requires the view to come from activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
