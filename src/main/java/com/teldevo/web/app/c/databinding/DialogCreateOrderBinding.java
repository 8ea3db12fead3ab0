/*
 * Exposes the nine named views of the dialog_create_order layout as final, typed fields. Callers
 * either inflate the layout, which routes through bind, or call bind on a root they already have.
 * bind checks address, carpet, close, comment, createOrder, fullName, furniture, mobileNumber and
 * selectType in that order. It stops at the first one not found and throws with its resource name.
 * A binding is returned only once all nine were found, so none of its fields is null.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogCreateOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * carpet and furniture are looked up separately from selectType; bind does not check that they
   * sit inside that group.
   */
  @NonNull
  public final RadioButton carpet;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final EditText comment;

  @NonNull
  public final AppCompatButton createOrder;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final RadioButton furniture;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final RadioGroup selectType;

  /**
   * Takes the root and the nine views in bind's lookup order; the fields are final, so a binding
   * never changes which views it points to.
   */
  private DialogCreateOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RadioButton carpet, @NonNull ImageButton close, @NonNull EditText comment,
      @NonNull AppCompatButton createOrder, @NonNull TextView fullName,
      @NonNull RadioButton furniture, @NonNull TextView mobileNumber,
      @NonNull RadioGroup selectType) {
    this.rootView = rootView;
    this.address = address;
    this.carpet = carpet;
    this.close = close;
    this.comment = comment;
    this.createOrder = createOrder;
    this.fullName = fullName;
    this.furniture = furniture;
    this.mobileNumber = mobileNumber;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here; the false flag leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_create_order, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message.
    int id;
    // If rootView is not a ViewGroup, no child can be found, so the first lookup, address, fails
    // and is named in the error.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.carpet;
      RadioButton carpet = ViewBindings.findChildViewById(rootView, id);
      if (carpet == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createOrder;
      AppCompatButton createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.furniture;
      RadioButton furniture = ViewBindings.findChildViewById(rootView, id);
      if (furniture == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.selectType;
      RadioGroup selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, the root type of this layout.
      return new DialogCreateOrderBinding((RelativeLayout) rootView, address, carpet, close,
          comment, createOrder, fullName, furniture, mobileNumber, selectType);
    }
    // Turns the numeric id into a readable name, for example com.teldevo.web.app.c:id/carpet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
