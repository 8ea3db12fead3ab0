/*
 * Gives typed access to the views of the dialog_change_delivery_address layout. Both inflate
 * overloads end in bind, which finds five child views by id and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. A missing view makes bind throw rather than
 * return, so each field of a returned binding holds a view. getRoot returns the layout's top view.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogChangeDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText newAddress;

  @NonNull
  public final AutoCompleteTextView selectRegion;

  @NonNull
  public final TextInputLayout selectRegionLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogChangeDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageButton close, @NonNull EditText newAddress,
      @NonNull AutoCompleteTextView selectRegion, @NonNull TextInputLayout selectRegionLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.newAddress = newAddress;
    this.selectRegion = selectRegion;
    this.selectRegionLayout = selectRegionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; it is added below only on request.
    View root = inflater.inflate(R.layout.dialog_change_delivery_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeliveryAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    // The lookup order decides the error: if close and selectRegion are both absent, the message
    // names close.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.newAddress;
      EditText newAddress = ViewBindings.findChildViewById(rootView, id);
      if (newAddress == null) {
        break missingId;
      }

      id = R.id.selectRegion;
      AutoCompleteTextView selectRegion = ViewBindings.findChildViewById(rootView, id);
      if (selectRegion == null) {
        break missingId;
      }

      id = R.id.selectRegionLayout;
      TextInputLayout selectRegionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionLayout == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root; any other type fails the cast with
      // ClassCastException.
      return new DialogChangeDeliveryAddressBinding((ConstraintLayout) rootView, accept, close,
          newAddress, selectRegion, selectRegionLayout);
    }
    // Yields the full name, for example com.teldevo.web.app.c:id/accept when accept was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
