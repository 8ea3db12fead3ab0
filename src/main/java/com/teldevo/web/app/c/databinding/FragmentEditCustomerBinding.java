/*
 * Binds the twenty-six child views of the fragment_edit_customer layout, plus its ConstraintLayout
 * root, to typed final fields. Instances come from bind, called either directly on an inflated
 * tree or through the inflate overloads, which inflate the layout and pass the new root to bind.
 * bind finds each view by id in field order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. Most text
 * inputs come as pairs, an inner field and its TextInputLayout, bound as two separate fields, and
 * group and region are AutoCompleteTextView fields paired the same way.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class FragmentEditCustomerBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. It is a different view from the public root field
   * declared further down.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileLayout;

  @NonNull
  public final EditText otherTellAndMobileValue;

  /**
   * Only the RecyclerView itself is bound; the binding sets no adapter or items on it.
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
   * A LinearLayout found inside the tree by R.id.root. It is not the binding's root: getRoot
   * returns rootView, the ConstraintLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Parameters come in the same order as bind's lookups and the field list, with the
   * ConstraintLayout first. Many share a type, so swapping two, such as firstname and lastname or
   * phone and mobile, would still compile but wire the wrong views.
   */
  private FragmentEditCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOtherTellAndMobile, @NonNull TextInputEditText address,
      @NonNull TextInputLayout addressLayout, @NonNull LinearLayout advanceItem,
      @NonNull ImageButton back, @NonNull TextInputEditText cityCode,
      @NonNull TextInputLayout cityCodeLayout, @NonNull TextView confirmData,
      @NonNull LinearLayout content, @NonNull TextInputEditText desc,
      @NonNull TextInputLayout descLayout, @NonNull TextInputEditText firstname,
      @NonNull TextInputLayout firstnameLayout, @NonNull AutoCompleteTextView group,
      @NonNull TextInputLayout groupLayout, @NonNull TextInputEditText lastname,
      @NonNull TextInputLayout lastnameLayout, @NonNull TextInputEditText mobile,
      @NonNull TextInputLayout mobileLayout, @NonNull EditText otherTellAndMobileValue,
      @NonNull RecyclerView otherTells, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneLayout, @NonNull AutoCompleteTextView region,
      @NonNull TextInputLayout regionLayout, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.addOtherTellAndMobile = addOtherTellAndMobile;
    this.address = address;
    this.addressLayout = addressLayout;
    this.advanceItem = advanceItem;
    this.back = back;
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
    this.lastname = lastname;
    this.lastnameLayout = lastnameLayout;
    this.mobile = mobile;
    this.mobileLayout = mobileLayout;
    this.otherTellAndMobileValue = otherTellAndMobileValue;
    this.otherTells = otherTells;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.region = region;
    this.regionLayout = regionLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that tops the inflated tree, the view to hand to whatever hosts
    // this layout, not the inner root field.
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container for layout params, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated top-level view and is unrelated to the root field. False is
    // passed so the inflater returns this view rather than parent, which bind would otherwise
    // search and try to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_edit_customer, parent, false);
    if (attachToParent) {
      // Attaches the new view as parent's last child after inflation, leaving the value passed to
      // bind unchanged.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks past the constructor with id still holding that lookup. For
    // example, if phone is absent, every lookup from addOtherTellAndMobile through otherTells
    // passes and id is R.id.phone at the break. phoneLayout, region, regionLayout and root are
    // then never searched, so when several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.addOtherTellAndMobile;
      // findChildViewById searches inside rootView and returns null when nothing there has this
      // id. The cast to the declared type happens on assignment, so a view of another class under
      // the id fails with ClassCastException, not the missing-view error.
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
      // The view under this id must be an AutoCompleteTextView. A plain EditText here, like the
      // one paired with most other layouts, would throw ClassCastException at this assignment.
      AutoCompleteTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      TextInputLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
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

      id = R.id.root;
      // Looked up last, so a missing-view error naming this id means every other view was found.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout for this cast to succeed; any other class
      // throws ClassCastException after all lookups pass.
      return new FragmentEditCustomerBinding((ConstraintLayout) rootView, addOtherTellAndMobile,
          address, addressLayout, advanceItem, back, cityCode, cityCodeLayout, confirmData, content,
          desc, descLayout, firstname, firstnameLayout, group, groupLayout, lastname, lastnameLayout,
          mobile, mobileLayout, otherTellAndMobileValue, otherTells, phone, phoneLayout, region,
          regionLayout, root);
    }
    // Only reached through a break. getResourceName turns the failing id into its
    // package:type/entry name, such as one ending in id/phone, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
