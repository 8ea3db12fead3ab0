/*
 * Binds the invoice_image_item layout, a ConstraintLayout holding an ImageButton and an ImageView,
 * to typed fields. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and calls bind. bind requires both children and throws with the resource name of the
 * first one that is missing; otherwise it casts the root and builds the object.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class InvoiceImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteImage;

  @NonNull
  public final ImageView image;

  private InvoiceImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteImage, @NonNull ImageView image) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.invoice_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // deleteImage is checked first, so when both views are absent the message names deleteImage.
    missingId: {
      id = R.id.deleteImage;
      ImageButton deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups found their views. The root must be a ConstraintLayout or
      // the cast throws.
      return new InvoiceImageItemBinding((ConstraintLayout) rootView, deleteImage, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
