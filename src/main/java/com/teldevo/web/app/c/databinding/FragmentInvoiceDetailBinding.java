/*
 * Gives typed access to the views of the invoice-detail layout. The two inflate methods inflate
 * R.layout.fragment_invoice_detail and pass the root to bind, which callers may also call directly
 * on an existing root. bind looks up fifteen required ids in a fixed order. It builds an instance
 * only when all are found, and otherwise throws with the name of the first missing id. Instances
 * hold view references and nothing else.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

/**
 * The constructor is private, so every instance comes from bind with all fields non-null.
 */
public final class FragmentInvoiceDetailBinding implements ViewBinding {
  /**
   * The layout root is a ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView countAndMeter;

  @NonNull
  public final TextView customerMobile;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView discount;

  /**
   * invoiceDetail and invoiceDetails differ by one letter but hold a LinearLayout and a
   * RecyclerView. Mixing them up fails at compile time where types differ, and at bind time if the
   * layout ids are swapped.
   */
  @NonNull
  public final LinearLayout invoiceDetail;

  @NonNull
  public final RecyclerView invoiceDetails;

  /**
   * Typed as plain View, so the id line accepts a view of any class without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextView prePayment;

  @NonNull
  public final TextView service;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView total;

  /**
   * The parameters arrive in the order bind passes them. Ten are TextView, so reordering those
   * compiles but mislabels the views.
   */
  private FragmentInvoiceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageButton back, @NonNull TextView cancel, @NonNull TextView countAndMeter,
      @NonNull TextView customerMobile, @NonNull TextView customerName, @NonNull TextView discount,
      @NonNull LinearLayout invoiceDetail, @NonNull RecyclerView invoiceDetails,
      @NonNull View line, @NonNull TextView payable, @NonNull TextView prePayment,
      @NonNull TextView service, @NonNull LinearLayout toolbar, @NonNull TextView total) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.cancel = cancel;
    this.countAndMeter = countAndMeter;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.discount = discount;
    this.invoiceDetail = invoiceDetail;
    this.invoiceDetails = invoiceDetails;
    this.line = line;
    this.payable = payable;
    this.prePayment = prePayment;
    this.service = service;
    this.toolbar = toolbar;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater set layout params for parent, and
    // makes inflate return the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_invoice_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All fifteen ids must be present under rootView, and rootView must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static FragmentInvoiceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first miss. If cancel and total are both absent, cancel is named,
    // because it comes first.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.countAndMeter;
      TextView countAndMeter = ViewBindings.findChildViewById(rootView, id);
      if (countAndMeter == null) {
        break missingId;
      }

      id = R.id.customerMobile;
      TextView customerMobile = ViewBindings.findChildViewById(rootView, id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.invoiceDetail;
      LinearLayout invoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetail == null) {
        break missingId;
      }

      id = R.id.invoiceDetails;
      RecyclerView invoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetails == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the variable is a plain View, this lookup cannot fail on class; it fails only when
      // the id is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A wrong root class therefore surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentInvoiceDetailBinding((ConstraintLayout) rootView, action, back, cancel,
          countAndMeter, customerMobile, customerName, discount, invoiceDetail, invoiceDetails,
          line, payable, prePayment, service, toolbar, total);
    }
    // id still holds the failing id after the break; getResourceName renders it as
    // package:id/name, for example ending in id/countAndMeter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
