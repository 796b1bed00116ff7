/*
 * Holds typed references to the views of the item_playing_menu layout together with its two
 * bindable variables, a MyGame view model and a click listener. A binding is obtained either by
 * inflating that layout through one of the inflate methods or by attaching to a view already
 * inflated from it with bind. The setters are abstract, so the concrete subclass decides when each
 * variable reaches the views.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevo.box.data.bean.MyGame;
import com.normevo.funbox.R;

public abstract class ItemPlayingMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDelete;

  /**
   * Kept public so the subclass can read it when it applies bindings; the getter below returns it
   * as stored, null included.
   */
  @Bindable
  public MyGame mViewModel;

  @Bindable
  public View.OnClickListener mOnClickListener;

  /**
   * The delete button is looked up by the subclass and handed in here; _localFieldCount is the
   * number of observable slots the base class tracks, which the subclass passes as zero for this
   * layout.
   */
  public ItemPlayingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
  }

  public abstract void setViewModel(@Nullable MyGame viewModel);

  @Nullable
  public MyGame getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a parent and attachToRoot false, the parent is used
    // for layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<ItemPlayingMenuBinding>inflateInternal(inflater, R.layout.item_playing_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayingMenuBinding>inflateInternal(inflater, R.layout.item_playing_menu, null, false, component);
  }

  public static ItemPlayingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from item_playing_menu, using the
    // given component.
    return (ItemPlayingMenuBinding)bind(component, view, R.layout.item_playing_menu);
  }
}
