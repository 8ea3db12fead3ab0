/*
 * Gives typed access to the seven child views of the add description dialog, among them an
 * EditText, an AutoCompleteTextView and a TextInputLayout. Callers go through the two inflate
 * overloads, both ending in bind, or call bind on an existing tree. bind finds each view by id and
 * stops at the first one that is absent, throwing with its resource name. Otherwise it passes all
 * seven to the private constructor.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddDescriptionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the supplied view to be a ConstraintLayout and casts
   * it without a check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * selectDate and selectDateLayout are found separately by their own ids; bind does not check how
   * they are nested.
   */
  @NonNull
  public final AutoCompleteTextView selectDate;

  @NonNull
  public final TextInputLayout selectDateLayout;

  /**
   * Private, so instances exist only through bind and every field holds a view that was found.
   */
  private DialogAddDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull ImageButton close, @NonNull EditText description, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull AutoCompleteTextView selectDate,
      @NonNull TextInputLayout selectDateLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.description = description;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.selectDate = selectDate;
    this.selectDateLayout = selectDateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; because false is passed, the root is not yet
    // added to it.
    View root = inflater.inflate(R.layout.dialog_add_description, parent, false);
    // Only this branch touches parent, so a null parent is fine as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from accept to selectDateLayout, and the first null result breaks out with id
    // pointing at it; if selectDate is absent, the message names selectDate even when
    // selectDateLayout is also missing.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.selectDate;
      AutoCompleteTextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      TextInputLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      return new DialogAddDescriptionBinding((ConstraintLayout) rootView, accept, close, description,
          dialogMessage, dialogTitle, selectDate, selectDateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
