/*
 * Binds the views of the dialog_search_customer layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind is the only caller of the private constructor. It checks the nine required children
 * in a fixed order and either returns a fully populated binding or throws, naming the first absent
 * ID, so a returned instance never holds a null field. The root must be a RelativeLayout, since
 * bind casts it.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSearchCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose override narrows the ViewBinding return type
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind even if the layout's children are later swapped.
   */
  @NonNull
  public final AutoCompleteTextView branch;

  @NonNull
  public final TextInputLayout branchLayout;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final AppCompatButton search;

  @NonNull
  public final TextInputEditText searchValue;

  @NonNull
  public final TextInputLayout searchValueLayout;

  @NonNull
  public final RadioButton searchWithCode;

  @NonNull
  public final RadioButton searchWithMobile;

  @NonNull
  public final RadioGroup selectType;

  private DialogSearchCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView branch, @NonNull TextInputLayout branchLayout,
      @NonNull ImageButton close, @NonNull AppCompatButton search,
      @NonNull TextInputEditText searchValue, @NonNull TextInputLayout searchValueLayout,
      @NonNull RadioButton searchWithCode, @NonNull RadioButton searchWithMobile,
      @NonNull RadioGroup selectType) {
    this.rootView = rootView;
    this.branch = branch;
    this.branchLayout = branchLayout;
    this.close = close;
    this.search = search;
    this.searchValue = searchValue;
    this.searchValueLayout = searchValueLayout;
    this.searchWithCode = searchWithCode;
    this.searchWithMobile = searchWithMobile;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from; whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only shapes the
    // LayoutParams and the view is added by hand below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchCustomerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the ID
    // that failed. For example, if branch exists but branchLayout does not, the block stops at
    // branchLayout, and close and the later lookups are never tried.
    missingId: {
      id = R.id.branch;
      AutoCompleteTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branchLayout;
      TextInputLayout branchLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchValue;
      TextInputEditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.searchValueLayout;
      TextInputLayout searchValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchValueLayout == null) {
        break missingId;
      }

      id = R.id.searchWithCode;
      RadioButton searchWithCode = ViewBindings.findChildViewById(rootView, id);
      if (searchWithCode == null) {
        break missingId;
      }

      id = R.id.searchWithMobile;
      RadioButton searchWithMobile = ViewBindings.findChildViewById(rootView, id);
      if (searchWithMobile == null) {
        break missingId;
      }

      id = R.id.selectType;
      RadioGroup selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if bind
      // was given a root that is not a RelativeLayout.
      return new DialogSearchCustomerBinding((RelativeLayout) rootView, branch, branchLayout,
          close, search, searchValue, searchValueLayout, searchWithCode, searchWithMobile,
          selectType);
    }
    // getResourceName gives a name of the form package:id/entry, so the message ends with
    // something like ":id/searchValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
