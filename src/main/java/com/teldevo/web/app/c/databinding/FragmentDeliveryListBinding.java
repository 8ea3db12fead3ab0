/*
 * Binds the five views of the fragment_delivery_list layout, whose root is a FrameLayout, to typed
 * final fields. Callers get an instance either from an inflate overload, which inflates the layout
 * and then calls bind, or from bind on an existing tree. bind looks up emptyListMessage,
 * imgSearch, listItems, searchValue and swipeRefreshLayout in that order. It throws a
 * NullPointerException naming the first one it cannot find, and builds the binding only when all
 * five are present.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentDeliveryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final EditText searchValue;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind, once all five lookups have returned views, so no field is ever null.
   */
  private FragmentDeliveryListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListMessage, @NonNull ImageButton imgSearch,
      @NonNull RecyclerView listItems, @NonNull EditText searchValue,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyListMessage = emptyListMessage;
    this.imgSearch = imgSearch;
    this.listItems = listItems;
    this.searchValue = searchValue;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the new FrameLayout that bind
    // expects. Any attaching is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // On any null, the break skips the constructor while id still holds the failing lookup. For
    // example, with listItems missing, id is R.id.listItems and searchValue is never looked up.
    missingId: {
      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.searchValue;
      EditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryListBinding((FrameLayout) rootView, emptyListMessage, imgSearch,
          listItems, searchValue, swipeRefreshLayout);
    }
    // Converts the failing id to its resource name, such as one ending in id/listItems, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
