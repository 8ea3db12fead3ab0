/*
 * Binds the five required child views of one pickup card to typed fields, with the CardView as
 * root. inflate builds collection_item, usually with the list as parent and without attaching.
 * bind looks the children up in a fixed order: address, branchName, call, compeleteOrder,
 * customerFullName. It returns the binding only if every one is found. Otherwise it throws, naming
 * the first missing id.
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

/**
 * Holds the views of one pickup card, five children plus the CardView root, all required.
 */
public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final VerticalTextView branchName;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView compeleteOrder;

  @NonNull
  public final TextView customerFullName;

  /**
   * Private. bind is the only caller, and it runs only once all five lookups have succeeded.
   */
  private CollectionItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull VerticalTextView branchName, @NonNull TextView call,
      @NonNull TextView compeleteOrder, @NonNull TextView customerFullName) {
    this.rootView = rootView;
    this.address = address;
    this.branchName = branchName;
    this.call = call;
    this.compeleteOrder = compeleteOrder;
    this.customerFullName = customerFullName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the value returned is the card itself even
    // when it is added to parent.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view. For example, a card without call
    // ends here with id equal to R.id.call, and later views are not searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.branchName;
      // findChildViewById is generic, so the element's declared type is not checked here. A layout
      // that used a plain TextView for this id would fail with a ClassCastException on this
      // assignment.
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

      id = R.id.customerFullName;
      TextView customerFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerFullName == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView. Any other root fails this cast.
      return new CollectionItemBinding((CardView) rootView, address, branchName, call,
          compeleteOrder, customerFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
