/*
 * Keeps a search screen's views in step with a SearchViewModel and with a shared search hint held
 * by UserManager.INSTANCE. Each change from an observable, from setViewModel or from invalidateAll
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock, reads only the values whose bits are set, works out visibility flags from
 * them and writes the results into the views. Text typed into edit flows back into
 * viewModel.oSearchTxt through an inverse listener. Clicks reach the view model through four
 * reusable listener holders or through the numbered callback handled in _internalCallbackOnClick.
 */
package com.normevo.box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets mCallback2 send its clicks back into _internalCallbackOnClick with
 * source id 1.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.normevo.box.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views have an id but no bound expression; each entry maps a resource id to the slot
     * that mapBindings fills in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0–15 belong to views that have bindings, so these id-only views take slots 16
        // (errorContain) to 21 (viewPager).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.normevo.funbox.R.id.errorContain, 16);
        sViewsWithIds.put(com.normevo.funbox.R.id.historyLayout, 17);
        sViewsWithIds.put(com.normevo.funbox.R.id.hotRecycleView, 18);
        // The id of adContainer comes from the sdk module's R class rather than the app's, so that
        // resource must stay reachable from this module.
        sViewsWithIds.put(com.normevo.sdk.R.id.adContainer, 19);
        sViewsWithIds.put(com.normevo.funbox.R.id.tabLayout, 20);
        sViewsWithIds.put(com.normevo.funbox.R.id.viewPager, 21);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N]; for instance mboundView11 is the round button that shows
     * the query keyword and carries mCallback2, and mboundView15 is the loading view tied to
     * oIsSearching.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView10;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView11;
    @NonNull
    public final android.widget.FrameLayout mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final com.normevo.box.widget.ContentLoadingView mboundView15;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.view.View mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.FrameLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    /**
     * Made once in the constructor with id 1 and attached to mboundView11 only on a full bind (bit
     * 0x100), so it outlives view model swaps; it reads mViewModel at click time.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // listeners
    public OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    /**
     * These holders are created lazily on the first executeBindings that has a view model and are
     * then reused, with setValue swapping the target model, so a rebind allocates no new
     * listeners.
     */
    public OnClickListenerImpl1 mViewModelOnClickClearSearchTxtAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelOnClickSearchAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelOnClickClearAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher that executeBindings attaches to edit on a full bind; it
        // copies the text into oSearchTxt, whose change sets bit 0x10 and schedules a rebind that
        // sets the same text back, which TextViewBindingAdapter.setText skips when the text is
        // unchanged.
        @Override
        public void onChange() {
            // write edit's text back into viewModel.oSearchTxt
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // Reads mViewModel once so the null check and the write use the same instance even if
            // setViewModel runs in between.
            com.normevo.box.module.search.SearchViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelOSearchTxt = null;

            // With no view model, or with a null oSearchTxt, the typed text is dropped rather than
            // stored.
            if ((viewModel) != (null)) {
                viewModelOSearchTxt = viewModel.getOSearchTxt();
                if ((viewModelOSearchTxt) != (null)) {
                    viewModelOSearchTxt.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Entry point from inflation: mapBindings walks root and fills a 22-slot array, indices 0–21,
     * using the layout's view tags and sViewsWithIds.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, ids 0–6 as handled in onFieldChange; the
        // listed slots become base-class fields such as autoComplete (bindings[14]) and edit
        // (bindings[2]).
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (com.qmuiteam.qmui.widget.QMUIFloatLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Clearing each tag after lookup removes the markers mapBindings used to find the view, so
        // app code sees these views without them.
        this.autoComplete.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.normevo.box.widget.ContentLoadingView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.normevo.box.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until a view model is set, each view gets the default
        // values (null text, false visibility, null listeners).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all-bindings bit: each mask built from source bits in
                // executeBindings (0x120, 0x1df, 0x180 and the rest) includes it, so plain
                // assignment is enough and the other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules the pass rather than running it now, so several invalidations
        // before it runs collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones value the field starts with, means
            // executeBindings has not yet consumed the changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 19 is accepted; any other id leaves the binding untouched.
        boolean variableSet = true;
        // 19 is the id of the viewModel variable
        if (19 == variableId) {
            setViewModel((com.normevo.box.module.search.SearchViewModel) variable);
        }
        else {
            // Reporting false lets the caller tell that the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevo.box.module.search.SearchViewModel ViewModel) {
        // The field is written before the dirty bit so that the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 marks every group that reads the view model; the hint group (mask 0x120) is not
            // re-read, since its value comes from UserManager and not from the model.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that variable 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; slot 0 maps to bit 0x1 and so on up to slot 6 and 0x40. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOResultIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelOSearchHistory((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOAutoCompleteIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLSearchResult((androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.search.SearchResult>) object, fieldId);
            case 4 :
                return onChangeViewModelOSearchTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserManagerINSTANCEMSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOIsSearching((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, the whole-value change that set() on these observables reports, counts;
     * any other id returns false and leaves the views as they are.
     */
    private boolean onChangeViewModelOResultIsShow(androidx.databinding.ObservableBoolean ViewModelOResultIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * List changes land here too, which matters because searchHistoryVisible depends on size() >
     * 0.
     */
    private boolean onChangeViewModelOSearchHistory(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelOSearchHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAutoCompleteIsShow(androidx.databinding.ObservableBoolean ViewModelOAutoCompleteIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value arrives as field id 0 and sets 0x8, which reruns the result group and
     * the 0x189 group.
     */
    private boolean onChangeViewModelLSearchResult(androidx.lifecycle.MutableLiveData<com.normevo.box.data.bean.search.SearchResult> ViewModelLSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOSearchTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelOSearchTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This observable is a field of the UserManager.INSTANCE singleton, so bit 0x20 is set by
     * changes from outside this screen's view model.
     */
    private boolean onChangeUserManagerINSTANCEMSearchHint(androidx.databinding.ObservableField<java.lang.String> UserManagerINSTANCEMSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only the loading view mboundView15.
     */
    private boolean onChangeViewModelOIsSearching(androidx.databinding.ObservableBoolean ViewModelOIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at the default (false, 0 or null), so a null anywhere along a read
        // chain gives that default in the views.
        boolean viewModelOResultIsShowGet = false;
        boolean viewModelOResultIsShowGetBoolean1 = false;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelOSearchHistory = null;
        boolean viewModelOSearchHistoryJavaLangObjectNull = false;
        boolean viewModelOSearchHistorySizeInt0 = false;
        boolean searchHistoryVisible = false;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<com.normevo.box.data.bean.search.SearchResult> viewModelLSearchResult = null;
        androidx.databinding.ObservableBoolean viewModelOAutoCompleteIsShow = null;
        com.normevo.box.module.search.SearchViewModel viewModel = mViewModel;
        java.lang.String realKeyword = null;
        boolean viewModelOAutoCompleteIsShowGet = false;
        boolean viewModelLSearchResultValueListSizeInt0Int0 = false;
        java.lang.String userManagerINSTANCEMSearchHintGet = null;
        java.lang.String viewModelOSearchTxtGet = null;
        java.lang.String keyword = null;
        com.normevo.box.data.bean.search.SearchQuery viewModelLSearchResultValueQuery = null;
        boolean viewModelOSearchTxtGetBoolean1 = false;
        android.view.View.OnClickListener viewModelOnClickSearchAndroidViewViewOnClickListener = null;
        int viewModelLSearchResultValueListSizeInt0 = 0;
        com.normevo.box.data.bean.search.SearchResult viewModelLSearchResultValue = null;
        boolean viewModelLSearchResultValueJavaLangObjectNull = false;
        boolean viewModelLSearchResultValueListSizeInt0GreaterThan = false;
        boolean resultListVisible = false;
        boolean emptyResultVisible = false;
        boolean emptyOrHiddenResultVisible = false;
        androidx.databinding.ObservableField<java.lang.String> userManagerINSTANCEMSearchHint = null;
        android.view.View.OnClickListener viewModelOnClickClearSearchTxtAndroidViewViewOnClickListener = null;
        boolean viewModelLSearchResultValueQueryKeywordStringEqualsQueryRealKeywordBoolean1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelOSearchTxt = null;
        android.view.View.OnClickListener viewModelOnClickClearAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelOResultIsShow = null;
        boolean viewModelOIsSearchingGet = false;
        androidx.databinding.ObservableBoolean viewModelOIsSearching = null;
        java.util.List<?> viewModelLSearchResultValueList = null;

        // 0x120 is the hint bit 0x20 plus the all bit 0x100; a new view model alone does not enter
        // this block.
        if ((dirtyFlags & 0x120L) != 0) {

                // read UserManager.INSTANCE.mSearchHint
                userManagerINSTANCEMSearchHint = com.normevo.box.data.bean.profile.UserManager.INSTANCE.getMSearchHint();
                // Registers slot 5 on whatever observable the singleton returns now, so if that
                // field is replaced the listener moves to the new object.
                updateRegistration(5, userManagerINSTANCEMSearchHint);


                if (userManagerINSTANCEMSearchHint != null) {
                    // read UserManager.INSTANCE.mSearchHint.get()
                    userManagerINSTANCEMSearchHintGet = userManagerINSTANCEMSearchHint.get();
                }
        }
        // 0x1df is the union of all view-model groups below (0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80,
        // 0x100), so the whole block is skipped when only the hint changed.
        if ((dirtyFlags & 0x1dfL) != 0) {

            // Covers oResultIsShow (0x1), a new result (0x8), a new model (0x80) or everything
            // (0x100); 0x8 is included because emptyOrHiddenResultVisible also depends on the
            // result.
            if ((dirtyFlags & 0x189L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oResultIsShow
                        viewModelOResultIsShow = viewModel.getOResultIsShow();
                    }
                    updateRegistration(0, viewModelOResultIsShow);


                    if (viewModelOResultIsShow != null) {
                        // read viewModel.oResultIsShow.get()
                        viewModelOResultIsShowGet = viewModelOResultIsShow.get();
                    }


                    // read !viewModel.oResultIsShow.get()
                    viewModelOResultIsShowGetBoolean1 = !viewModelOResultIsShowGet;
                // Records which branch of emptyOrHiddenResultVisible applies: 0x400 when the
                // result view is hidden, so the empty check is not needed, and 0x200 when it is
                // shown, which later triggers the result read at bit 0x200. For example
                // oResultIsShow true gives !true = false and sets 0x200.
                if((dirtyFlags & 0x189L) != 0) {
                    if(viewModelOResultIsShowGetBoolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The listeners depend only on which view model is set, so they are rebound on 0x80 or
            // 0x100 alone.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null view model these four locals stay null, and the 0x180 write
                    // below removes click handling from the four views.
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickClearSearchTxt
                        viewModelOnClickClearSearchTxtAndroidViewViewOnClickListener = (((mViewModelOnClickClearSearchTxtAndroidViewViewOnClickListener == null) ? (mViewModelOnClickClearSearchTxtAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickClearSearchTxtAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickSearch
                        viewModelOnClickSearchAndroidViewViewOnClickListener = (((mViewModelOnClickSearchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickSearchAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onClickClear
                        viewModelOnClickClearAndroidViewViewOnClickListener = (((mViewModelOnClickClearAndroidViewViewOnClickListener == null) ? (mViewModelOnClickClearAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickClearAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // The history list is registered, not only read, so adding or removing entries sets
            // 0x2 and refreshes searchHistoryVisible.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oSearchHistory
                        viewModelOSearchHistory = viewModel.getOSearchHistory();
                    }
                    updateRegistration(1, viewModelOSearchHistory);


                    // read viewModel.oSearchHistory != null
                    viewModelOSearchHistoryJavaLangObjectNull = (viewModelOSearchHistory) != (null);
                // 0x10000 marks a non-null list, needed later to evaluate size() > 0; 0x8000 marks
                // null, where searchHistoryVisible is simply false.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelOSearchHistoryJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // Slot 2 drives only the visibility of autoComplete.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oAutoCompleteIsShow
                        viewModelOAutoCompleteIsShow = viewModel.getOAutoCompleteIsShow();
                    }
                    updateRegistration(2, viewModelOAutoCompleteIsShow);


                    if (viewModelOAutoCompleteIsShow != null) {
                        // read viewModel.oAutoCompleteIsShow.get()
                        viewModelOAutoCompleteIsShowGet = viewModelOAutoCompleteIsShow.get();
                    }
            }
            // updateLiveDataRegistration subscribes slot 3 to the model's LiveData and getValue()
            // reads its current value, which is null before any value is posted.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lSearchResult
                        viewModelLSearchResult = viewModel.getLSearchResult();
                    }
                    updateLiveDataRegistration(3, viewModelLSearchResult);


                    if (viewModelLSearchResult != null) {
                        // read viewModel.lSearchResult.getValue()
                        viewModelLSearchResultValue = viewModelLSearchResult.getValue();
                    }


                    // read viewModel.lSearchResult.getValue() != null
                    viewModelLSearchResultValueJavaLangObjectNull = (viewModelLSearchResultValue) != (null);
                // Two bit pairs record the same null test for the two expressions that use it:
                // 0x1000/0x800 for resultListVisible and 0x4000/0x2000 for emptyResultVisible,
                // whose wider mask 0x388 also covers the 0x200 path.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelLSearchResultValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x388L) != 0) {
                    if(viewModelLSearchResultValueJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    if (viewModelLSearchResultValue != null) {
                        // read viewModel.lSearchResult.getValue().getQuery()
                        viewModelLSearchResultValueQuery = viewModelLSearchResultValue.getQuery();
                    }
                    // Both keywords stay null when the value or its query is null. The flag below
                    // is true when keyword is null or differs from realKeyword: "abc" against
                    // "abd" gives !false = true, equal keywords give false, and it sets the
                    // visibility of mboundView9.
                    if (viewModelLSearchResultValueQuery != null) {
                        // read viewModel.lSearchResult.getValue().getQuery().getRealKeyword()
                        realKeyword = viewModelLSearchResultValueQuery.getRealKeyword();
                        // read viewModel.lSearchResult.getValue().getQuery().getKeyword()
                        keyword = viewModelLSearchResultValueQuery.getKeyword();
                    }


                    // read !keyword.equals(realKeyword)
                    viewModelLSearchResultValueQueryKeywordStringEqualsQueryRealKeywordBoolean1 = !((keyword != null) ? keyword.equals(realKeyword) : false);
            }
            // Slot 4 feeds three views at once, written together in the 0x190 section.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oSearchTxt
                        viewModelOSearchTxt = viewModel.getOSearchTxt();
                    }
                    updateRegistration(4, viewModelOSearchTxt);


                    // TextUtils.isEmpty treats null and "" alike, so mboundView3, which carries
                    // onClickClearSearchTxt, is hidden for either.
                    if (viewModelOSearchTxt != null) {
                        // read viewModel.oSearchTxt.get()
                        viewModelOSearchTxtGet = viewModelOSearchTxt.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.oSearchTxt.get())
                    viewModelOSearchTxtGetBoolean1 = !android.text.TextUtils.isEmpty(viewModelOSearchTxtGet);
            }
            // 0x1c0 is 0x40 plus the model and all bits.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oIsSearching
                        viewModelOIsSearching = viewModel.getOIsSearching();
                    }
                    updateRegistration(6, viewModelOIsSearching);


                    if (viewModelOIsSearching != null) {
                        // read viewModel.oIsSearching.get()
                        viewModelOIsSearchingGet = viewModelOIsSearching.get();
                    }
            }
        }
        // Reached only when 0x10000 was set above, that is when the list was non-null, so size()
        // is never called on null.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.oSearchHistory.size() > 0
                viewModelOSearchHistorySizeInt0 = ((viewModelOSearchHistory != null) ? viewModelOSearchHistory.size() : 0) > 0;
        }
        // Trace for dirty 0x1 with oResultIsShow now true: the 0x188 group above is skipped, 0x200
        // gets set, and this block reads the result so the 0x388 checks below, emptyResultVisible
        // and emptyOrHiddenResultVisible see its real value.
        if ((dirtyFlags & 0x200L) != 0) {

                // the search result is only needed while the result view is shown
                if (viewModel != null) {
                    // read viewModel.lSearchResult
                    viewModelLSearchResult = viewModel.getLSearchResult();
                }
                updateLiveDataRegistration(3, viewModelLSearchResult);


                if (viewModelLSearchResult != null) {
                    // read viewModel.lSearchResult.getValue()
                    viewModelLSearchResultValue = viewModelLSearchResult.getValue();
                }


                // read viewModel.lSearchResult.getValue() != null
                viewModelLSearchResultValueJavaLangObjectNull = (viewModelLSearchResultValue) != (null);
            // Here only the 0x388 test fires when 0x200 alone brought the pass in, since the
            // original dirty bits lack 0x188.
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelLSearchResultValueJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x388L) != 0) {
                if(viewModelLSearchResultValueJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // A null list gives false without reading viewModelOSearchHistorySizeInt0; a list with 2
        // entries gives true and shows mboundView6.
        if ((dirtyFlags & 0x182L) != 0) {

                // read viewModel.oSearchHistory != null ? viewModel.oSearchHistory.size() > 0 : false
                searchHistoryVisible = viewModelOSearchHistoryJavaLangObjectNull ? viewModelOSearchHistorySizeInt0 : false;
        }
        // 0x5000 is 0x4000 | 0x1000, and either bit means the result is non-null. Each flag below
        // also checks its own bit, and a null list leaves the size at 0, so it counts as empty.
        if ((dirtyFlags & 0x5000L) != 0) {

                if (viewModelLSearchResultValue != null) {
                    // read viewModel.lSearchResult.getValue().getList()
                    viewModelLSearchResultValueList = viewModelLSearchResultValue.getList();
                }
                if (viewModelLSearchResultValueList != null) {
                    // read viewModel.lSearchResult.getValue().getList().size()
                    viewModelLSearchResultValueListSizeInt0 = viewModelLSearchResultValueList.size();
                }


                // read viewModel.lSearchResult.getValue().getList().size() == 0
                viewModelLSearchResultValueListSizeInt0Int0 = ((dirtyFlags & 0x4000L) != 0) && (viewModelLSearchResultValueListSizeInt0 == 0);
                // read viewModel.lSearchResult.getValue().getList().size() > 0
                viewModelLSearchResultValueListSizeInt0GreaterThan = ((dirtyFlags & 0x1000L) != 0) && (viewModelLSearchResultValueListSizeInt0 > 0);
        }
        // True only for a non-null result with at least one entry, e.g. 3 entries with 0x1000 set;
        // this shows mboundView8.
        if ((dirtyFlags & 0x188L) != 0) {

                resultListVisible = viewModelLSearchResultValueJavaLangObjectNull ? viewModelLSearchResultValueListSizeInt0GreaterThan : false;
        }
        // True only for a non-null result whose list is null or empty while 0x4000 is set.
        if ((dirtyFlags & 0x388L) != 0) {

                emptyResultVisible = viewModelLSearchResultValueJavaLangObjectNull ? viewModelLSearchResultValueListSizeInt0Int0 : false;
        }
        // For example, a hidden result gives true whatever it holds, while a shown result with 5
        // entries gives emptyResultVisible false, so mboundView5 is hidden.
        if ((dirtyFlags & 0x189L) != 0) {

                // shown while the result is hidden, otherwise only for an empty result
                emptyOrHiddenResultVisible = viewModelOResultIsShowGetBoolean1 ? true : emptyResultVisible;
        }
        // Each write block below is guarded by the bits of its inputs, so a view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x184L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.autoComplete, viewModelOAutoCompleteIsShowGet);
        }
        // A null hint, from a null observable or value, clears the hint of edit.
        if ((dirtyFlags & 0x120L) != 0) {

            this.edit.setHint(userManagerINSTANCEMSearchHintGet);
        }
        // The text drives the edit field, the empty-result message in mboundView13 and the
        // visibility of mboundView3.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, viewModelOSearchTxtGet);
            com.normevo.box.data.adapter.MainBindingAdapterKt.bindSearchResultEmptyMsg(this.mboundView13, viewModelOSearchTxtGet);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView3, viewModelOSearchTxtGetBoolean1);
        }
        // Done only on a full bind, because the watcher and mCallback2 depend on no data; this
        // keeps a second watcher from being added on each change.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editandroidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback2);
        }
        // Each listener may be null when no view model is set, which removes that view's click
        // handling.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnClickClearSearchTxtAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnClickSearchAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnClickClearAndroidViewViewOnClickListener);
        }
        // mboundView10 shows realKeyword and mboundView11 shows keyword; both get null text when
        // the result or its query is null.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, realKeyword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, keyword);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView12, emptyResultVisible);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView8, resultListVisible);
            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView9, viewModelLSearchResultValueQueryKeywordStringEqualsQueryRealKeywordBoolean1);
        }
        // The loading view follows oIsSearching; a null observable gives false.
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView15, viewModelOIsSearchingGet);
        }
        // Written on result changes too (0x8 is in the mask), since the empty-result branch
        // depends on the list size.
        if ((dirtyFlags & 0x189L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView5, emptyOrHiddenResultVisible);
        }
        // mboundView6 carries both the history visibility and the onClickClear listener.
        if ((dirtyFlags & 0x182L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView6, searchHistoryVisible);
        }
        // Uses 0x181 rather than 0x189 because mboundView7 depends only on oResultIsShow, not on
        // the result.
        if ((dirtyFlags & 0x181L) != 0) {

            com.normevo.box.data.adapter.MainBindingAdapterKt.isShow(this.mboundView7, viewModelOResultIsShowGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.normevo.box.module.search.SearchViewModel viewModel = mViewModel;
        // viewModel.lSearchResult
        androidx.lifecycle.LiveData<com.normevo.box.data.bean.search.SearchResult> viewModelLSearchResult = null;
        // viewModel.lSearchResult != null
        boolean viewModelLSearchResultJavaLangObjectNull = false;
        // viewModel.lSearchResult.getValue()
        com.normevo.box.data.bean.search.SearchResult viewModelLSearchResultValue = null;
        // viewModel.lSearchResult.getValue() != null
        boolean viewModelLSearchResultValueJavaLangObjectNull = false;
        // viewModel.lSearchResult.getValue().getQuery()
        com.normevo.box.data.bean.search.SearchQuery viewModelLSearchResultValueQuery = null;
        // viewModel.lSearchResult.getValue().getQuery() != null
        boolean viewModelLSearchResultValueQueryJavaLangObjectNull = false;

        // Each step stops at the first null (view model, LiveData, value or query), so a click
        // before any result exists does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelLSearchResult = viewModel.getLSearchResult();

            viewModelLSearchResultJavaLangObjectNull = (viewModelLSearchResult) != (null);
            if (viewModelLSearchResultJavaLangObjectNull) {


                viewModelLSearchResultValue = viewModelLSearchResult.getValue();

                viewModelLSearchResultValueJavaLangObjectNull = (viewModelLSearchResultValue) != (null);
                if (viewModelLSearchResultValueJavaLangObjectNull) {


                    viewModelLSearchResultValueQuery = viewModelLSearchResultValue.getQuery();

                    viewModelLSearchResultValueQueryJavaLangObjectNull = (viewModelLSearchResultValueQuery) != (null);
                    if (viewModelLSearchResultValueQueryJavaLangObjectNull) {


                        // Searches again with the keyword of the current result's query, passing
                        // false; sourceId is not read, and mCallback2 with id 1 is the only
                        // callback created here.
                        viewModel.search(viewModelLSearchResultValueQuery.getKeyword(), false);
                    }
                }
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.normevo.box.module.search.SearchViewModel value;
        /**
         * Returns null for a null view model so the view gets no listener at all; otherwise
         * returns this, which executeBindings stores in its local.
         */
        public OnClickListenerImpl setValue(com.normevo.box.module.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this holder is attached, since setValue hands out the
            // holder only then.
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, bound to mboundView3 and forwarding to
     * onClickClearSearchTxt.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.normevo.box.module.search.SearchViewModel value;
        public OnClickListenerImpl1 setValue(com.normevo.box.module.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClearSearchTxt(arg0); 
        }
    }
    /**
     * Same pattern, bound to mboundView4 and forwarding to onClickSearch.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.normevo.box.module.search.SearchViewModel value;
        public OnClickListenerImpl2 setValue(com.normevo.box.module.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0); 
        }
    }
    /**
     * Same pattern, bound to mboundView6 and forwarding to onClickClear.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.normevo.box.module.search.SearchViewModel value;
        public OnClickListenerImpl3 setValue(com.normevo.box.module.search.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClear(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
