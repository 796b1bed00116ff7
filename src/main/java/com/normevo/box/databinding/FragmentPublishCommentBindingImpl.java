/*
 * Keeps ed and a counter TextView in step with the view model's oComment field in both directions.
 * executeBindings writes the field into ed and writes "length/500" into the counter. On the first
 * pass it also installs edandroidTextAttrChanged as a text watcher, which copies each user edit
 * back into oComment. That write notifies the field registered in slot 0, onFieldChange sets bit
 * 0x1, and the next pass refreshes both views.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPublishCommentBindingImpl extends FragmentPublishCommentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings fills the 3-slot array from
        // the bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener edandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of ed and stores it in oComment. Nothing is stored while the view
        // model or its field is null, so edits made before setViewModel do not reach the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.oComment.get()
            //         is viewModel.oComment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ed);
            // localize variables for thread safety
            // viewModel
            com.normevo.box.module.thread.comment.CommentPublishViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelOCommentJavaLangObjectNull = false;
            // viewModel
            viewModelOCommentJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOCommentJavaLangObjectNull) {
                // viewModel.oComment
                androidx.databinding.ObservableField<java.lang.String> viewModelOComment = viewModel.getOComment();
                // viewModel.oComment != null
                boolean viewModelOCommentJavaLangObjectNull1 = false;
                viewModelOCommentJavaLangObjectNull1 = (viewModelOComment) != (null);
                if (viewModelOCommentJavaLangObjectNull1) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 0, so the counter is recomputed on the next pass.
                    viewModelOComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentPublishCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPublishCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, slot 0, for oComment. bindings[0] is the root, bindings[1]
        // is ed and bindings[2] is the counter.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.ed.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing else sets 0x4, and it lies inside mask 0x7, so the next pass rebinds the
                // text and installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 selects the view model. Any other id returns false, and a value of the wrong type
        // fails the cast.
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.thread.comment.CommentPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in mask 0x7 but not in 0x4, so a new view model rereads oComment and moves slot
     * 0 without reinstalling the watcher.
     */
    public void setViewModel(@Nullable com.normevo.box.module.thread.comment.CommentPublishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOComment(androidx.databinding.ObservableField<java.lang.String> ViewModelOComment, int fieldId) {
        // Only fieldId 0, the whole-value change id, marks bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock leaves a change that arrives mid-pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.normevo.box.module.thread.comment.CommentPublishViewModel viewModel = mViewModel;
        java.lang.String viewModelOCommentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOComment = null;
        int viewModelOCommentGetJavaLangStringLength = 0;
        java.lang.String viewModelOCommentGetJavaLangStringLength500 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.oComment
                    viewModelOComment = viewModel.getOComment();
                }
                // Moves slot 0 to the current field, or clears it when there is none, so an
                // earlier view model's field stops triggering rebinds.
                updateRegistration(0, viewModelOComment);


                if (viewModelOComment != null) {
                    // read viewModel.oComment.get()
                    viewModelOCommentGet = viewModelOComment.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {

                    // For the text "hello" the length is 5 and the counter reads "5/500". A null
                    // value leaves the length at 0 and gives "0/500".
                    if (viewModelOCommentGet != null) {
                        // read viewModel.oComment.get().length()
                        viewModelOCommentGetJavaLangStringLength = viewModelOCommentGet.length();
                    }
            }


            // read (viewModel.oComment.get().length()) + (\"/500\")
            viewModelOCommentGetJavaLangStringLength500 = (viewModelOCommentGetJavaLangStringLength) + ("/500");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // ed gets the raw value, possibly null, while the counter gets the formatted length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ed, viewModelOCommentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOCommentGetJavaLangStringLength500);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only after a full invalidate and stays in place across view
            // model swaps. With the three callbacks null, only the inverse listener reacts to
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ed, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oComment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
