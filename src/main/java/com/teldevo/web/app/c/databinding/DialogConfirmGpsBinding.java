/*
 * Wraps the views of the dialog_confirm_gps layout in final, typed fields. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up accept, gpsAddressText, reject
 * and title in that order. bind returns a binding only when all four exist; otherwise it throws,
 * naming the first one absent. The root, a RelativeLayout, is kept private and exposed through
 * getRoot.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogConfirmGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final TextView gpsAddressText;

  @NonNull
  public final AppCompatButton reject;

  @NonNull
  public final TextView title;

  private DialogConfirmGpsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton accept,
      @NonNull TextView gpsAddressText, @NonNull AppCompatButton reject, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.gpsAddressText = gpsAddressText;
    this.reject = reject;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_gps, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmGpsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.accept;
      // Searches the views below rootView; rootView itself is not matched, and a rootView that is
      // not a ViewGroup yields null here, so accept is then reported missing.
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.gpsAddressText;
      TextView gpsAddressText = ViewBindings.findChildViewById(rootView, id);
      if (gpsAddressText == null) {
        break missingId;
      }

      id = R.id.reject;
      AppCompatButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails this cast, so bind expects this layout's own
      // root.
      return new DialogConfirmGpsBinding((RelativeLayout) rootView, accept, gpsAddressText, reject,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
