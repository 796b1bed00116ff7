/*
 * Wraps the user protocol dialog layout with plain view binding, which does no data binding or
 * rebind scheduling. bind looks up the three required TextViews by id under the given root and
 * throws if any is absent. Both inflate overloads inflate the layout and then pass its root to
 * bind.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;

/**
 * View binding for the user protocol dialog: the protocol text and the decline and agree
 * buttons under a LinearLayout root.
 */
public final class DialogUserProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Takes views already looked up, and bind is the only caller shown.
   */
  public DialogUserProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvNotAgree, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false. When a parent is given, it supplies layout
    // params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserProtocolBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup break out with the name of the first id not found.
    // For example, if tvAgree is found but tvNotAgree is not, the block breaks with "tvNotAgree"
    // and tvProtocol is not looked up.
    missingId: {
      TextView tvAgree = rootView.findViewById(R.id.tvAgree);
      if (tvAgree == null) {
        missingId = "tvAgree";
        break missingId;
      }

      TextView tvNotAgree = rootView.findViewById(R.id.tvNotAgree);
      if (tvNotAgree == null) {
        missingId = "tvNotAgree";
        break missingId;
      }

      TextView tvProtocol = rootView.findViewById(R.id.tvProtocol);
      if (tvProtocol == null) {
        missingId = "tvProtocol";
        break missingId;
      }

      // The cast requires the root view passed in to be a LinearLayout.
      return new DialogUserProtocolBinding((LinearLayout) rootView, tvAgree, tvNotAgree,
          tvProtocol);
    }
    // This line is reached only by a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
