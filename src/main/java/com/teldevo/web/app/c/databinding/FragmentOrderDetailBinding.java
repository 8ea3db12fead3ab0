/*
 * Binds the fragment_order_detail layout to typed fields so callers reach its eighteen views
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. Otherwise it builds the object through the private
 * constructor. getRoot hands back the FrameLayout root, which callers attach themselves or have
 * inflate add to a parent.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout only after every lookup has passed, so a layout
   * whose root is another class fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field holds the child that bind found under the matching R.id. bind builds
   * the object only when every lookup succeeded, so no field of a constructed instance is null.
   */
  @NonNull
  public final ImageView addNewOrder;

  @NonNull
  public final AppCompatButton addNewTell;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView customerCode;

  @NonNull
  public final TextView customerFullName;

  @NonNull
  public final TextView customerMobile;

  @NonNull
  public final AppCompatButton customerOrderHistory;

  @NonNull
  public final TextView customertell;

  @NonNull
  public final ImageView imgGoToMap;

  @NonNull
  public final LinearLayout layoutOtherTells;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final RecyclerView otherTells;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView txtDetailMobileTitle;

  @NonNull
  public final TextView txtDetailPhoneTitle;

  @NonNull
  public final AppCompatButton updateLocation;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing itself.
   */
  private FragmentOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView addNewOrder,
      @NonNull AppCompatButton addNewTell, @NonNull TextView address, @NonNull ImageView back,
      @NonNull TextView customerCode, @NonNull TextView customerFullName,
      @NonNull TextView customerMobile, @NonNull AppCompatButton customerOrderHistory,
      @NonNull TextView customertell, @NonNull ImageView imgGoToMap,
      @NonNull LinearLayout layoutOtherTells, @NonNull TextView next, @NonNull TextView orderDetail,
      @NonNull RecyclerView otherTells, @NonNull TextView region,
      @NonNull TextView txtDetailMobileTitle, @NonNull TextView txtDetailPhoneTitle,
      @NonNull AppCompatButton updateLocation) {
    this.rootView = rootView;
    this.addNewOrder = addNewOrder;
    this.addNewTell = addNewTell;
    this.address = address;
    this.back = back;
    this.customerCode = customerCode;
    this.customerFullName = customerFullName;
    this.customerMobile = customerMobile;
    this.customerOrderHistory = customerOrderHistory;
    this.customertell = customertell;
    this.imgGoToMap = imgGoToMap;
    this.layoutOtherTells = layoutOtherTells;
    this.next = next;
    this.orderDetail = orderDetail;
    this.otherTells = otherTells;
    this.region = region;
    this.txtDetailMobileTitle = txtDetailMobileTitle;
    this.txtDetailPhoneTitle = txtDetailPhoneTitle;
    this.updateLocation = updateLocation;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found. For example, if R.id.region is absent, the checks for addNewOrder through otherTells
    // pass and the message names region.
    missingId: {
      id = R.id.addNewOrder;
      // findChildViewById returns null when no view carries the id. The typed local implies a
      // cast, so a view that has the id but a different class throws ClassCastException instead of
      // being reported as missing.
      ImageView addNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (addNewOrder == null) {
        break missingId;
      }

      id = R.id.addNewTell;
      AppCompatButton addNewTell = ViewBindings.findChildViewById(rootView, id);
      if (addNewTell == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customerCode;
      TextView customerCode = ViewBindings.findChildViewById(rootView, id);
      if (customerCode == null) {
        break missingId;
      }

      id = R.id.customerFullName;
      TextView customerFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerFullName == null) {
        break missingId;
      }

      id = R.id.customerMobile;
      TextView customerMobile = ViewBindings.findChildViewById(rootView, id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.customerOrderHistory;
      AppCompatButton customerOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (customerOrderHistory == null) {
        break missingId;
      }

      id = R.id.customertell;
      TextView customertell = ViewBindings.findChildViewById(rootView, id);
      if (customertell == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter uppercased:
      // img_goToMap gives imgGoToMap, and layout_otherTells gives layoutOtherTells.
      id = R.id.img_goToMap;
      ImageView imgGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToMap == null) {
        break missingId;
      }

      id = R.id.layout_otherTells;
      LinearLayout layoutOtherTells = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherTells == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.orderDetail;
      TextView orderDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.otherTells;
      RecyclerView otherTells = ViewBindings.findChildViewById(rootView, id);
      if (otherTells == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.txt_DetailMobileTitle;
      TextView txtDetailMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailMobileTitle == null) {
        break missingId;
      }

      id = R.id.txt_DetailPhoneTitle;
      TextView txtDetailPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailPhoneTitle == null) {
        break missingId;
      }

      id = R.id.updateLocation;
      AppCompatButton updateLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means adding it at
      // the same position in the lookups, the parameters and this call.
      return new FragmentOrderDetailBinding((FrameLayout) rootView, addNewOrder, addNewTell,
          address, back, customerCode, customerFullName, customerMobile, customerOrderHistory,
          customertell, imgGoToMap, layoutOtherTells, next, orderDetail, otherTells, region,
          txtDetailMobileTitle, txtDetailPhoneTitle, updateLocation);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing, so callers never receive a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
