/*
 * Gives typed access to the views of the home layout. Callers either inflate
 * R.layout.fragment_home through one of the two inflate methods, both of which end in bind, or
 * bind an existing root. bind resolves twenty-three required ids in declaration order. It returns
 * a fully populated instance or throws on the first id that has no view. The instance only holds
 * the references, so every read or update of these views goes through the public fields.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so bind is the only way to build an instance, and all its fields are
 * non-null afterwards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of this layout is a ConstraintLayout, not the swipe-refresh container; getRoot
   * returns this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field keeps the capitalised spelling of its id R.id.TitleApp, so renaming the id in the
   * layout also renames this field.
   */
  @NonNull
  public final TextView TitleApp;

  @NonNull
  public final LinearLayout currentDate;

  @NonNull
  public final TextView currentDateValue;

  @NonNull
  public final TextView factordaycount;

  /**
   * layoutJami and layoutJamii differ by one letter and have different classes, LinearLayout and
   * TextView. If their ids were exchanged in the layout, bind would fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutJami;

  @NonNull
  public final TextView layoutJamii;

  @NonNull
  public final TextView layoutPakhshii;

  @NonNull
  public final LinearLayout listJamee;

  @NonNull
  public final ImageButton logout;

  /**
   * The swipe-refresh container is found as a descendant of the root, so refresh handling is
   * attached to this field, not to getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout technician;

  /**
   * This view is of the Material ShapeableImageView class, so a plain ImageView under the
   * technicianImage id would not satisfy the assignment in bind.
   */
  @NonNull
  public final ShapeableImageView technicianImage;

  @NonNull
  public final TextView technicianName;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The txtJam and txtPakhshi fields come from ids written with an underscore, such as
   * R.id.txt_jamListAll. A search for the field name will not find the id.
   */
  @NonNull
  public final TextView txtJamListAll;

  @NonNull
  public final TextView txtJamListCancel;

  @NonNull
  public final TextView txtJamListDone;

  @NonNull
  public final TextView txtJamListLeft;

  @NonNull
  public final TextView txtPakhshiListAll;

  @NonNull
  public final TextView txtPakhshiListCancel;

  @NonNull
  public final TextView txtPakhshiListDone;

  @NonNull
  public final TextView txtPakhshiListLeft;

  /**
   * The parameter order must match the argument order in bind exactly. Fifteen of the twenty-three
   * are TextView, so a swap among them compiles and binds the wrong text.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TitleApp,
      @NonNull LinearLayout currentDate, @NonNull TextView currentDateValue,
      @NonNull TextView factordaycount, @NonNull LinearLayout layoutJami,
      @NonNull TextView layoutJamii, @NonNull TextView layoutPakhshii,
      @NonNull LinearLayout listJamee, @NonNull ImageButton logout,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout technician,
      @NonNull ShapeableImageView technicianImage, @NonNull TextView technicianName,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView txtJamListAll, @NonNull TextView txtJamListCancel,
      @NonNull TextView txtJamListDone, @NonNull TextView txtJamListLeft,
      @NonNull TextView txtPakhshiListAll, @NonNull TextView txtPakhshiListCancel,
      @NonNull TextView txtPakhshiListDone, @NonNull TextView txtPakhshiListLeft) {
    this.rootView = rootView;
    this.TitleApp = TitleApp;
    this.currentDate = currentDate;
    this.currentDateValue = currentDateValue;
    this.factordaycount = factordaycount;
    this.layoutJami = layoutJami;
    this.layoutJamii = layoutJamii;
    this.layoutPakhshii = layoutPakhshii;
    this.listJamee = listJamee;
    this.logout = logout;
    this.swipeContainer = swipeContainer;
    this.technician = technician;
    this.technicianImage = technicianImage;
    this.technicianName = technicianName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtJamListAll = txtJamListAll;
    this.txtJamListCancel = txtJamListCancel;
    this.txtJamListDone = txtJamListDone;
    this.txtJamListLeft = txtJamListLeft;
    this.txtPakhshiListAll = txtPakhshiListAll;
    this.txtPakhshiListCancel = txtPakhshiListCancel;
    this.txtPakhshiListDone = txtPakhshiListDone;
    this.txtPakhshiListLeft = txtPakhshiListLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached. The caller then adds it to a
    // container or returns it as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can create matching layout params. Because
    // attaching is refused, inflate returns the layout root that bind needs, not parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id listed below must exist under rootView, and rootView itself must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first id found missing ends the search. For example, if toolbar and logout are both
    // gone, logout is reported, because it is checked earlier.
    missingId: {
      id = R.id.TitleApp;
      // The generic lookup takes its type from the variable. A view of the wrong class under this
      // id throws ClassCastException here instead of reaching the missing-view message.
      TextView TitleApp = ViewBindings.findChildViewById(rootView, id);
      if (TitleApp == null) {
        break missingId;
      }

      id = R.id.currentDate;
      LinearLayout currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentDateValue;
      TextView currentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (currentDateValue == null) {
        break missingId;
      }

      id = R.id.factordaycount;
      TextView factordaycount = ViewBindings.findChildViewById(rootView, id);
      if (factordaycount == null) {
        break missingId;
      }

      id = R.id.layoutJami;
      LinearLayout layoutJami = ViewBindings.findChildViewById(rootView, id);
      if (layoutJami == null) {
        break missingId;
      }

      id = R.id.layoutJamii;
      TextView layoutJamii = ViewBindings.findChildViewById(rootView, id);
      if (layoutJamii == null) {
        break missingId;
      }

      id = R.id.layoutPakhshii;
      TextView layoutPakhshii = ViewBindings.findChildViewById(rootView, id);
      if (layoutPakhshii == null) {
        break missingId;
      }

      id = R.id.listJamee;
      LinearLayout listJamee = ViewBindings.findChildViewById(rootView, id);
      if (listJamee == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.technician;
      LinearLayout technician = ViewBindings.findChildViewById(rootView, id);
      if (technician == null) {
        break missingId;
      }

      id = R.id.technicianImage;
      // This lookup needs the Material components library on the classpath, since
      // ShapeableImageView is its class.
      ShapeableImageView technicianImage = ViewBindings.findChildViewById(rootView, id);
      if (technicianImage == null) {
        break missingId;
      }

      id = R.id.technicianName;
      TextView technicianName = ViewBindings.findChildViewById(rootView, id);
      if (technicianName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The id uses the underscore spelling while the local variable and field use camelCase.
      id = R.id.txt_jamListAll;
      TextView txtJamListAll = ViewBindings.findChildViewById(rootView, id);
      if (txtJamListAll == null) {
        break missingId;
      }

      id = R.id.txt_jamListCancel;
      TextView txtJamListCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtJamListCancel == null) {
        break missingId;
      }

      id = R.id.txt_jamListDone;
      TextView txtJamListDone = ViewBindings.findChildViewById(rootView, id);
      if (txtJamListDone == null) {
        break missingId;
      }

      id = R.id.txt_jamListLeft;
      TextView txtJamListLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtJamListLeft == null) {
        break missingId;
      }

      id = R.id.txt_pakhshiListAll;
      TextView txtPakhshiListAll = ViewBindings.findChildViewById(rootView, id);
      if (txtPakhshiListAll == null) {
        break missingId;
      }

      id = R.id.txt_pakhshiListCancel;
      TextView txtPakhshiListCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtPakhshiListCancel == null) {
        break missingId;
      }

      id = R.id.txt_pakhshiListDone;
      TextView txtPakhshiListDone = ViewBindings.findChildViewById(rootView, id);
      if (txtPakhshiListDone == null) {
        break missingId;
      }

      id = R.id.txt_pakhshiListLeft;
      TextView txtPakhshiListLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtPakhshiListLeft == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A wrong root class is therefore
      // reported after all the ids are confirmed present.
      return new FragmentHomeBinding((ConstraintLayout) rootView, TitleApp, currentDate,
          currentDateValue, factordaycount, layoutJami, layoutJamii, layoutPakhshii, listJamee,
          logout, swipeContainer, technician, technicianImage, technicianName, toolbar, toolbarTitle,
          txtJamListAll, txtJamListCancel, txtJamListDone, txtJamListLeft, txtPakhshiListAll,
          txtPakhshiListCancel, txtPakhshiListDone, txtPakhshiListLeft);
    }
    // Only a break reaches here, so id is the failing one. getResourceName gives its
    // package:id/name form, for example one ending in id/txt_jamListDone.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never see a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
