/*
 * Binds the fragment_print_invoice layout, rooted in a RelativeLayout, to thirty-four typed fields
 * covering its text views, images, containers, a scroll view and a RecyclerView. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind checks every required child by id, one after another, and leaves at the first
 * absent one to throw with that id's resource name. When all are present, it casts the root and
 * hands every view to the private constructor. The result is an object whose fields are all
 * non-null and whose getRoot returns the RelativeLayout.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class FragmentPrintInvoiceBinding implements ViewBinding {
  /**
   * Set from the view bind receives, cast to RelativeLayout after all child lookups succeed. Any
   * other root class throws ClassCastException at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the descendant bind found under the R.id of the same stem. Names
   * that start with a capital, such as DateFac, Footer and PrinterScroll, keep it because the ids
   * themselves do.
   */
  @NonNull
  public final TextView DateFac;

  @NonNull
  public final LinearLayout Footer;

  @NonNull
  public final LinearLayout Footer2;

  @NonNull
  public final ScrollView PrinterScroll;

  /**
   * The id back is also used in the order-detail layout, where it is an ImageView. Each bind
   * searches only beneath its own root, so the same id name can map to different view classes in
   * different layouts.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView branchAddress;

  @NonNull
  public final ImageView branchImage;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView branchTell;

  @NonNull
  public final LinearLayout content;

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

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView factorCode;

  @NonNull
  public final TextView getSignFromSubscribe;

  @NonNull
  public final ImageView imgSignFromSubscriber;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSelectPrinter;

  @NonNull
  public final LinearLayout layoutTest;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final TextView payable;

  @NonNull
  public final TextView prepayment;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final TextView signerName;

  @NonNull
  public final LinearLayout takhfifInPrint;

  @NonNull
  public final TextView technicianName;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView txtPrintFactorDriverCost;

  @NonNull
  public final TextView txtPrintFactorSubscribeCurrentDate;

  @NonNull
  public final TextView txtPrinterValue;

  @NonNull
  public final TextView txtVatAmount;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there. The parameters run in the same order as the lookups and the final
   * constructor call; all three must be kept aligned when a view is added or removed.
   */
  private FragmentPrintInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView DateFac,
      @NonNull LinearLayout Footer, @NonNull LinearLayout Footer2,
      @NonNull ScrollView PrinterScroll, @NonNull ImageButton back,
      @NonNull TextView branchAddress, @NonNull ImageView branchImage,
      @NonNull TextView branchName, @NonNull TextView branchTell, @NonNull LinearLayout content,
      @NonNull TextView customerAddress, @NonNull TextView customerCode,
      @NonNull TextView customerMobile, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView discount, @NonNull TextView factorCode,
      @NonNull TextView getSignFromSubscribe, @NonNull ImageView imgSignFromSubscriber,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSelectPrinter,
      @NonNull LinearLayout layoutTest, @NonNull RecyclerView listItems,
      @NonNull TextView payable, @NonNull TextView prepayment, @NonNull TextView serviceFee,
      @NonNull TextView signerName, @NonNull LinearLayout takhfifInPrint,
      @NonNull TextView technicianName, @NonNull TextView totalPrice,
      @NonNull TextView txtPrintFactorDriverCost, @NonNull TextView txtPrintFactorSubscribeCurrentDate,
      @NonNull TextView txtPrinterValue, @NonNull TextView txtVatAmount) {
    this.rootView = rootView;
    this.DateFac = DateFac;
    this.Footer = Footer;
    this.Footer2 = Footer2;
    this.PrinterScroll = PrinterScroll;
    this.back = back;
    this.branchAddress = branchAddress;
    this.branchImage = branchImage;
    this.branchName = branchName;
    this.branchTell = branchTell;
    this.content = content;
    this.customerAddress = customerAddress;
    this.customerCode = customerCode;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.discount = discount;
    this.factorCode = factorCode;
    this.getSignFromSubscribe = getSignFromSubscribe;
    this.imgSignFromSubscriber = imgSignFromSubscriber;
    this.layoutHeader = layoutHeader;
    this.layoutSelectPrinter = layoutSelectPrinter;
    this.layoutTest = layoutTest;
    this.listItems = listItems;
    this.payable = payable;
    this.prepayment = prepayment;
    this.serviceFee = serviceFee;
    this.signerName = signerName;
    this.takhfifInPrint = takhfifInPrint;
    this.technicianName = technicianName;
    this.totalPrice = totalPrice;
    this.txtPrintFactorDriverCost = txtPrintFactorDriverCost;
    this.txtPrintFactorSubscribeCurrentDate = txtPrintFactorSubscribeCurrentDate;
    this.txtPrinterValue = txtPrinterValue;
    this.txtVatAmount = txtVatAmount;
  }

  /**
   * Returns the concrete RelativeLayout instead of View, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without layout parameters derived from
    // a parent; the caller must place it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, the view bind expects,
    // rather than the parent. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_print_invoice, parent, false);
    // Attaching is done here with addView instead of by inflate, so a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label turns the lookups into a sequence that can be abandoned at any step. The single
    // return inside runs only when no break fired, so the code after the block always throws.
    missingId: {
      id = R.id.DateFac;
      // findChildViewById yields null for an id not present under rootView. Assigning to TextView
      // implies a cast, so a DateFac view of another class throws ClassCastException instead of
      // reaching the missing-view path.
      TextView DateFac = ViewBindings.findChildViewById(rootView, id);
      if (DateFac == null) {
        break missingId;
      }

      id = R.id.Footer;
      LinearLayout Footer = ViewBindings.findChildViewById(rootView, id);
      if (Footer == null) {
        break missingId;
      }

      id = R.id.Footer2;
      LinearLayout Footer2 = ViewBindings.findChildViewById(rootView, id);
      if (Footer2 == null) {
        break missingId;
      }

      id = R.id.PrinterScroll;
      ScrollView PrinterScroll = ViewBindings.findChildViewById(rootView, id);
      if (PrinterScroll == null) {
        break missingId;
      }

      id = R.id.back;
      // Typed as ImageButton here, so the layout's back view must be that class or a subclass of
      // it.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.branchAddress;
      TextView branchAddress = ViewBindings.findChildViewById(rootView, id);
      if (branchAddress == null) {
        break missingId;
      }

      id = R.id.branchImage;
      ImageView branchImage = ViewBindings.findChildViewById(rootView, id);
      if (branchImage == null) {
        break missingId;
      }

      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branchTell;
      TextView branchTell = ViewBindings.findChildViewById(rootView, id);
      if (branchTell == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.discount;
      // If discount were absent, id would hold R.id.discount at the break. The fifteen views
      // checked before it would be discarded, and the message would carry the full resource name
      // of discount.
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.factorCode;
      TextView factorCode = ViewBindings.findChildViewById(rootView, id);
      if (factorCode == null) {
        break missingId;
      }

      id = R.id.getSignFromSubscribe;
      TextView getSignFromSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (getSignFromSubscribe == null) {
        break missingId;
      }

      id = R.id.imgSignFromSubscriber;
      ImageView imgSignFromSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (imgSignFromSubscriber == null) {
        break missingId;
      }

      // The id layout_Header becomes the field layoutHeader: the underscore is dropped and the
      // following letter is uppercased. The same holds for layout_selectPrinter, which becomes
      // layoutSelectPrinter.
      id = R.id.layout_Header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_selectPrinter;
      LinearLayout layoutSelectPrinter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPrinter == null) {
        break missingId;
      }

      // This id has no underscore, so the field name layoutTest matches it exactly.
      id = R.id.layoutTest;
      LinearLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.listItems;
      // Only the RecyclerView itself is located. Any adapter or layout manager it needs is not set
      // by this binding.
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.payable;
      TextView payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.prepayment;
      TextView prepayment = ViewBindings.findChildViewById(rootView, id);
      if (prepayment == null) {
        break missingId;
      }

      id = R.id.serviceFee;
      TextView serviceFee = ViewBindings.findChildViewById(rootView, id);
      if (serviceFee == null) {
        break missingId;
      }

      id = R.id.signerName;
      TextView signerName = ViewBindings.findChildViewById(rootView, id);
      if (signerName == null) {
        break missingId;
      }

      id = R.id.takhfifInPrint;
      LinearLayout takhfifInPrint = ViewBindings.findChildViewById(rootView, id);
      if (takhfifInPrint == null) {
        break missingId;
      }

      id = R.id.technicianName;
      TextView technicianName = ViewBindings.findChildViewById(rootView, id);
      if (technicianName == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The ids txt_printFactorDriverCost, txt_printFactorSubscribeCurrentDate, txt_PrinterValue
      // and txt_VatAmount become fields with the txt_ prefix turned into txt plus an uppercased
      // next letter, for example txtVatAmount.
      id = R.id.txt_printFactorDriverCost;
      TextView txtPrintFactorDriverCost = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintFactorDriverCost == null) {
        break missingId;
      }

      id = R.id.txt_printFactorSubscribeCurrentDate;
      TextView txtPrintFactorSubscribeCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintFactorSubscribeCurrentDate == null) {
        break missingId;
      }

      id = R.id.txt_PrinterValue;
      TextView txtPrinterValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrinterValue == null) {
        break missingId;
      }

      id = R.id.txt_VatAmount;
      TextView txtVatAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVatAmount == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned non-null views.
      return new FragmentPrintInvoiceBinding((RelativeLayout) rootView, DateFac, Footer, Footer2,
          PrinterScroll, back, branchAddress, branchImage, branchName, branchTell, content,
          customerAddress, customerCode, customerMobile, customerName, customerPhone, discount,
          factorCode, getSignFromSubscribe, imgSignFromSubscriber, layoutHeader,
          layoutSelectPrinter, layoutTest, listItems, payable, prepayment, serviceFee, signerName,
          takhfifInPrint, technicianName, totalPrice, txtPrintFactorDriverCost,
          txtPrintFactorSubscribeCurrentDate, txtPrinterValue, txtVatAmount);
    }
    // id still holds the value set just before the failed lookup, so the name reported is the
    // first missing view in lookup order, not necessarily the only one.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the id's resource name so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
