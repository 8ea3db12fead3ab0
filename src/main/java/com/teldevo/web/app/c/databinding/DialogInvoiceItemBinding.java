/*
 * Maps the dialog_invoice_item layout, rooted in a CoordinatorLayout, to five typed view fields.
 * inflate builds the tree and passes its root to bind, which looks up accept, bottom_sheet_layout,
 * listItem, scroll_layout and topSection by id. bind returns a binding only when all five are
 * present; otherwise it throws, naming the first absent one. The RecyclerView in listItem is only
 * located here; no adapter or layout manager is set in this class.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final LinearLayout topSection;

  private DialogInvoiceItemBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView accept,
      @NonNull LinearLayout bottomSheetLayout, @NonNull RecyclerView listItem,
      @NonNull LinearLayout scrollLayout, @NonNull LinearLayout topSection) {
    this.rootView = rootView;
    this.accept = accept;
    this.bottomSheetLayout = bottomSheetLayout;
    this.listItem = listItem;
    this.scrollLayout = scrollLayout;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since false is passed; only the check below can add the
    // root to parent.
    View root = inflater.inflate(R.layout.dialog_invoice_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Ids bottom_sheet_layout and scroll_layout map to the fields bottomSheetLayout and
      // scrollLayout.
      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.listItem;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.topSection;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // bind must get this layout's CoordinatorLayout root; another view type fails the cast.
      return new DialogInvoiceItemBinding((CoordinatorLayout) rootView, accept, bottomSheetLayout,
          listItem, scrollLayout, topSection);
    }
    // For example, the name ends in :id/listItem if the RecyclerView was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
