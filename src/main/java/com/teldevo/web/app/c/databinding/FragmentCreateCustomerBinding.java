/*
 * Holds typed references to the views of the create-customer form layout, so callers can reach
 * each field, icon and button without repeated lookups. An instance comes either from one of the
 * two inflate methods, which both end in bind, or from calling bind directly on a view already
 * inflated from that layout. bind looks up every required child by ID in a fixed order and builds
 * the instance only when all of them are found; otherwise it throws, naming the first absent ID.
 * After construction the references are final and never change, so a binding stays tied to the one
 * view tree it was made from.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field points straight at one child view, so reading it costs no search; the binding
 * is only meaningful while that view tree is in use.
 */
public final class FragmentCreateCustomerBinding implements ViewBinding {
  /**
   * The outermost view of the inflated tree, handed out through getRoot rather than exposed as a
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addOtherTellAndMobile;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final LinearLayout advanceItem;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextInputLayout branchLayout;

  @NonNull
  public final AutoCompleteTextView branchh;

  @NonNull
  public final TextInputEditText cityCode;

  @NonNull
  public final TextInputLayout cityCodeLayout;

  @NonNull
  public final TextView confirmData;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final TextInputLayout descLayout;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final AutoCompleteTextView group;

  @NonNull
  public final TextInputLayout groupLayout;

  @NonNull
  public final ImageView iconCustomer;

  @NonNull
  public final ImageView iconCustomerLname;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconMobile;

  @NonNull
  public final ImageView iconTell;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final CheckBox moreItems;

  @NonNull
  public final EditText otherTellAndMobileValue;

  /**
   * The binding only holds this list view; a caller must give it an adapter and layout manager
   * before it displays any rows.
   */
  @NonNull
  public final RecyclerView otherTells;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AutoCompleteTextView region;

  @NonNull
  public final TextInputLayout regionLayout;

  /**
   * A LinearLayout whose ID is root, found among the descendants; it is a different view from
   * rootView, which is the top of the tree itself.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it;
   * the constructor stores each reference without checks.
   */
  private FragmentCreateCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addOtherTellAndMobile, @NonNull TextInputEditText address,
      @NonNull TextInputLayout addressLayout, @NonNull LinearLayout advanceItem,
      @NonNull ImageButton back, @NonNull TextInputLayout branchLayout,
      @NonNull AutoCompleteTextView branchh, @NonNull TextInputEditText cityCode,
      @NonNull TextInputLayout cityCodeLayout, @NonNull TextView confirmData,
      @NonNull LinearLayout content, @NonNull TextInputEditText desc,
      @NonNull TextInputLayout descLayout, @NonNull TextInputEditText firstname,
      @NonNull TextInputLayout firstnameLayout, @NonNull AutoCompleteTextView group,
      @NonNull TextInputLayout groupLayout, @NonNull ImageView iconCustomer,
      @NonNull ImageView iconCustomerLname, @NonNull ImageView iconLocation,
      @NonNull ImageView iconMobile, @NonNull ImageView iconTell, @NonNull TextInputEditText lastname,
      @NonNull TextInputLayout lastnameLayout, @NonNull TextInputEditText mobile,
      @NonNull TextInputLayout mobileLayout, @NonNull CheckBox moreItems,
      @NonNull EditText otherTellAndMobileValue, @NonNull RecyclerView otherTells,
      @NonNull TextInputEditText phone, @NonNull TextInputLayout phoneLayout,
      @NonNull AutoCompleteTextView region, @NonNull TextInputLayout regionLayout,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.addOtherTellAndMobile = addOtherTellAndMobile;
    this.address = address;
    this.addressLayout = addressLayout;
    this.advanceItem = advanceItem;
    this.back = back;
    this.branchLayout = branchLayout;
    this.branchh = branchh;
    this.cityCode = cityCode;
    this.cityCodeLayout = cityCodeLayout;
    this.confirmData = confirmData;
    this.content = content;
    this.desc = desc;
    this.descLayout = descLayout;
    this.firstname = firstname;
    this.firstnameLayout = firstnameLayout;
    this.group = group;
    this.groupLayout = groupLayout;
    this.iconCustomer = iconCustomer;
    this.iconCustomerLname = iconCustomerLname;
    this.iconLocation = iconLocation;
    this.iconMobile = iconMobile;
    this.iconTell = iconTell;
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.moreItems = moreItems;
    this.otherTellAndMobileValue = otherTellAndMobileValue;
    this.otherTells = otherTells;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.region = region;
    this.regionLayout = regionLayout;
    this.root = root;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top view, the one to place on screen or
   * return as a content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere; the caller attaches it.
   */
  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false: a non-null parent still supplies layout params, but
    // inflate then returns the layout's own top view instead of the parent, and bind needs that
    // top view.
    View root = inflater.inflate(R.layout.fragment_create_customer, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at this layout's top view while still adding
      // it to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCustomerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup once
    // control breaks out.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // Example: if the layout lacked branchh, the six lookups from addOtherTellAndMobile through
    // branchLayout succeed, the seventh finds nothing, id stays R.id.branchh, and none of the
    // later lookups run, so only that first absent ID is reported.
    missingId: {
      id = R.id.addOtherTellAndMobile;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID; because the result is assigned to a declared type, a view of another class
      // carrying this ID fails with ClassCastException rather than null.
      TextView addOtherTellAndMobile = ViewBindings.findChildViewById(rootView, id);
      if (addOtherTellAndMobile == null) {
        break missingId;
      }

      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.advanceItem;
      LinearLayout advanceItem = ViewBindings.findChildViewById(rootView, id);
      if (advanceItem == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.branchLayout;
      TextInputLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.branchh;
      AutoCompleteTextView branchh = ViewBindings.findChildViewById(rootView, id);
      if (branchh == null) {
        break missingId;
      }

      id = R.id.cityCode;
      TextInputEditText cityCode = ViewBindings.findChildViewById(rootView, id);
      if (cityCode == null) {
        break missingId;
      }

      id = R.id.cityCodeLayout;
      TextInputLayout cityCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityCodeLayout == null) {
        break missingId;
      }

      id = R.id.confirmData;
      TextView confirmData = ViewBindings.findChildViewById(rootView, id);
      if (confirmData == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextInputEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descLayout;
      TextInputLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.firstnameLayout;
      TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.group;
      AutoCompleteTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      TextInputLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.iconCustomer;
      ImageView iconCustomer = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomer == null) {
        break missingId;
      }

      id = R.id.iconCustomerLname;
      ImageView iconCustomerLname = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomerLname == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconMobile;
      ImageView iconMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconMobile == null) {
        break missingId;
      }

      id = R.id.iconTell;
      ImageView iconTell = ViewBindings.findChildViewById(rootView, id);
      if (iconTell == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.lastnameLayout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.moreItems;
      // Held only as a view reference; its checked state is read or changed by whoever uses the
      // binding.
      CheckBox moreItems = ViewBindings.findChildViewById(rootView, id);
      if (moreItems == null) {
        break missingId;
      }

      id = R.id.otherTellAndMobileValue;
      EditText otherTellAndMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (otherTellAndMobileValue == null) {
        break missingId;
      }

      id = R.id.otherTells;
      RecyclerView otherTells = ViewBindings.findChildViewById(rootView, id);
      if (otherTells == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.region;
      AutoCompleteTextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.regionLayout;
      TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // The last of the 34 lookups; success here means every required view exists.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view. The cast requires the top view itself to be
      // a FrameLayout; any other type throws ClassCastException here, after the searches have
      // already run.
      return new FragmentCreateCustomerBinding((FrameLayout) rootView, addOtherTellAndMobile,
          address, addressLayout, advanceItem, back, branchLayout, branchh, cityCode,
          cityCodeLayout, confirmData, content, desc, descLayout, firstname, firstnameLayout, group,
          groupLayout, iconCustomer, iconCustomerLname, iconLocation, iconMobile, iconTell, lastname,
          lastnameLayout, mobile, mobileLayout, moreItems, otherTellAndMobileValue, otherTells,
          phone, phoneLayout, region, regionLayout, root);
    }
    // Converts the numeric ID into its full resource name, in the form package:type/entry, so the
    // message points at the layout entry; getResourceName itself throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
