/*
 * Wraps an inflated print_item layout whose LinearLayout root holds five TextViews. Both inflate
 * overloads build the view tree and pass it to bind. Bind finds each TextView by id, stops at the
 * first absent one and reports it by resource name in a NullPointerException. A binding only
 * exists once all five were found, so its fields are never null.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class PrintItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView metraj;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  /**
   * Private so that every instance comes through bind and its checks; the views are stored as
   * handed in, with no lookup of their own.
   */
  private PrintItemBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView metraj, @NonNull TextView title, @NonNull TextView totalPrice,
      @NonNull TextView unitPrice) {
    this.rootView = rootView;
    this.count = count;
    this.metraj = metraj;
    this.title = title;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's own layout_width and layout_height attributes
    // are not turned into layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters; if both count and title
      // were missing, the error names count because it is checked first.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.metraj;
      TextView metraj = ViewBindings.findChildViewById(rootView, id);
      if (metraj == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.unitPrice;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      return new PrintItemBinding((LinearLayout) rootView, count, metraj, title, totalPrice,
          unitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
