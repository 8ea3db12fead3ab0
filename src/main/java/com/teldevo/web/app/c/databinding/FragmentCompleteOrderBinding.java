/*
 * Gives typed, non-null access to the child views of the complete-order layout so callers skip
 * repeated id lookups. Callers get an instance from inflate, which inflates the layout resource
 * and passes the new root to bind, or from bind directly on a view inflated elsewhere. bind
 * resolves each child by id in a fixed order and builds the object only when every one is found;
 * otherwise it throws with the resource name of the first absent id. All fields are final and set
 * once, so an instance never changes which views it refers to.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so holding one means every public field below was found beneath
 * the same root view.
 */
public final class FragmentCompleteOrderBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeinvoice;

  @NonNull
  public final AutoCompleteTextView deliveryAddress;

  @NonNull
  public final TextInputLayout deliveryAddressLayout;

  @NonNull
  public final AutoCompleteTextView deliveryDate;

  @NonNull
  public final TextInputLayout deliveryDateLayout;

  @NonNull
  public final EditText description;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final EditText edtDriverCost;

  @NonNull
  public final EditText edtFactorNumber;

  @NonNull
  public final View line;

  @NonNull
  public final EditText offAmount;

  @NonNull
  public final EditText offPercent;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextInputEditText prePayment;

  @NonNull
  public final TextInputLayout prePaymentLayout;

  @NonNull
  public final RadioButton radioAmount;

  @NonNull
  public final RadioButton radioPercent;

  @NonNull
  public final RadioGroup radioSelectOff;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CheckBox sendLinkInSms;

  @NonNull
  public final TextInputEditText serviceFee;

  @NonNull
  public final TextInputLayout serviceFeeLayout;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Private so that no instance can exist with a view left unresolved; bind is its only caller and
   * passes views in declaration order.
   */
  private FragmentCompleteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeinvoice, @NonNull AutoCompleteTextView deliveryAddress,
      @NonNull TextInputLayout deliveryAddressLayout, @NonNull AutoCompleteTextView deliveryDate,
      @NonNull TextInputLayout deliveryDateLayout, @NonNull EditText description,
      @NonNull LinearLayout discountLayout, @NonNull EditText edtDriverCost,
      @NonNull EditText edtFactorNumber, @NonNull View line, @NonNull EditText offAmount,
      @NonNull EditText offPercent, @NonNull TextView payable,
      @NonNull TextInputEditText prePayment, @NonNull TextInputLayout prePaymentLayout,
      @NonNull RadioButton radioAmount, @NonNull RadioButton radioPercent,
      @NonNull RadioGroup radioSelectOff, @NonNull NestedScrollView scroll,
      @NonNull CheckBox sendLinkInSms, @NonNull TextInputEditText serviceFee,
      @NonNull TextInputLayout serviceFeeLayout, @NonNull TextView txtVatAmount) {
    this.rootView = rootView;
    this.completeinvoice = completeinvoice;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryDate = deliveryDate;
    this.deliveryDateLayout = deliveryDateLayout;
    this.description = description;
    this.discountLayout = discountLayout;
    this.edtDriverCost = edtDriverCost;
    this.edtFactorNumber = edtFactorNumber;
    this.line = line;
    this.offAmount = offAmount;
    this.offPercent = offPercent;
    this.payable = payable;
    this.prePayment = prePayment;
    this.prePaymentLayout = prePaymentLayout;
    this.radioAmount = radioAmount;
    this.radioPercent = radioPercent;
    this.radioSelectOff = radioSelectOff;
    this.scroll = scroll;
    this.sendLinkInSms = sendLinkInSms;
    this.serviceFee = serviceFee;
    this.serviceFeeLayout = serviceFeeLayout;
    this.txtVatAmount = txtVatAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the root that bind checked and cast.
    return rootView;
  }

  @NonNull
  public static FragmentCompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, because
    // LayoutInflater.inflate returns the parent rather than the new view when asked to attach, and
    // bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_complete_order, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error code with id still holding the id that was not found.
    missingId: {
      // id is assigned before every lookup so the error can name the view that failed; if
      // deliveryDate is absent, id stays R.id.deliveryDate and no later lookup runs.
      id = R.id.completeinvoice;
      // findChildViewById searches the views below rootView, so a view with this id must sit
      // inside the layout rather than be the root itself.
      TextView completeinvoice = ViewBindings.findChildViewById(rootView, id);
      if (completeinvoice == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      AutoCompleteTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      TextInputLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      AutoCompleteTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.deliveryDateLayout;
      TextInputLayout deliveryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.edt_driverCost;
      EditText edtDriverCost = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverCost == null) {
        break missingId;
      }

      id = R.id.edt_factorNumber;
      EditText edtFactorNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFactorNumber == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as plain View, so any widget carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.offAmount;
      EditText offAmount = ViewBindings.findChildViewById(rootView, id);
      if (offAmount == null) {
        break missingId;
      }

      id = R.id.offPercent;
      EditText offPercent = ViewBindings.findChildViewById(rootView, id);
      if (offPercent == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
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
      // Looked up separately from radioAmount and radioPercent; finding the group does not imply
      // finding the buttons, each has its own check.
      RadioGroup radioSelectOff = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectOff == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sendLinkInSms;
      CheckBox sendLinkInSms = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkInSms == null) {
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

      id = R.id.txt_VatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmentCompleteOrderBinding((ConstraintLayout) rootView, completeinvoice,
          deliveryAddress, deliveryAddressLayout, deliveryDate, deliveryDateLayout, description,
          discountLayout, edtDriverCost, edtFactorNumber, line, offAmount, offPercent, payable,
          prePayment, prePaymentLayout, radioAmount, radioPercent, radioSelectOff, scroll,
          sendLinkInSms, serviceFee, serviceFeeLayout, txtVatAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.teldevo.web.app.c:id/deliveryDate, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the failure surfaces at
    // binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
