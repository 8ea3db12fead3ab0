/*
 * Holds direct references to the seven child views of one order history row, so callers can fill
 * them without repeated id lookups. Both inflate overloads build the tree from the layout and hand
 * it to bind, and bind alone wraps a tree that already exists. bind resolves each child in a fixed
 * order and builds the object only when all are found; otherwise it throws, naming the first
 * absent id.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class CustomerOrderHistoryItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionDate;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final LinearLayout layoutSubHistory;

  @NonNull
  public final TextView meterAndCount;

  @NonNull
  public final TextView price;

  private CustomerOrderHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionDate, @NonNull TextView collectionName,
      @NonNull TextView deliveryDate, @NonNull TextView deliveryName,
      @NonNull LinearLayout layoutSubHistory, @NonNull TextView meterAndCount,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.collectionDate = collectionDate;
    this.collectionName = collectionName;
    this.deliveryDate = deliveryDate;
    this.deliveryName = deliveryName;
    this.layoutSubHistory = layoutSubHistory;
    this.meterAndCount = meterAndCount;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static CustomerOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the next step, never by
    // the inflater.
    View root = inflater.inflate(R.layout.customer_order_history_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerOrderHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found; if only
    // price is absent, the six earlier lookups pass and id ends as R.id.price.
    missingId: {
      id = R.id.collectionDate;
      TextView collectionDate = ViewBindings.findChildViewById(rootView, id);
      if (collectionDate == null) {
        break missingId;
      }

      id = R.id.collectionName;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.deliveryDate;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.layout_SubHistory;
      LinearLayout layoutSubHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubHistory == null) {
        break missingId;
      }

      id = R.id.meterAndCount;
      TextView meterAndCount = ViewBindings.findChildViewById(rootView, id);
      if (meterAndCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new CustomerOrderHistoryItemBinding((ConstraintLayout) rootView, collectionDate,
          collectionName, deliveryDate, deliveryName, layoutSubHistory, meterAndCount, price);
    }
    // Turns the id into its resource name so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
