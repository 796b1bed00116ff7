/*
 * View-binding holder for the binding_phone_number_loading layout: a root FrameLayout holding a
 * loading container, a QMUILoadingView, a message TextView and a states content frame. The inflate
 * overloads inflate without attaching, add the view to the parent only on request, then pass the
 * root to bind. bind resolves the four children in a fixed order and either builds the holder or
 * throws, naming the first child it cannot find.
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

public final class BindingPhoneNumberLoadingBinding implements ViewBinding {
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

  public BindingPhoneNumberLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingContainer, @NonNull QMUILoadingView pbLoading,
      @NonNull TextView stateViewMsg, @NonNull FrameLayout statesContent) {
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
  public static BindingPhoneNumberLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingPhoneNumberLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root itself; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.binding_phone_number_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingPhoneNumberLoadingBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // The labeled block lets each failed lookup break out with missingId already set; for example,
    // if pb_loading is absent the message ends in pbLoading, and statesContent is never looked up.
    missingId: {
      missingId = "loadingContainer";
      LinearLayout loadingContainer = rootView.findViewById(R.id.loadingContainer);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "pbLoading";
      QMUILoadingView pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      missingId = "stateViewMsg";
      TextView stateViewMsg = rootView.findViewById(R.id.state_view_msg);
      if (stateViewMsg == null) {
        break missingId;
      }

      missingId = "statesContent";
      FrameLayout statesContent = rootView.findViewById(R.id.states_content);
      if (statesContent == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a FrameLayout.
      return new BindingPhoneNumberLoadingBinding((FrameLayout) rootView, loadingContainer,
          pbLoading, stateViewMsg, statesContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
