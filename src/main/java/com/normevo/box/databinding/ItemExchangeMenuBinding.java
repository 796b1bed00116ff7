/*
 * Wraps the inflated item_exchange_menu layout and exposes only its root view, with no data
 * variables and no dirty tracking.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemExchangeMenuBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  public ItemExchangeMenuBinding(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, and then adds the
    // view explicitly. The parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_exchange_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeMenuBinding bind(@NonNull View rootView) {
    // The explicit check throws with the message rootView. The cast then fails with
    // ClassCastException if the root is not a QMUIRoundLinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemExchangeMenuBinding((QMUIRoundLinearLayout) rootView);
  }
}
