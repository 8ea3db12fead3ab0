/*
 * Wraps one delivery card and keeps typed references to its ten child views, so code that fills
 * the card or listens on it reaches them directly. inflate builds the card from its layout and
 * passes the tree to bind, and bind can also be called on a card inflated elsewhere. bind looks up
 * the children one by one and returns a new object only when none is missing. The first absent id
 * ends the search and is reported in a NullPointerException.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.teldevo.web.app.carpettechnician.customView.VerticalTextView;

public final class DeliveryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to CardView, so it must be the card itself,
   * not a child or a wrapper of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  /**
   * Resolved like the plain text views, but the view under this id must be a VerticalTextView or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VerticalTextView branchNameDelivery;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView completeOrder;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView defaultUnit;

  @NonNull
  public final TextView invoiceNumberDelivery;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final TextView payable;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private DeliveryItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull VerticalTextView branchNameDelivery, @NonNull TextView call,
      @NonNull TextView completeOrder, @NonNull TextView count, @NonNull TextView customerName,
      @NonNull TextView defaultUnit, @NonNull TextView invoiceNumberDelivery,
      @NonNull TextView navigation, @NonNull TextView payable) {
    this.rootView = rootView;
    this.address = address;
    this.branchNameDelivery = branchNameDelivery;
    this.call = call;
    this.completeOrder = completeOrder;
    this.count = count;
    this.customerName = customerName;
    this.defaultUnit = defaultUnit;
    this.invoiceNumberDelivery = invoiceNumberDelivery;
    this.navigation = navigation;
    this.payable = payable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the card, so the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the card take the parent's layout params
    // without being added to it yet.
    View root = inflater.inflate(R.layout.delivery_item, parent, false);
    // addView is reached only when asked for, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow a fixed order from address to payable, and the id held at a break is the first
    // one that failed; if both call and count are absent, only R.id.call is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.branchNameDelivery;
      VerticalTextView branchNameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (branchNameDelivery == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.completeOrder;
      TextView completeOrder = ViewBindings.findChildViewById(rootView, id);
      if (completeOrder == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.defaultUnit;
      TextView defaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (defaultUnit == null) {
        break missingId;
      }

      id = R.id.invoiceNumberDelivery;
      TextView invoiceNumberDelivery = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberDelivery == null) {
        break missingId;
      }

      id = R.id.navigation;
      TextView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      return new DeliveryItemBinding((CardView) rootView, address, branchNameDelivery, call,
          completeOrder, count, customerName, defaultUnit, invoiceNumberDelivery, navigation,
          payable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
