/*
 * Gives typed access to the two views of the invoice-list layout: a message view and a
 * RecyclerView. inflate loads R.layout.fragment_my_invoice and hands the root to bind. bind fails
 * on the first missing id, or returns an instance holding both views.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentMyInvoiceBinding implements ViewBinding {
  /**
   * Unlike the other screens, this layout's root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RecyclerView listItems;

  private FragmentMyInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyListMessage, @NonNull RecyclerView listItems) {
    this.rootView = rootView;
    this.emptyListMessage = emptyListMessage;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent layout params and keeps the return
    // value as the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_my_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // emptyListMessage is checked first. If both ids are missing, only emptyListMessage appears in
    // the error.
    missingId: {
      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a root of any other class throws ClassCastException here,
      // after both lookups succeed.
      return new FragmentMyInvoiceBinding((LinearLayout) rootView, emptyListMessage, listItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
