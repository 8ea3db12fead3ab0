/*
 * Wraps the dialog_select_printer layout, whose root is a ConstraintLayout, in an object holding
 * direct references to eleven child views: three LinearLayouts, four ImageViews and four
 * TextViews. Callers either inflate the layout through one of the inflate overloads, both of which
 * end in bind, or pass an already inflated root to bind directly. bind resolves the children one
 * by one in the order the fields are declared. It either builds the binding or throws at the first
 * child it cannot find, so no field of a returned instance is null.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogSelectPrinterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use constraint-specific APIs on the
   * dialog's root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are looked up by ID alone; if the XML declares a different view type for an ID, the
   * generic lookup's result fails its cast inside bind with a ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public final LinearLayout bixolon;

  @NonNull
  public final ImageView bixolonImage;

  @NonNull
  public final TextView bixolonTitle;

  @NonNull
  public final LinearLayout hoonam;

  @NonNull
  public final ImageView hoonamImage;

  @NonNull
  public final TextView hoonamTitle;

  @NonNull
  public final ImageView minimize;

  @NonNull
  public final LinearLayout rahyab;

  @NonNull
  public final ImageView rahyabImage;

  @NonNull
  public final TextView rahyabTitle;

  @NonNull
  public final TextView title;

  private DialogSelectPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bixolon, @NonNull ImageView bixolonImage,
      @NonNull TextView bixolonTitle, @NonNull LinearLayout hoonam,
      @NonNull ImageView hoonamImage, @NonNull TextView hoonamTitle,
      @NonNull ImageView minimize, @NonNull LinearLayout rahyab,
      @NonNull ImageView rahyabImage, @NonNull TextView rahyabTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bixolon = bixolon;
    this.bixolonImage = bixolonImage;
    this.bixolonTitle = bixolonTitle;
    this.hoonam = hoonam;
    this.hoonamImage = hoonamImage;
    this.hoonamTitle = hoonamTitle;
    this.minimize = minimize;
    this.rahyab = rahyab;
    this.rahyabImage = rahyabImage;
    this.rahyabTitle = rahyabTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent LayoutParams, which suits callers that
    // hand the view to a dialog window rather than a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens explicitly on the
    // next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPrinterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, and the first failure wins. If both minimize and title were
    // absent, only minimize would be named, because the break exits before title is searched.
    missingId: {
      id = R.id.bixolon;
      LinearLayout bixolon = ViewBindings.findChildViewById(rootView, id);
      if (bixolon == null) {
        break missingId;
      }

      id = R.id.bixolonImage;
      ImageView bixolonImage = ViewBindings.findChildViewById(rootView, id);
      if (bixolonImage == null) {
        break missingId;
      }

      id = R.id.bixolonTitle;
      TextView bixolonTitle = ViewBindings.findChildViewById(rootView, id);
      if (bixolonTitle == null) {
        break missingId;
      }

      id = R.id.hoonam;
      LinearLayout hoonam = ViewBindings.findChildViewById(rootView, id);
      if (hoonam == null) {
        break missingId;
      }

      id = R.id.hoonamImage;
      ImageView hoonamImage = ViewBindings.findChildViewById(rootView, id);
      if (hoonamImage == null) {
        break missingId;
      }

      id = R.id.hoonamTitle;
      TextView hoonamTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoonamTitle == null) {
        break missingId;
      }

      id = R.id.minimize;
      ImageView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.rahyab;
      LinearLayout rahyab = ViewBindings.findChildViewById(rootView, id);
      if (rahyab == null) {
        break missingId;
      }

      id = R.id.rahyabImage;
      ImageView rahyabImage = ViewBindings.findChildViewById(rootView, id);
      if (rahyabImage == null) {
        break missingId;
      }

      id = R.id.rahyabTitle;
      TextView rahyabTitle = ViewBindings.findChildViewById(rootView, id);
      if (rahyabTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all eleven checks pass. The root cast assumes the view given to bind
      // came from this layout; any other root class fails here with ClassCastException.
      return new DialogSelectPrinterBinding((ConstraintLayout) rootView, bixolon, bixolonImage,
          bixolonTitle, hoonam, hoonamImage, hoonamTitle, minimize, rahyab, rahyabImage,
          rahyabTitle, title);
    }
    // Converts the numeric ID left in id into its resource name, so the exception shows a readable
    // entry such as ":id/rahyabTitle" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
