/*
 * Holds the five child views of the add new value dialog: an AppCompatButton, an ImageButton, a
 * TextView, a TextInputEditText and a TextInputLayout. inflate builds the tree from the layout and
 * hands it to bind. bind resolves each child by id and returns an instance only if all five exist;
 * otherwise it throws with the missing id's name.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddNewValueBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding fits only a tree whose root is of that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText value;

  @NonNull
  public final TextInputLayout valueLayout;

  private DialogAddNewValueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton accept, @NonNull ImageButton close, @NonNull TextView title,
      @NonNull TextInputEditText value, @NonNull TextInputLayout valueLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.close = close;
    this.title = title;
    this.value = value;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent with no attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static DialogAddNewValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_new_value, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks here with id still set to the view sought; if value is absent,
    // accept, close and title have passed and the message names value.
    missingId: {
      id = R.id.accept;
      AppCompatButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextInputEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      TextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogAddNewValueBinding((RelativeLayout) rootView, accept, close, title, value,
          valueLayout);
    }
    // The numeric id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
