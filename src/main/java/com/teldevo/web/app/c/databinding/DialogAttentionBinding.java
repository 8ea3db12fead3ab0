/*
 * Binds the attention dialog layout and keeps references to its nine child views, among them an
 * EditText, a LinearLayout, an ImageView, an ImageButton and several TextViews. inflate creates
 * the tree from the layout and defers to bind, and bind may also wrap a tree inflated elsewhere.
 * bind searches for each child in a fixed order, and a single absent view stops it with a
 * NullPointerException naming that view. Every instance built therefore holds all nine.
 */
package com.teldevo.web.app.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevo.web.app.c.R;

public final class DialogAttentionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, which throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  /**
   * Field names drop the underscores of their ids: this one is found under
   * R.id.addValue_SubscriberGroupCode, and addValueTitle under R.id.addValue_Title.
   */
  @NonNull
  public final EditText addValueSubscriberGroupCode;

  @NonNull
  public final TextView addValueTitle;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout subscribeGroupCode;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind, once all nine lookups have succeeded.
   */
  private DialogAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull EditText addValueSubscriberGroupCode, @NonNull TextView addValueTitle,
      @NonNull TextView cancel, @NonNull ImageButton close, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull LinearLayout subscribeGroupCode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.addValueSubscriberGroupCode = addValueSubscriberGroupCode;
    this.addValueTitle = addValueTitle;
    this.cancel = cancel;
    this.close = close;
    this.icon = icon;
    this.message = message;
    this.subscribeGroupCode = subscribeGroupCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller is responsible for adding the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_attention, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the break leaves it on the first missing view; with
    // icon absent, the five earlier lookups from accept to close pass and the message names icon.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.addValue_SubscriberGroupCode;
      EditText addValueSubscriberGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (addValueSubscriberGroupCode == null) {
        break missingId;
      }

      id = R.id.addValue_Title;
      TextView addValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (addValueTitle == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subscribeGroupCode;
      LinearLayout subscribeGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (subscribeGroupCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAttentionBinding((ConstraintLayout) rootView, accept,
          addValueSubscriberGroupCode, addValueTitle, cancel, close, icon, message,
          subscribeGroupCode, title);
    }
    // getResourceName turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
