/*
 * Wraps an inflated invoice_item layout whose root must be a CardView and keeps direct references
 * to eight required child views, so callers can reach them without repeated lookups. Both inflate
 * overloads hand the new tree to bind. Bind searches for each child by id in a fixed order and
 * builds the instance only when every one is present. Otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class InvoiceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's own VerticalTextView, so the view with id branchName must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView branchName;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView compeleteOrder;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView customerFullName;

  @NonNull
  public final TextView defaultUnit;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView payable;

  private InvoiceItemBinding(@NonNull CardView rootView, @NonNull VerticalTextView branchName,
      @NonNull TextView call, @NonNull TextView compeleteOrder, @NonNull TextView count,
      @NonNull TextView customerFullName, @NonNull TextView defaultUnit,
      @NonNull TextView invoiceNumber, @NonNull TextView payable) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.call = call;
    this.compeleteOrder = compeleteOrder;
    this.count = count;
    this.customerFullName = customerFullName;
    this.defaultUnit = defaultUnit;
    this.invoiceNumber = invoiceNumber;
    this.payable = payable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout attributes get no parent to
    // resolve against and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag fixed to false so parent only supplies layout params;
    // attaching happens on the next line instead, and a true flag with a null parent throws from
    // parent.addView.
    View root = inflater.inflate(R.layout.invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.branchName;
      VerticalTextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.compeleteOrder;
      TextView compeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (compeleteOrder == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.customerFullName;
      TextView customerFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerFullName == null) {
        break missingId;
      }

      id = R.id.defaultUnit;
      TextView defaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (defaultUnit == null) {
        break missingId;
      }

      id = R.id.invoiceNumber;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a CardView, even when all
      // eight children were found.
      return new InvoiceItemBinding((CardView) rootView, branchName, call, compeleteOrder, count,
          customerFullName, defaultUnit, invoiceNumber, payable);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows which
    // layout entry is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
