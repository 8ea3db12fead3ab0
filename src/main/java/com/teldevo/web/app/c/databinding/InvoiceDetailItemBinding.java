/*
 * Wraps the invoice_detail_item layout, whose root is a ConstraintLayout, without binding any
 * child views. inflate inflates the layout and passes its root to bind, which only checks and
 * casts it; callers reach any children through getRoot.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevo.web.app.c.R;

public final class InvoiceDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InvoiceDetailItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null view fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    return new InvoiceDetailItemBinding((ConstraintLayout) rootView);
  }
}
