/*
 * Wraps an inflated other_tells_item layout with a ConstraintLayout root and keeps references to a
 * LinearLayout, an ImageView and a TextView found inside it. Inflate creates the tree and passes
 * it to bind. Bind looks up the three children in declaration order and throws a
 * NullPointerException with the resource name of the first one not found.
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

public final class OtherTellsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNewPositive;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView tell;

  private OtherTellsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNewPositive, @NonNull ImageView remove, @NonNull TextView tell) {
    this.rootView = rootView;
    this.layoutNewPositive = layoutNewPositive;
    this.remove = remove;
    this.tell = tell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTellsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherTellsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.other_tells_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTellsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The resource id keeps its underscore form, layout_newPositive, while the field uses camel
      // case, so a search for one spelling will not find the other.
      id = R.id.layout_newPositive;
      LinearLayout layoutNewPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPositive == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tell;
      TextView tell = ViewBindings.findChildViewById(rootView, id);
      if (tell == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when bind is called on a root that is not a
      // ConstraintLayout.
      return new OtherTellsItemBinding((ConstraintLayout) rootView, layoutNewPositive, remove,
          tell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
