/*
 * Gives typed access to the views of the factor_item layout: it inflates or receives the layout's
 * root and resolves eight children by ID, failing with the first missing ID. The root, a
 * ConstraintLayout, is stored twice, as rootView behind getRoot and as the public text1 field,
 * because text1 is taken from the root itself rather than searched for. Instances come only from
 * bind, reached directly or through either inflate overload.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FactorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carpetImage;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView meter;

  /**
   * Refers to the same object getRoot returns, since bind assigns the cast root here. Changes made
   * through text1 therefore apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout text1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Called only from bind, after every lookup succeeded, with rootView and text1 given the same
   * root instance.
   */
  private FactorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carpetImage,
      @NonNull TextView count, @NonNull ImageButton delete, @NonNull ImageButton edit,
      @NonNull TextView fee, @NonNull TextView meter, @NonNull ConstraintLayout text1,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.carpetImage = carpetImage;
    this.count = count;
    this.delete = delete;
    this.edit = edit;
    this.fee = fee;
    this.meter = meter;
    this.text1 = text1;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, when given, only sets LayoutParams; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.factor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order; a missing delete stops the block before edit, fee and the rest
    // are searched, so only delete is reported.
    missingId: {
      id = R.id.carpetImage;
      ImageView carpetImage = ViewBindings.findChildViewById(rootView, id);
      if (carpetImage == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.meter;
      TextView meter = ViewBindings.findChildViewById(rootView, id);
      if (meter == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so this step can never take the
      // missing-ID exit. A root of another class throws ClassCastException here, before title and
      // total are checked.
      ConstraintLayout text1 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new FactorItemBinding((ConstraintLayout) rootView, carpetImage, count, delete, edit,
          fee, meter, text1, title, total);
    }
    // Turns the last attempted ID into a resource name such as ":id/total" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
