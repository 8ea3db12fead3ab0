/*
 * Binds the splash layout's one required view, the GIF logo, to a typed field. inflate builds the
 * layout and passes it to bind. bind either finds the view and wraps the LinearLayout root, or
 * throws an exception naming the missing id.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of the splash screen: the animated logo.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView logoGif;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull GifImageView logoGif) {
    this.rootView = rootView;
    this.logoGif = logoGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below and not by the inflater, so the returned root
    // is always the splash layout's own.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is left only when logoGif is not found. The resource name of that id then
    // goes into the exception message.
    missingId: {
      id = R.id.logoGif;
      GifImageView logoGif = ViewBindings.findChildViewById(rootView, id);
      if (logoGif == null) {
        break missingId;
      }

      // Casting the root fails if the layout's top view is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, logoGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
