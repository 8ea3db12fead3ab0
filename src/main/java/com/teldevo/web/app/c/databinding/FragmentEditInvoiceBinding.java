/*
 * Gives typed access to the views of the edit-invoice layout, so callers avoid repeated id
 * lookups. Both inflate overloads inflate R.layout.fragment_edit_invoice and pass its root to
 * bind; a caller that already has an inflated root can call bind directly. bind resolves each
 * required id in a fixed order. It either returns an instance holding every view or throws, naming
 * the first id it could not find. An instance holds only view references and keeps no other state.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once one is returned.
 */
public final class FragmentEditInvoiceBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot hands it back for use
   * as the screen's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AppCompatButton addNewItem;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton changeInvoiceValues;

  @NonNull
  public final TextView confirmData;

  @NonNull
  public final TextView customerCode;

  @NonNull
  public final TextView customerFullName;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final ImageView invoiceImage;

  /**
   * Only the RecyclerView itself is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView invoiceItems;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextView prePayment;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentEditInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actions, @NonNull AppCompatButton addNewItem,
      @NonNull ImageView back, @NonNull AppCompatButton changeInvoiceValues,
      @NonNull TextView confirmData, @NonNull TextView customerCode,
      @NonNull TextView customerFullName, @NonNull TextView discount,
      @NonNull TextView firstValue, @NonNull ImageView invoiceImage,
      @NonNull RecyclerView invoiceItems, @NonNull TextView payable,
      @NonNull TextView prePayment, @NonNull TextView service, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.addNewItem = addNewItem;
    this.back = back;
    this.changeInvoiceValues = changeInvoiceValues;
    this.confirmData = confirmData;
    this.customerCode = customerCode;
    this.customerFullName = customerFullName;
    this.discount = discount;
    this.firstValue = firstValue;
    this.invoiceImage = invoiceImage;
    this.invoiceItems = invoiceItems;
    this.payable = payable;
    this.prePayment = prePayment;
    this.service = service;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the layout's root no parent layout params and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is refused. The inflater can then build layout params
    // for the parent's type, and inflate returns the layout root instead of parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_edit_invoice, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation. If attachToParent is true, parent must be
      // non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The subtree under rootView must hold all fifteen ids. The root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after every lookup has
   * already succeeded.
   */
  @NonNull
  public static FragmentEditInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order and stop at the first null. If both discount and payable are
    // absent, only discount is reported.
    missingId: {
      id = R.id.actions;
      // The lookup is generic, so the found view must really be of the declared class. An id that
      // resolves to a view of another class fails with ClassCastException on this assignment, not
      // with the missing-view error below.
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.addNewItem;
      AppCompatButton addNewItem = ViewBindings.findChildViewById(rootView, id);
      if (addNewItem == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeInvoiceValues;
      AppCompatButton changeInvoiceValues = ViewBindings.findChildViewById(rootView, id);
      if (changeInvoiceValues == null) {
        break missingId;
      }

      id = R.id.confirmData;
      TextView confirmData = ViewBindings.findChildViewById(rootView, id);
      if (confirmData == null) {
        break missingId;
      }

      id = R.id.customerCode;
      TextView customerCode = ViewBindings.findChildViewById(rootView, id);
      if (customerCode == null) {
        break missingId;
      }

      id = R.id.customerFullName;
      TextView customerFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerFullName == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.invoiceImage;
      ImageView invoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImage == null) {
        break missingId;
      }

      id = R.id.invoiceItems;
      RecyclerView invoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItems == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.prePayment;
      TextView prePayment = ViewBindings.findChildViewById(rootView, id);
      if (prePayment == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many of them are TextView, so
      // swapping two of those would still compile and silently bind the wrong views.
      return new FragmentEditInvoiceBinding((ConstraintLayout) rootView, actions, addNewItem, back,
          changeInvoiceValues, confirmData, customerCode, customerFullName, discount, firstValue,
          invoiceImage, invoiceItems, payable, prePayment, service, toolbarTitle);
    }
    // This point is reached only through a break, so id still holds the id that failed;
    // getResourceName turns it into the package:id/name form, for example ending in
    // id/customerCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
