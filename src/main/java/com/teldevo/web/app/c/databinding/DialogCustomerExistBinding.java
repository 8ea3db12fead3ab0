/*
 * Binds the dialog_customer_exist layout to five typed view fields under a FrameLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves addToCollection,
 * dialogSelectSendType_image, editCustomer, fullname and mobileNumber by id and builds the
 * binding. Any id not found ends bind with a NullPointerException naming it, so a returned binding
 * has all five views.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogCustomerExistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addToCollection;

  @NonNull
  public final ImageView dialogSelectSendTypeImage;

  @NonNull
  public final TextView editCustomer;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView mobileNumber;

  private DialogCustomerExistBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addToCollection, @NonNull ImageView dialogSelectSendTypeImage,
      @NonNull TextView editCustomer, @NonNull TextView fullname, @NonNull TextView mobileNumber) {
    this.rootView = rootView;
    this.addToCollection = addToCollection;
    this.dialogSelectSendTypeImage = dialogSelectSendTypeImage;
    this.editCustomer = editCustomer;
    this.fullname = fullname;
    this.mobileNumber = mobileNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerExistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the view is added at most once,
    // by the line below.
    View root = inflater.inflate(R.layout.dialog_customer_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerExistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.addToCollection;
      TextView addToCollection = ViewBindings.findChildViewById(rootView, id);
      if (addToCollection == null) {
        break missingId;
      }

      // The id keeps its underscore while the field is dialogSelectSendTypeImage, so a search for
      // this view in the layout uses the underscore form.
      id = R.id.dialogSelectSendType_image;
      ImageView dialogSelectSendTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectSendTypeImage == null) {
        break missingId;
      }

      id = R.id.editCustomer;
      TextView editCustomer = ViewBindings.findChildViewById(rootView, id);
      if (editCustomer == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout, the root this binding expects.
      return new DialogCustomerExistBinding((FrameLayout) rootView, addToCollection,
          dialogSelectSendTypeImage, editCustomer, fullname, mobileNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, for example ending in
    // :id/editCustomer if that view was the first absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
