package com.lanmedor.sdk.hybrid.api;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm button (and a cancel button when onCancel is given), right to left.
 * Either button closes the dialog, then runs its listener. icon is a drawable shown beside the
 * message, 0 for none.
 */
class AnnounceDialog extends Dialog {

    AnnounceDialog(Context context, String message, View.OnClickListener onConfirm, int icon, View.OnClickListener onCancel) {
        super(context);
        // Not cancelable: back and outside taps do nothing, so only the buttons close it.
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Right to left, so START puts the message and its icon on the right.
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        layout.setPadding(32, 32, 32, 16);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.START);
        // Only the start slot gets a drawable; icon 0 shows none.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        layout.addView(text);
        layout.addView(button(context, "تایید", onConfirm));
        if (onCancel != null) {
            layout.addView(button(context, "انصراف", onCancel));
        }
        setContentView(layout);
    }

    private Button button(Context context, String label, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> {
            // Dismiss runs first, so the listener always finds the dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }
}
