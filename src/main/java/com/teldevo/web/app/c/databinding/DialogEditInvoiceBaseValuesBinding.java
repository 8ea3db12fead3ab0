/*
 * Collects the sixteen views of the dialog_edit_invoice_base_values layout into final, typed
 * fields under a ConstraintLayout root. Both inflate overloads hand the new root to bind, which
 * resolves each view by id in alphabetical field order and passes them to the private constructor.
 * The first id not found stops bind with a NullPointerException carrying that id's resource name,
 * so no partly filled binding can exist. customer, prePayment and serviceFee each pair a
 * TextInputEditText with a TextInputLayout field. Each half of a pair is looked up as its own
 * child rather than read from the other.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogEditInvoiceBaseValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Paired by name with customerLayout; bind checks each one on its own, not that one contains the
   * other.
   */
  @NonNull
  public final TextInputEditText customer;

  @NonNull
  public final TextInputLayout customerLayout;

  @NonNull
  public final EditText discountAmount;

  /**
   * discountLayout, discountAmount and discountPercent are three separate lookups; nothing here
   * ties the two fields to the layout or to radioSelectOff.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final EditText discountPercent;

  @NonNull
  public final ImageButton editCustomerCode;

  @NonNull
  public final TextView editValues;

  @NonNull
  public final EditText edtDriverCost;

  @NonNull
  public final TextInputEditText prePayment;

  @NonNull
  public final TextInputLayout prePaymentLayout;

  @NonNull
  public final RadioButton radioAmount;

  @NonNull
  public final RadioButton radioPercent;

  /**
   * Holds only the group view; which of radioAmount or radioPercent is selected lives in the
   * widgets and is not cached in this binding.
   */
  @NonNull
  public final RadioGroup radioSelectOff;

  @NonNull
  public final TextInputEditText serviceFee;

  @NonNull
  public final TextInputLayout serviceFeeLayout;

  /**
   * When adding a view, keep this parameter list, the assignments and the constructor call in bind
   * in the same order; same-typed neighbours such as discountAmount and discountPercent could be
   * swapped without a compile error.
   */
  private DialogEditInvoiceBaseValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull TextInputEditText customer,
      @NonNull TextInputLayout customerLayout, @NonNull EditText discountAmount,
      @NonNull LinearLayout discountLayout, @NonNull EditText discountPercent,
      @NonNull ImageButton editCustomerCode, @NonNull TextView editValues,
      @NonNull EditText edtDriverCost, @NonNull TextInputEditText prePayment,
      @NonNull TextInputLayout prePaymentLayout, @NonNull RadioButton radioAmount,
      @NonNull RadioButton radioPercent, @NonNull RadioGroup radioSelectOff,
      @NonNull TextInputEditText serviceFee, @NonNull TextInputLayout serviceFeeLayout) {
    this.rootView = rootView;
    this.close = close;
    this.customer = customer;
    this.customerLayout = customerLayout;
    this.discountAmount = discountAmount;
    this.discountLayout = discountLayout;
    this.discountPercent = discountPercent;
    this.editCustomerCode = editCustomerCode;
    this.editValues = editValues;
    this.edtDriverCost = edtDriverCost;
    this.prePayment = prePayment;
    this.prePaymentLayout = prePaymentLayout;
    this.radioAmount = radioAmount;
    this.radioPercent = radioPercent;
    this.radioSelectOff = radioSelectOff;
    this.serviceFee = serviceFee;
    this.serviceFeeLayout = serviceFeeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogEditInvoiceBaseValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInvoiceBaseValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root at inflation; the root joins parent only
    // through addView below.
    View root = inflater.inflate(R.layout.dialog_edit_invoice_base_values, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInvoiceBaseValuesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    // With sixteen checks, only the first missing view is reported: if close is absent, bind stops
    // there even if later views are missing too.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.customer;
      TextInputEditText customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      TextInputLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      EditText discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPercent;
      EditText discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.id.editCustomerCode;
      ImageButton editCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerCode == null) {
        break missingId;
      }

      id = R.id.editValues;
      TextView editValues = ViewBindings.findChildViewById(rootView, id);
      if (editValues == null) {
        break missingId;
      }

      // The id edt_driverCost keeps its underscore while the field is edtDriverCost.
      id = R.id.edt_driverCost;
      EditText edtDriverCost = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverCost == null) {
        break missingId;
      }

      id = R.id.prePayment;
      TextInputEditText prePayment = ViewBindings.findChildViewById(rootView, id);
      if (prePayment == null) {
        break missingId;
      }

      id = R.id.prePaymentLayout;
      TextInputLayout prePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentLayout == null) {
        break missingId;
      }

      id = R.id.radioAmount;
      RadioButton radioAmount = ViewBindings.findChildViewById(rootView, id);
      if (radioAmount == null) {
        break missingId;
      }

      id = R.id.radioPercent;
      RadioButton radioPercent = ViewBindings.findChildViewById(rootView, id);
      if (radioPercent == null) {
        break missingId;
      }

      id = R.id.radioSelectOff;
      RadioGroup radioSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectOff == null) {
        break missingId;
      }

      id = R.id.serviceFee;
      TextInputEditText serviceFee = ViewBindings.findChildViewById(rootView, id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      TextInputLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogEditInvoiceBaseValuesBinding((ConstraintLayout) rootView, close, customer,
          customerLayout, discountAmount, discountLayout, discountPercent, editCustomerCode,
          editValues, edtDriverCost, prePayment, prePaymentLayout, radioAmount, radioPercent,
          radioSelectOff, serviceFee, serviceFeeLayout);
    }
    // Turns the int id into a name like com.teldevo.web.app.c:id/serviceFee for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
