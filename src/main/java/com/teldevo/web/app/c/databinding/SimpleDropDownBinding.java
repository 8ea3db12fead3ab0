/*
 * Wraps an inflated simple_drop_down layout whose root is itself a TextView, with no children to
 * look up.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevo.web.app.c.R;

public final class SimpleDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points to the same object as rootView, so text set through text1 or through getRoot() lands on
   * one view.
   */
  @NonNull
  public final TextView text1;

  private SimpleDropDownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made: the root is cast and reused as text1, and a root of another type
    // throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SimpleDropDownBinding((TextView) rootView, text1);
  }
}
