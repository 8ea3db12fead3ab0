/*
 * Gives typed access to the fragment_customer_sign layout: a ConstraintLayout root holding an
 * ImageButton, two TextViews, a TextInputEditText with its TextInputLayout, and a CanvasView.
 * inflate and bind follow the same path as the other bindings. The layout is inflated without
 * attaching, attached on request, and then bind looks up the six children by id, building the
 * binding only when all are present and otherwise throwing for the first missing one.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.teldevo.web.app.carpettechnician.customView.CanvasView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerSignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton clearSign;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextInputEditText customerFullName;

    @NonNull
    public final TextInputLayout customerFullNameLayout;

    @NonNull
    public final TextView signTitle;

    /**
     * Typed as the project's CanvasView, so the layout must declare that class, or a subclass of
     * it, under this id.
     */
    @NonNull
    public final CanvasView signView;

    /**
     * Reached only from bind after all six lookups succeed, so no field is ever null.
     */
    private FragmentCustomerSignBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageButton clearSign, @NonNull TextView complete,
        @NonNull TextInputEditText customerFullName,
        @NonNull TextInputLayout customerFullNameLayout, @NonNull TextView signTitle,
        @NonNull CanvasView signView) {
        this.rootView = rootView;
        this.clearSign = clearSign;
        this.complete = complete;
        this.customerFullName = customerFullName;
        this.customerFullNameLayout = customerFullNameLayout;
        this.signTitle = signTitle;
        this.signView = signView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null; passing parent here only shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.fragment_customer_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerSignBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Example: if clearSign and complete exist but customerFullName does not, the break runs
        // with id equal to R.id.customerFullName.
        missingId: {
            id = R.id.clearSign;
            ImageButton clearSign = ViewBindings.findChildViewById(rootView, id);
            if (clearSign == null) {
                break missingId;
            }

            id = R.id.complete;
            TextView complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.customerFullName;
            TextInputEditText customerFullName = ViewBindings.findChildViewById(rootView, id);
            if (customerFullName == null) {
                break missingId;
            }

            id = R.id.customerFullNameLayout;
            TextInputLayout customerFullNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerFullNameLayout == null) {
                break missingId;
            }

            id = R.id.signTitle;
            TextView signTitle = ViewBindings.findChildViewById(rootView, id);
            if (signTitle == null) {
                break missingId;
            }

            id = R.id.signView;
            // A view under this id that is not a CanvasView throws ClassCastException here.
            CanvasView signView = ViewBindings.findChildViewById(rootView, id);
            if (signView == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout.
            return new FragmentCustomerSignBinding((ConstraintLayout) rootView, clearSign, complete,
                customerFullName, customerFullNameLayout, signTitle, signView);
        }
        // Turns the stored id into its package:id/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
