/*
 * Holds typed references to the root FrameLayout and the appRoot frame of the
 * activity_splash_player layout. The inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, then pass the root to bind, which looks up the one
 * required child by ID and either builds the holder or throws.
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

public final class ActivitySplashPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appRoot;

  public ActivitySplashPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRoot) {
    this.rootView = rootView;
    this.appRoot = appRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout's own root rather
    // than the parent, which is what bind expects; attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.activity_splash_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPlayerBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "appRoot";
      FrameLayout appRoot = rootView.findViewById(R.id.appRoot);
      if (appRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type fails with a
      // ClassCastException.
      return new ActivitySplashPlayerBinding((FrameLayout) rootView, appRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
