/*
 * Holds typed references to the thirty views of the fragment_add_new_item_to_invoice layout, whose
 * root is a ConstraintLayout, so callers can reach them without repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and hands its root to bind, or from bind
 * directly with a view that is already inflated. bind looks up each required child by resource ID
 * in a fixed order and stops at the first one that is absent, throwing an exception that names it.
 * The constructor is private and runs only after every lookup succeeds, so each public field of a
 * returned instance refers to a view found in the tree.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddNewItemToInvoiceBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot; bind fills it by
     * casting the view it was given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and assigned once in the constructor, so a binding keeps
     * pointing at the same views for its whole lifetime; a newly inflated layout needs a new
     * binding.
     */
    @NonNull
    public final ImageButton addNewDefect;

    @NonNull
    public final RelativeLayout addPhoto;

    @NonNull
    public final TextView addToInvoice;

    @NonNull
    public final TextView all;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bigImage;

    @NonNull
    public final TextInputLayout colorLayout;

    @NonNull
    public final AutoCompleteTextView colors;

    @NonNull
    public final AutoCompleteTextView count;

    @NonNull
    public final TextInputLayout countLayout;

    @NonNull
    public final TextView defUnit;

    @NonNull
    public final AutoCompleteTextView factorItems;

    @NonNull
    public final TextInputLayout factorItemsLayout;

    @NonNull
    public final TextInputEditText fee;

    @NonNull
    public final TextInputLayout feeLayout;

    @NonNull
    public final RecyclerView images;

    @NonNull
    public final TextInputEditText meter;

    @NonNull
    public final TextInputLayout meterLayout;

    @NonNull
    public final CheckBox otherOption;

    @NonNull
    public final LinearLayout otherOptionLyout;

    @NonNull
    public final MultiAutoCompleteTextView oub;

    @NonNull
    public final TextInputLayout oubLayout;

    @NonNull
    public final CheckBox radioTavafoghi;

    @NonNull
    public final ImageView refreshData;

    @NonNull
    public final TextView txtAllMetraj;

    @NonNull
    public final TextView unitValue;

    @NonNull
    public final AutoCompleteTextView washState;

    @NonNull
    public final TextInputLayout washStateLayout;

    @NonNull
    public final CheckBox zmf;

    @NonNull
    public final CheckBox zmt;

    /**
     * Private, so instances come only from bind, which passes each argument after its null check;
     * the constructor itself checks nothing and only stores the references.
     */
    private FragmentAddNewItemToInvoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton addNewDefect, @NonNull RelativeLayout addPhoto, @NonNull TextView addToInvoice,
            @NonNull TextView all, @NonNull ImageView back, @NonNull ImageView bigImage,
            @NonNull TextInputLayout colorLayout, @NonNull AutoCompleteTextView colors,
            @NonNull AutoCompleteTextView count, @NonNull TextInputLayout countLayout, @NonNull TextView defUnit,
            @NonNull AutoCompleteTextView factorItems, @NonNull TextInputLayout factorItemsLayout,
            @NonNull TextInputEditText fee, @NonNull TextInputLayout feeLayout, @NonNull RecyclerView images,
            @NonNull TextInputEditText meter, @NonNull TextInputLayout meterLayout, @NonNull CheckBox otherOption,
            @NonNull LinearLayout otherOptionLyout, @NonNull MultiAutoCompleteTextView oub,
            @NonNull TextInputLayout oubLayout, @NonNull CheckBox radioTavafoghi, @NonNull ImageView refreshData,
            @NonNull TextView txtAllMetraj, @NonNull TextView unitValue, @NonNull AutoCompleteTextView washState,
            @NonNull TextInputLayout washStateLayout, @NonNull CheckBox zmf, @NonNull CheckBox zmt) {
        this.rootView = rootView;
        this.addNewDefect = addNewDefect;
        this.addPhoto = addPhoto;
        this.addToInvoice = addToInvoice;
        this.all = all;
        this.back = back;
        this.bigImage = bigImage;
        this.colorLayout = colorLayout;
        this.colors = colors;
        this.count = count;
        this.countLayout = countLayout;
        this.defUnit = defUnit;
        this.factorItems = factorItems;
        this.factorItemsLayout = factorItemsLayout;
        this.fee = fee;
        this.feeLayout = feeLayout;
        this.images = images;
        this.meter = meter;
        this.meterLayout = meterLayout;
        this.otherOption = otherOption;
        this.otherOptionLyout = otherOptionLyout;
        this.oub = oub;
        this.oubLayout = oubLayout;
        this.radioTavafoghi = radioTavafoghi;
        this.refreshData = refreshData;
        this.txtAllMetraj = txtAllMetraj;
        this.unitValue = unitValue;
        this.washState = washState;
        this.washStateLayout = washStateLayout;
        this.zmf = zmf;
        this.zmt = zmt;
    }

    /**
     * Returns the same view bind received, typed as ConstraintLayout, which is what the
     * ViewBinding contract asks for.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container and nothing is attached.
     */
    @NonNull
    public static FragmentAddNewItemToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used to add the inflated
     * view.
     */
    @NonNull
    public static FragmentAddNewItemToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while asking for no attachment lets the inflater build layout parameters
        // from the parent and makes it return the layout's own root rather than the parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_add_new_item_to_invoice, parent, false);
        // Attaching is done by hand after inflation, so the result matches inflating with
        // attachment while still keeping a reference to the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required child, so a layout edit that
        // removes or renames one of these IDs shows up here, at inflation time.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains every required ID. Otherwise
     * the cast below or the missing-view exception fails the call, and no partial binding is
     * returned.
     */
    @NonNull
    public static FragmentAddNewItemToInvoiceBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed lookup it still holds the ID that was not
        // found, which the error message then names.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // error path. The label has the same name as the later local String without conflict,
        // because Java keeps labels and variables in separate namespaces.
        missingId: {
            // Lookups run in the same order as the fields, so when several views are missing, only
            // the first one in this order is reported.
            id = R.id.addNewDefect;
            ImageButton addNewDefect = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this ID was found under rootView; leaving the block
            // skips all later lookups.
            if (addNewDefect == null) {
                break missingId;
            }

            id = R.id.addPhoto;
            RelativeLayout addPhoto = ViewBindings.findChildViewById(rootView, id);
            if (addPhoto == null) {
                break missingId;
            }

            id = R.id.addToInvoice;
            TextView addToInvoice = ViewBindings.findChildViewById(rootView, id);
            if (addToInvoice == null) {
                break missingId;
            }

            id = R.id.all;
            TextView all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bigImage;
            ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
            if (bigImage == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            TextInputLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.colors;
            AutoCompleteTextView colors = ViewBindings.findChildViewById(rootView, id);
            if (colors == null) {
                break missingId;
            }

            id = R.id.count;
            AutoCompleteTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.countLayout;
            TextInputLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.defUnit;
            TextView defUnit = ViewBindings.findChildViewById(rootView, id);
            if (defUnit == null) {
                break missingId;
            }

            id = R.id.factorItems;
            AutoCompleteTextView factorItems = ViewBindings.findChildViewById(rootView, id);
            if (factorItems == null) {
                break missingId;
            }

            id = R.id.factorItemsLayout;
            TextInputLayout factorItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorItemsLayout == null) {
                break missingId;
            }

            id = R.id.fee;
            TextInputEditText fee = ViewBindings.findChildViewById(rootView, id);
            if (fee == null) {
                break missingId;
            }

            id = R.id.feeLayout;
            TextInputLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.images;
            RecyclerView images = ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break missingId;
            }

            id = R.id.meter;
            TextInputEditText meter = ViewBindings.findChildViewById(rootView, id);
            if (meter == null) {
                break missingId;
            }

            id = R.id.meterLayout;
            TextInputLayout meterLayout = ViewBindings.findChildViewById(rootView, id);
            if (meterLayout == null) {
                break missingId;
            }

            id = R.id.otherOption;
            CheckBox otherOption = ViewBindings.findChildViewById(rootView, id);
            if (otherOption == null) {
                break missingId;
            }

            id = R.id.otherOptionLyout;
            LinearLayout otherOptionLyout = ViewBindings.findChildViewById(rootView, id);
            if (otherOptionLyout == null) {
                break missingId;
            }

            id = R.id.oub;
            MultiAutoCompleteTextView oub = ViewBindings.findChildViewById(rootView, id);
            if (oub == null) {
                break missingId;
            }

            id = R.id.oubLayout;
            TextInputLayout oubLayout = ViewBindings.findChildViewById(rootView, id);
            if (oubLayout == null) {
                break missingId;
            }

            id = R.id.radioTavafoghi;
            CheckBox radioTavafoghi = ViewBindings.findChildViewById(rootView, id);
            if (radioTavafoghi == null) {
                break missingId;
            }

            id = R.id.refreshData;
            ImageView refreshData = ViewBindings.findChildViewById(rootView, id);
            if (refreshData == null) {
                break missingId;
            }

            // The resource name here has an underscore, unlike the camel-case field it fills, so a
            // search of the layout for this view must use the form txt_allMetraj.
            id = R.id.txt_allMetraj;
            TextView txtAllMetraj = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMetraj == null) {
                break missingId;
            }

            id = R.id.unitValue;
            TextView unitValue = ViewBindings.findChildViewById(rootView, id);
            if (unitValue == null) {
                break missingId;
            }

            id = R.id.washState;
            AutoCompleteTextView washState = ViewBindings.findChildViewById(rootView, id);
            if (washState == null) {
                break missingId;
            }

            id = R.id.washStateLayout;
            TextInputLayout washStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (washStateLayout == null) {
                break missingId;
            }

            id = R.id.zmf;
            CheckBox zmf = ViewBindings.findChildViewById(rootView, id);
            if (zmf == null) {
                break missingId;
            }

            id = R.id.zmt;
            CheckBox zmt = ViewBindings.findChildViewById(rootView, id);
            if (zmt == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null; the cast still throws
            // ClassCastException if rootView is not a ConstraintLayout, even though every child
            // was found.
            return new FragmentAddNewItemToInvoiceBinding((ConstraintLayout) rootView, addNewDefect, addPhoto,
                    addToInvoice, all, back, bigImage, colorLayout, colors, count, countLayout, defUnit, factorItems,
                    factorItemsLayout, fee, feeLayout, images, meter, meterLayout, otherOption, otherOptionLyout, oub,
                    oubLayout, radioTavafoghi, refreshData, txtAllMetraj, unitValue, washState, washStateLayout, zmf,
                    zmt);
        }
        // Turns the failing numeric ID into its full resource name, of the form package:id/entry,
        // so a missing count view yields a name ending in id/count instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with an absent view; a layout mismatch ends the call with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
