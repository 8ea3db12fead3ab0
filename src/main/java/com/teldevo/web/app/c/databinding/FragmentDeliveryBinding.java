/*
 * Binds the views of the fragment_delivery layout to typed final fields, so callers reach each
 * view without looking it up themselves. A caller gets an instance either from one of the inflate
 * overloads, which inflate the layout and end in bind, or by passing an already inflated tree to
 * bind directly. bind looks up eighteen child views by id in a fixed order. Once every one is
 * found, it hands them with the root to the private constructor. The first absent id aborts the
 * bind with a NullPointerException that names it, and the root must be a LinearLayout, since bind
 * casts it to one.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDeliveryBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, handed out only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText cash;

  @NonNull
  public final TextInputLayout cashLayout;

  @NonNull
  public final TextInputEditText cheque;

  @NonNull
  public final TextInputLayout chequeLayout;

  @NonNull
  public final TextView complete;

  @NonNull
  public final EditText debt;

  @NonNull
  public final LinearLayout dialogCheckoutChangeValueContent;

  @NonNull
  public final EditText edtCheckoutBesValue;

  @NonNull
  public final LinearLayout layoutOtherOptions;

  @NonNull
  public final View line;

  @NonNull
  public final EditText newDiscountValue;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextInputEditText pos;

  @NonNull
  public final TextInputLayout posLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView txtOldDiscount;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * for the life of the binding. Arguments follow the field order.
   */
  private FragmentDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText cash, @NonNull TextInputLayout cashLayout,
      @NonNull TextInputEditText cheque, @NonNull TextInputLayout chequeLayout,
      @NonNull TextView complete, @NonNull EditText debt,
      @NonNull LinearLayout dialogCheckoutChangeValueContent, @NonNull EditText edtCheckoutBesValue,
      @NonNull LinearLayout layoutOtherOptions, @NonNull View line,
      @NonNull EditText newDiscountValue, @NonNull TextView payable,
      @NonNull TextInputEditText pos, @NonNull TextInputLayout posLayout,
      @NonNull RelativeLayout toolbar, @NonNull LinearLayout totalPriceLayout,
      @NonNull TextView txtOldDiscount) {
    this.rootView = rootView;
    this.back = back;
    this.cash = cash;
    this.cashLayout = cashLayout;
    this.cheque = cheque;
    this.chequeLayout = chequeLayout;
    this.complete = complete;
    this.debt = debt;
    this.dialogCheckoutChangeValueContent = dialogCheckoutChangeValueContent;
    this.edtCheckoutBesValue = edtCheckoutBesValue;
    this.layoutOtherOptions = layoutOtherOptions;
    this.line = line;
    this.newDiscountValue = newDiscountValue;
    this.payable = payable;
    this.pos = pos;
    this.posLayout = posLayout;
    this.toolbar = toolbar;
    this.totalPriceLayout = totalPriceLayout;
    this.txtOldDiscount = txtOldDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, the top of the tree that holds all the other
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because attaching here would make the
    // inflater return parent instead of the new view, and bind would then search and cast parent
    // as the root. Parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    if (attachToParent) {
      // The new root is appended as parent's last child only after inflation, so bind still
      // receives the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out past the return, leaving id set to the lookup that failed. For
    // example, if debt is absent, the checks for back through complete pass and id is R.id.debt at
    // the break. The views after it are never searched, so when several are absent only the first
    // in this order is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches inside rootView and returns null when no view there has the id.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException here, not the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cash;
      TextInputEditText cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.cashLayout;
      TextInputLayout cashLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashLayout == null) {
        break missingId;
      }

      id = R.id.cheque;
      TextInputEditText cheque = ViewBindings.findChildViewById(rootView, id);
      if (cheque == null) {
        break missingId;
      }

      id = R.id.chequeLayout;
      TextInputLayout chequeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chequeLayout == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.debt;
      EditText debt = ViewBindings.findChildViewById(rootView, id);
      if (debt == null) {
        break missingId;
      }

      id = R.id.dialogCheckoutChangeValueContent;
      LinearLayout dialogCheckoutChangeValueContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckoutChangeValueContent == null) {
        break missingId;
      }

      id = R.id.edt_CheckoutBesValue;
      EditText edtCheckoutBesValue = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckoutBesValue == null) {
        break missingId;
      }

      id = R.id.layoutOtherOptions;
      LinearLayout layoutOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherOptions == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newDiscountValue;
      EditText newDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (newDiscountValue == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.pos;
      TextInputEditText pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.posLayout;
      TextInputLayout posLayout = ViewBindings.findChildViewById(rootView, id);
      if (posLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.txtOldDiscount;
      TextView txtOldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtOldDiscount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class throws ClassCastException here
      // even though every child was found.
      return new FragmentDeliveryBinding((LinearLayout) rootView, back, cash, cashLayout, cheque,
          chequeLayout, complete, debt, dialogCheckoutChangeValueContent, edtCheckoutBesValue,
          layoutOtherOptions, line, newDiscountValue, payable, pos, posLayout, toolbar,
          totalPriceLayout, txtOldDiscount);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/entry name, such as one ending in id/debt, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
