/*
 * View binding without data variables for a layout whose root FrameLayout contains another
 * FrameLayout with id appRoot. inflate builds the tree and optionally attaches it. bind then looks
 * up appRoot once and fails at once if the layout lacks it.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appRoot;

  public ActivityEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRoot) {
    this.rootView = rootView;
    this.appRoot = appRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always gets the layout's own
    // root rather than the parent; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    FrameLayout appRoot = (FrameLayout) rootView.findViewById(R.id.appRoot);
    if (appRoot == null) {
      // Reports a missing appRoot by its id name rather than building a binding that holds null.
      throw new NullPointerException("Missing required view with ID: ".concat("appRoot"));
    }

    // The cast requires the passed root to be the layout's FrameLayout.
    return new ActivityEmptyBinding((FrameLayout) rootView, appRoot);
  }
}
