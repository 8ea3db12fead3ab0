/*
 * Binds the action dialog layout and keeps its six child views as public final fields: four
 * LinearLayout views, an ImageView and a TextView. inflate creates the tree and defers to bind.
 * bind resolves the children in order and returns an instance only if every one is present; a
 * missing child raises a NullPointerException carrying its resource name.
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

public final class DialogActionBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so binding a tree with any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout changeDate;

  @NonNull
  public final LinearLayout createInvoice;

  @NonNull
  public final ImageView minimize;

  @NonNull
  public final LinearLayout onlyCollection;

  @NonNull
  public final TextView title;

  private DialogActionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancel,
      @NonNull LinearLayout changeDate, @NonNull LinearLayout createInvoice,
      @NonNull ImageView minimize, @NonNull LinearLayout onlyCollection, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.changeDate = changeDate;
    this.createInvoice = createInvoice;
    this.minimize = minimize;
    this.onlyCollection = onlyCollection;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_action, parent, false);
    // The view is added after inflation rather than by the inflater; a true flag with a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup jumps past the return to the code below, with id still naming that view; a
    // missing minimize view leaves id at R.id.minimize after cancel, changeDate and createInvoice
    // are found.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changeDate;
      LinearLayout changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.createInvoice;
      LinearLayout createInvoice = ViewBindings.findChildViewById(rootView, id);
      if (createInvoice == null) {
        break missingId;
      }

      id = R.id.minimize;
      ImageView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.onlyCollection;
      LinearLayout onlyCollection = ViewBindings.findChildViewById(rootView, id);
      if (onlyCollection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogActionBinding((ConstraintLayout) rootView, cancel, changeDate, createInvoice,
          minimize, onlyCollection, title);
    }
    // getResourceName maps the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
