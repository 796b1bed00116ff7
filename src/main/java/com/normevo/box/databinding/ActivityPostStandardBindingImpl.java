/*
 * Binds the post-editing screen's views to a PostStandardActivity (the click target) and a
 * PostStandardViewModel whose five LiveData fields drive the text and visibility of the views.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots the bits and updates just the views whose inputs changed. The
 * two EditTexts also write their text back into the view model's title and content, so data flows
 * both ways. The flag word is shared between those callers and is read and changed only under the
 * instance lock.
 */
package com.normevo.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.box.data.adapter.MainBindingAdapterKt;
import com.normevo.box.module.post.standard.PostStandardActivity;
import com.normevo.box.module.post.standard.PostStandardViewModel;
import com.normevo.funbox.R;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ActivityPostStandardBindingImpl extends ActivityPostStandardBinding  {

    /**
     * No included layouts, so the binding maps views only through tags and the id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to their slots 11 to 16 in the
        // bindings array; slots 0 to 10 are the views found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollLayout, 11);
        sViewsWithIds.put(R.id.lay_edit, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.lay_thread, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.lay_toolsBar, 16);
    }
    // listeners
    public OnClickListenerImpl mComponentOnClickViewAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener editMemoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.content
            String textString = TextViewBindingAdapter.getTextString(editMemo);
            // Reads the field once so a concurrent setViewModel cannot swap it between the null
            // check and the use.
            PostStandardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    viewModelContent.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back as for editMemo, but into the view model's title LiveData.
     */
    public InverseBindingListener editTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.title
            String textString = TextViewBindingAdapter.getTextString(editTitle);
            PostStandardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(textString);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 content, 0x2 title, 0x4 showTitle, 0x8 boardTagTitle, 0x10 boardTitle, 0x20
     * component, 0x40 view model, 0x80 everything; -1 marks all dirty until the constructor resets
     * it.
     */
    public long mDirtyFlags = -1L;

    public ActivityPostStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the size of the bindings array, one slot per tagged or id-mapped view
        // (indices 0 to 16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityPostStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching the five LiveData slots 0 to 4
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (QMUIAlphaTextView) bindings[10]
            , (QMUIAlphaTextView) bindings[7]
            , (QMUIAlphaTextView) bindings[9]
            , (TextView) bindings[6]
            , (QMUIAlphaTextView) bindings[8]
            , (View) bindings[15]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[12]
            , (TextInputLayout) bindings[1]
            , (QMUIRoundLinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[11]
            , (RecyclerView) bindings[13]
            , (QMUIRoundButton) bindings[4]
            );
        // Tags placed on the bound views for mapping are cleared once each view is stored in its
        // field.
        this.appContent.setTag(null);
        this.btBoardSelect.setTag(null);
        this.btGif.setTag(null);
        this.btImg.setTag(null);
        this.btShot.setTag(null);
        this.btTagSelect.setTag(null);
        this.btVideo.setTag(null);
        this.editMemo.setTag(null);
        this.editTitle.setTag(null);
        this.layEditInput.setTag(null);
        this.tvTitleShow.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every view and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single LiveData change, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 3 and 19 come from the generated BR id table; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        // 3: component, 19: viewModel
        if (3 == variableId) {
            setComponent((PostStandardActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((PostStandardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComponent(@Nullable PostStandardActivity Component) {
        this.mComponent = Component;
        synchronized(this) {
            // Only the 0x20 bit is set, so a new component re-creates the click listeners but
            // rereads no view-model data.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostStandardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x40 makes executeBindings reread all five LiveData fields, since every data
            // mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) includes 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTitle((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBoardTagTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBoardTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        // fieldId 0 stands for a change of the whole observed object, which is what a LiveData
        // emission reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(MutableLiveData<Boolean> ViewModelShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardTagTitle(MutableLiveData<String> ViewModelBoardTagTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardTitle(MutableLiveData<String> ViewModelBoardTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostStandardActivity component = mComponent;
        OnClickListenerImpl componentOnClickViewAndroidViewViewOnClickListener = null;
        String viewModelContentGetValue = null;
        MutableLiveData<String> viewModelContent = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<String> viewModelTitle = null;
        MutableLiveData<Boolean> viewModelShowTitle = null;
        boolean viewModelShowTitleGetValueBooleanUnbox = false;
        Boolean viewModelShowTitleGetValue = null;
        PostStandardViewModel viewModel = mViewModel;
        String viewModelShowTitleText = null;
        String viewModelBoardTagTitleGetValue = null;
        boolean viewModelBoardTagTitleGetValueIsNull = false;
        String viewModelBoardTagTitleText = null;
        MutableLiveData<String> viewModelBoardTagTitle = null;
        String viewModelBoardTitleGetValue = null;
        boolean viewModelBoardTitleGetValueIsNull = false;
        String viewModelBoardTitleText = null;
        MutableLiveData<String> viewModelBoardTitle = null;

        // 0xa0 is component or full invalidation; the listener object is reused across rebinds and
        // only retargeted to the current component.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (component != null) {
                    // read component::onClickView
                    componentOnClickViewAndroidViewViewOnClickListener = (((mComponentOnClickViewAndroidViewViewOnClickListener == null) ? (mComponentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mComponentOnClickViewAndroidViewViewOnClickListener).setValue(component));
                }
        }
        // 0xdf is every bit except the component one; a component-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // For example, after a content emission dirtyFlags is 0x1, which matches 0xc1 but none
            // of the other data masks, so only the content is reread and only editMemo's text is
            // reset.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                        // Registering in slot 0 replaces any LiveData previously observed there,
                        // so a swapped view model stops being watched, and a null field leaves the
                        // slot with nothing to observe.
                        updateLiveDataRegistration(0, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.getValue()
                            viewModelContentGetValue = viewModelContent.getValue();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showTitle
                            viewModelShowTitle = viewModel.getShowTitle();
                        }
                        updateLiveDataRegistration(2, viewModelShowTitle);


                        if (viewModelShowTitle != null) {
                            // read viewModel.showTitle.getValue()
                            viewModelShowTitleGetValue = viewModelShowTitle.getValue();
                        }

                        // read ViewModel.showTitle.getValue().booleanValue()
                        viewModelShowTitleGetValueBooleanUnbox = ViewDataBinding.safeUnbox(viewModelShowTitleGetValue);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelShowTitleGetValueBooleanUnbox) {
                                // These branch bits are set only on the local copy, since
                                // mDirtyFlags was already cleared above.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read ViewModel.showTitle.getValue().booleanValue() ? "隐藏标题" : "显示标题"
                        viewModelShowTitleText = ((viewModelShowTitleGetValueBooleanUnbox) ? ("隐藏标题") : ("显示标题"));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.boardTagTitle
                            viewModelBoardTagTitle = viewModel.getBoardTagTitle();
                        }
                        updateLiveDataRegistration(3, viewModelBoardTagTitle);


                        if (viewModelBoardTagTitle != null) {
                            // read viewModel.boardTagTitle.getValue()
                            viewModelBoardTagTitleGetValue = viewModelBoardTagTitle.getValue();
                        }


                        // read ViewModel.boardTagTitle.getValue() == null
                        viewModelBoardTagTitleGetValueIsNull = (viewModelBoardTagTitleGetValue) == (null);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelBoardTagTitleGetValueIsNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {

                            // read ViewModel.boardTagTitle.getValue() == null ? "#选择话题" : ViewModel.boardTagTitle.getValue()
                            viewModelBoardTagTitleText = ((viewModelBoardTagTitleGetValueIsNull) ? ("#选择话题") : (viewModelBoardTagTitleGetValue));
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.boardTitle
                            viewModelBoardTitle = viewModel.getBoardTitle();
                        }
                        updateLiveDataRegistration(4, viewModelBoardTitle);


                        if (viewModelBoardTitle != null) {
                            // read viewModel.boardTitle.getValue()
                            viewModelBoardTitleGetValue = viewModelBoardTitle.getValue();
                        }


                        // read ViewModel.boardTitle.getValue() == null
                        viewModelBoardTitleGetValueIsNull = (viewModelBoardTitleGetValue) == (null);
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelBoardTitleGetValueIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0xd0L) != 0) {

                            // read ViewModel.boardTitle.getValue() == null ? "选择板块" : ViewModel.boardTitle.getValue()
                            viewModelBoardTitleText = ((viewModelBoardTitleGetValueIsNull) ? ("选择板块") : (viewModelBoardTitleGetValue));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

            // When component is null the listener variable stays null, so this clears the click
            // handlers on all six buttons.
            this.btBoardSelect.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btGif.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btImg.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btShot.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btTagSelect.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
            this.btVideo.setOnClickListener(componentOnClickViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.btBoardSelect, viewModelBoardTitleText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.btTagSelect, viewModelBoardTagTitleText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.editMemo, viewModelContentGetValue);
        }
        // Text watchers are installed only on full invalidation, which happens once from the
        // constructor, so they are not stacked on each rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editMemo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editMemoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.editTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The unboxed showTitle value is passed to the layout's custom isShow adapter to
            // toggle the title input container.
            MainBindingAdapterKt.isShow(this.layEditInput, viewModelShowTitleGetValueBooleanUnbox);
            TextViewBindingAdapter.setText(this.tvTitleShow, viewModelShowTitleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public PostStandardActivity value;
        public OnClickListenerImpl setValue(PostStandardActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller bind no listener at all instead
            // of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is not checked here; it is non-null whenever this instance is installed,
            // because setValue returns null otherwise.
            this.value.onClickView(view); 
        }
    }
}
