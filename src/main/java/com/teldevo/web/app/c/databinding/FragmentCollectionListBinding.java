/*
 * Holds typed references to the six required child views of the fragment_collection_list layout,
 * whose root is a FrameLayout. inflate inflates that layout and passes its root to bind. bind
 * looks up each child by ID in order and throws an exception naming the first one missing, so
 * every returned binding has all its fields set.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentCollectionListBinding implements ViewBinding {
    /**
     * Top-level view of the layout, kept private and reachable only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView addNewOrder;

    @NonNull
    public final RecyclerView collectionList;

    @NonNull
    public final TextView emptyListMessage;

    @NonNull
    public final ImageButton imgSearch;

    @NonNull
    public final EditText searchValue;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentCollectionListBinding(@NonNull FrameLayout rootView, @NonNull ImageView addNewOrder,
            @NonNull RecyclerView collectionList, @NonNull TextView emptyListMessage, @NonNull ImageButton imgSearch,
            @NonNull EditText searchValue, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.addNewOrder = addNewOrder;
        this.collectionList = collectionList;
        this.emptyListMessage = emptyListMessage;
        this.imgSearch = imgSearch;
        this.searchValue = searchValue;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because it is used to attach the view.
     */
    @NonNull
    public static FragmentCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachment off returns the layout's own root instead of parent, while
        // still letting parent supply layout parameters.
        View root = inflater.inflate(R.layout.fragment_collection_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: a rootView that is not a FrameLayout, or that lacks any of the six IDs, ends in
     * an exception rather than a partial binding.
     */
    @NonNull
    public static FragmentCollectionListBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup, so a break leaves id on the missing view.
        // For example, a layout without searchValue breaks at the fifth lookup with id equal to
        // R.id.searchValue.
        missingId: {
            id = R.id.addNewOrder;
            ImageView addNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (addNewOrder == null) {
                break missingId;
            }

            id = R.id.collectionList;
            RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
            if (collectionList == null) {
                break missingId;
            }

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

            // Reached only after all six lookups succeed; the FrameLayout cast is checked here,
            // after the children.
            return new FragmentCollectionListBinding((FrameLayout) rootView, addNewOrder, collectionList,
                    emptyListMessage, imgSearch, searchValue, swipeRefreshLayout);
        }
        // The resource name, of the form package:id/entry, makes the exception message readable
        // instead of showing a raw ID number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
