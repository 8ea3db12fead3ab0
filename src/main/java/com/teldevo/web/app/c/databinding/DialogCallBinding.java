/*
 * Gives direct access to the five child views of the call dialog: a RecyclerView, two
 * LinearLayouts, and the two TextViews named for the mobile and phone values. inflate builds the
 * layout and passes it to bind. bind finds each child by id and returns an instance only when all
 * five are present; the first absent child ends the search and is reported by resource name.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogCallBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a tree with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final LinearLayout mainMobileNumber;

  @NonNull
  public final TextView mainMobileNumberValue;

  @NonNull
  public final LinearLayout mainPhoneNumber;

  @NonNull
  public final TextView mainPhoneNumberValue;

  /**
   * Private, so each instance comes from bind with every view already found.
   */
  private DialogCallBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listItem,
      @NonNull LinearLayout mainMobileNumber, @NonNull TextView mainMobileNumberValue,
      @NonNull LinearLayout mainPhoneNumber, @NonNull TextView mainPhoneNumberValue) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.mainMobileNumber = mainMobileNumber;
    this.mainMobileNumberValue = mainMobileNumberValue;
    this.mainPhoneNumber = mainPhoneNumber;
    this.mainPhoneNumberValue = mainPhoneNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    // Attaching happens here, not in the inflater; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first view that was not found; if mainMobileNumber and
    // mainPhoneNumber are both absent, only R.id.mainMobileNumber is reported, since listItem
    // passes and the search stops there.
    missingId: {
      id = R.id.listItem;
      RecyclerView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.mainMobileNumber;
      LinearLayout mainMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainMobileNumber == null) {
        break missingId;
      }

      id = R.id.mainMobileNumberValue;
      TextView mainMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mainMobileNumberValue == null) {
        break missingId;
      }

      id = R.id.mainPhoneNumber;
      LinearLayout mainPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mainPhoneNumberValue;
      TextView mainPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mainPhoneNumberValue == null) {
        break missingId;
      }

      return new DialogCallBinding((ConstraintLayout) rootView, listItem, mainMobileNumber,
          mainMobileNumberValue, mainPhoneNumber, mainPhoneNumberValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
