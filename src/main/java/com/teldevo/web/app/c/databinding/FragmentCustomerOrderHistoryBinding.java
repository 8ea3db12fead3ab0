/*
 * Gives typed access to the nine required views of the fragment_customer_order_history layout
 * under a RelativeLayout root. inflate inflates the layout and hands the root to bind. bind looks
 * up back, the five customer TextViews, lstFactorList, sarbarg and txtEmpty by id, in that order,
 * and either builds the binding with every field non-null or throws for the first absent one. The
 * private constructor only stores the references, so instances come solely from bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentCustomerOrderHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView customerAddress;

    @NonNull
    public final TextView customerCode;

    @NonNull
    public final TextView customerMobile;

    @NonNull
    public final TextView customerName;

    @NonNull
    public final TextView customerPhone;

    /**
     * Like any RecyclerView, it needs an adapter and a layout manager from the caller before it
     * shows items.
     */
    @NonNull
    public final RecyclerView lstFactorList;

    @NonNull
    public final TextView sarbarg;

    @NonNull
    public final TextView txtEmpty;

    /**
     * Called only from bind once every lookup has succeeded; several arguments are TextViews, so
     * the argument order in bind must match this parameter order.
     */
    private FragmentCustomerOrderHistoryBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageButton back, @NonNull TextView customerAddress,
        @NonNull TextView customerCode, @NonNull TextView customerMobile,
        @NonNull TextView customerName, @NonNull TextView customerPhone,
        @NonNull RecyclerView lstFactorList, @NonNull TextView sarbarg, @NonNull TextView txtEmpty) {
        this.rootView = rootView;
        this.back = back;
        this.customerAddress = customerAddress;
        this.customerCode = customerCode;
        this.customerMobile = customerMobile;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.lstFactorList = lstFactorList;
        this.sarbarg = sarbarg;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only to build layout params and does not attach, so the layout's own root
        // comes back; attaching happens next if asked for, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_customer_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id gets reported: with both customerPhone and txtEmpty
     * missing, the message names customerPhone.
     */
    @NonNull
    public static FragmentCustomerOrderHistoryBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.back;
            // A view with this id but another class fails with ClassCastException at this
            // assignment, not with the missing-view error.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.customerAddress;
            TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
            if (customerAddress == null) {
                break missingId;
            }

            id = R.id.customerCode;
            TextView customerCode = ViewBindings.findChildViewById(rootView, id);
            if (customerCode == null) {
                break missingId;
            }

            id = R.id.customerMobile;
            TextView customerMobile = ViewBindings.findChildViewById(rootView, id);
            if (customerMobile == null) {
                break missingId;
            }

            id = R.id.customerName;
            TextView customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.customerPhone;
            TextView customerPhone = ViewBindings.findChildViewById(rootView, id);
            if (customerPhone == null) {
                break missingId;
            }

            id = R.id.lstFactorList;
            RecyclerView lstFactorList = ViewBindings.findChildViewById(rootView, id);
            if (lstFactorList == null) {
                break missingId;
            }

            id = R.id.sarbarg;
            TextView sarbarg = ViewBindings.findChildViewById(rootView, id);
            if (sarbarg == null) {
                break missingId;
            }

            id = R.id.txtEmpty;
            TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpty == null) {
                break missingId;
            }

            // Requires the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentCustomerOrderHistoryBinding((RelativeLayout) rootView, back,
                customerAddress, customerCode, customerMobile, customerName, customerPhone,
                lstFactorList, sarbarg, txtEmpty);
        }
        // id still holds the failed lookup's id, and getResourceName gives its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
