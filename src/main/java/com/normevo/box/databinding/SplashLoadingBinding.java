/*
 * Holds direct references to the splash loading layout's root frame, loading container, loading
 * indicator, message text and content frame. inflate creates the layout and hands its root to
 * bind. bind looks up each child by id and builds the holder, failing on the first view it cannot
 * find.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * A view binding class for the layout file "splash_loading"
 * We access each (or a set of) view via the corresponding attribute
 */
public final class SplashLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final QMUILoadingView pbLoading;

  @NonNull
  public final TextView stateViewMsg;

  @NonNull
  public final FrameLayout statesContent;

  public SplashLoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingContainer,
      @NonNull QMUILoadingView pbLoading, @NonNull TextView stateViewMsg,
      @NonNull FrameLayout statesContent) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pbLoading = pbLoading;
    this.stateViewMsg = stateViewMsg;
    this.statesContent = statesContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind receives the layout root
    // itself. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLoadingBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String name;
    // The labelled block lets each failed lookup jump straight to the throw with name still set to
    // that view, while a run in which every lookup succeeds returns from inside the block.
    missingId: {
      name = "loadingContainer";
      LinearLayout loadingContainer = rootView.findViewById(R.id.loadingContainer);
      if (loadingContainer == null) {
        break missingId;
      }

      name = "pbLoading";
      QMUILoadingView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      name = "stateViewMsg";
      TextView stateViewMsg = rootView.findViewById(R.id.state_view_msg);
      if (stateViewMsg == null) {
        break missingId;
      }

      name = "statesContent";
      FrameLayout statesContent = rootView.findViewById(R.id.states_content);
      if (statesContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing bind a view of another type throws
      // ClassCastException.
      return new SplashLoadingBinding((FrameLayout) rootView, loadingContainer, pbLoading,
          stateViewMsg, statesContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
