/*
 * Holds direct references to the views of the layout_exoplayer_detail_control_view layout. These
 * are a ConstraintLayout root, duration and position texts, play and pause buttons, a fullscreen
 * image and a DefaultTimeBar. The inflate factories create the layout and hand its root to bind.
 * bind looks each view up by id and throws a NullPointerException naming the first one it cannot
 * find. No data is bound; the class only stores view references.
 */
package com.normevo.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.normevo.funbox.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class LayoutExoplayerDetailControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  public LayoutExoplayerDetailControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFullscreen,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, then adds it to
    // parent when attachToParent is true; a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.layout_exoplayer_detail_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerDetailControlViewBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingId;
    int id;
    // Labeled block: each lookup that returns null records the field name and breaks out to the
    // throw below, so the block returns a binding only when all six views are found.
    missingId: {
      id = R.id.exo_duration;
      // findViewById searches the root and all its descendants, so the views may sit at any depth.
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        missingId = "exoDuration";
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = rootView.findViewById(id);
      if (exoFullscreen == null) {
        missingId = "exoFullscreen";
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        missingId = "exoPause";
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        missingId = "exoPlay";
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        missingId = "exoPosition";
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        missingId = "exoProgress";
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutExoplayerDetailControlViewBinding((ConstraintLayout) rootView, exoDuration,
          exoFullscreen, exoPause, exoPlay, exoPosition, exoProgress);
    }
    // Example: if exo_duration exists but exo_fullscreen does not, the message ends in
    // exoFullscreen and the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
