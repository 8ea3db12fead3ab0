/*
 * Gives typed access to the views of the fragment_create_factor layout, so callers can reach them
 * without looking each one up by hand. The inflate overloads inflate that layout and pass its root
 * to bind. bind finds each required child by resource id in a fixed order, then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Every
 * public field is final and set once in that constructor, so a returned binding has all of them
 * non-null, and getRoot exposes the ConstraintLayout root for placing on screen.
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

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; nothing changes the references after construction.
 */
public final class FragmentCreateFactorBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with its concrete
     * ConstraintLayout type rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
    public final ImageView basket;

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

    /**
     * A RecyclerView shows no rows until an adapter and a layout manager are set on it; this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView images;

    @NonNull
    public final TextView itemCount;

    @NonNull
    public final TextInputEditText meter;

    @NonNull
    public final TextInputLayout meterLayout;

    @NonNull
    public final CheckBox otherOption;

    @NonNull
    public final LinearLayout otherOptionLyout;

    /**
     * The only MultiAutoCompleteTextView here; unlike the AutoCompleteTextView fields, it can
     * complete several entries in one field, split by whatever Tokenizer the caller sets.
     */
    @NonNull
    public final MultiAutoCompleteTextView oub;

    @NonNull
    public final TextInputLayout oubLayout;

    /**
     * Declared as a CheckBox, so it toggles on its own; nothing in this binding groups it with
     * otherOption, zmf or zmt.
     */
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

    private FragmentCreateFactorBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageButton addNewDefect, @NonNull RelativeLayout addPhoto,
        @NonNull TextView addToInvoice, @NonNull TextView all, @NonNull ImageView back,
        @NonNull ImageView basket, @NonNull ImageView bigImage,
        @NonNull TextInputLayout colorLayout, @NonNull AutoCompleteTextView colors,
        @NonNull AutoCompleteTextView count, @NonNull TextInputLayout countLayout,
        @NonNull TextView defUnit, @NonNull AutoCompleteTextView factorItems,
        @NonNull TextInputLayout factorItemsLayout, @NonNull TextInputEditText fee,
        @NonNull TextInputLayout feeLayout, @NonNull RecyclerView images,
        @NonNull TextView itemCount, @NonNull TextInputEditText meter,
        @NonNull TextInputLayout meterLayout, @NonNull CheckBox otherOption,
        @NonNull LinearLayout otherOptionLyout, @NonNull MultiAutoCompleteTextView oub,
        @NonNull TextInputLayout oubLayout, @NonNull CheckBox radioTavafoghi,
        @NonNull ImageView refreshData, @NonNull TextView txtAllMetraj,
        @NonNull TextView unitValue, @NonNull AutoCompleteTextView washState,
        @NonNull TextInputLayout washStateLayout, @NonNull CheckBox zmf, @NonNull CheckBox zmt) {
        // These assignments store references to the views in the inflated hierarchy, not copies,
        // so any change made through a field shows on screen.
        this.rootView = rootView;
        this.addNewDefect = addNewDefect;
        this.addPhoto = addPhoto;
        this.addToInvoice = addToInvoice;
        this.all = all;
        this.back = back;
        this.basket = basket;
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
        this.itemCount = itemCount;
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
     * Returns the same root that bind received, which is the view to add to a container or return
     * as the screen's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentCreateFactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateFactorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets it build layout params for
        // the root from parent, and makes inflate return the layout's own root rather than parent;
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_create_factor, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it;
        // the one-argument overload passes null together with false, which skips this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any inflated view whose children carry the expected ids, not only one from inflate.
     * It returns only when all 32 children are found; otherwise it leaves the labeled block with
     * id set to the first missing one.
     */
    @NonNull
    public static FragmentCreateFactorBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each break skips the return at the end of this block and lands on the error path below,
        // which is the only way past the block.
        missingId: {
            id = R.id.addNewDefect;
            // findChildViewById infers the target type from the variable, so a view with the right
            // id but a different class fails with ClassCastException at this assignment rather
            // than returning null.
            ImageButton addNewDefect = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.basket;
            ImageView basket = ViewBindings.findChildViewById(rootView, id);
            if (basket == null) {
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

            // Example: if every view up to colorLayout exists but colors does not, id equals
            // R.id.colors when the break runs, and the exception text ends with ":id/colors".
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

            // Lookup order decides what gets reported: if both fee and meter are missing, only fee
            // is named, because the search stops at the first null.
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

            id = R.id.itemCount;
            TextView itemCount = ViewBindings.findChildViewById(rootView, id);
            if (itemCount == null) {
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

            // The resource id is txt_allMetraj while the field is txtAllMetraj, so an error for
            // this view shows the resource name, underscore included.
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

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException, after all the children were found.
            return new FragmentCreateFactorBinding((ConstraintLayout) rootView, addNewDefect,
                addPhoto, addToInvoice, all, back, basket, bigImage, colorLayout, colors, count,
                countLayout, defUnit, factorItems, factorItemsLayout, fee, feeLayout, images,
                itemCount, meter, meterLayout, otherOption, otherOptionLyout, oub, oubLayout,
                radioTavafoghi, refreshData, txtAllMetraj, unitValue, washState, washStateLayout,
                zmf, zmt);
        }
        // Reached only through a break. getResourceName turns the numeric id into the readable
        // package:id/name form, and throws Resources.NotFoundException if these resources don't
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException marks a layout that lacks a view this binding requires; the caller
        // gets no partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
