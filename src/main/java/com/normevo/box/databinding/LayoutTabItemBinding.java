/*
 * Holds typed references to a tab item's ConstraintLayout root, its SimpleMenuItem icon and its
 * text view, with no data binding variables. Both inflate overloads inflate layout_tab_item
 * without attaching and add the view to the parent by hand. Every path ends in bind, which looks
 * up both children by id and throws a NullPointerException naming the first one missing.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.box.widget.tab.SimpleMenuItem;
import com.normevo.funbox.R;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleMenuItem ivTabIcon;

  @NonNull
  public final TextView tvTabText;

  public LayoutTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleMenuItem ivTabIcon, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each failed lookup record its id name and jump to the single throw
    // below; reaching the return means both views were found.
    missingId: {
      // Both ids come from com.normevo.sdk.R, not from the R imported by this file.
      SimpleMenuItem ivTabIcon = rootView.findViewById(com.normevo.sdk.R.id.ivTabIcon);
      if (ivTabIcon == null) {
        missingId = "ivTabIcon";
        break missingId;
      }

      TextView tvTabText = rootView.findViewById(com.normevo.sdk.R.id.tvTabText);
      if (tvTabText == null) {
        missingId = "tvTabText";
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutTabItemBinding((ConstraintLayout) rootView, ivTabIcon, tvTabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
