/*
 * Non-cancelable confirmation dialog with a transparent window around its own layout. It shows a
 * message, an optional positive area and a confirm button with caller-supplied text. The views are
 * wired in show() because the layout exists only after the first show has run onCreate. Cancel
 * dismisses through DialogCancelListener. Confirm runs DeleteConfirmListener, which expects the
 * listener field to hold a DeleteConfirmCallback by the time it is tapped.
 */
package app.notifications.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.alsanex.settvbox.R;

public class ConfirmDialog extends AlertDialog {
    /**
     * Set by the caller after show(); DeleteConfirmListener casts it to DeleteConfirmCallback.
     */
    public OnConfirmListener listener;
    public String message;
    public boolean showPositive;
    public String positiveText;

    public interface OnConfirmListener {
    }

    public ConfirmDialog(Context context, String msg, boolean showPositive, String positiveText) {
        super(context, 0);
        this.message = msg;
        this.showPositive = showPositive;
        this.positiveText = positiveText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_message);
        // Back presses and outside touches do not close the dialog; only its buttons do.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        // This guard keeps a second show() on an open dialog from rebinding its views and
        // listeners.
        if (!isShowing()) {
            super.show();
            Button btnConfirm = findViewById(R.id.confirmar);
            // showPositive only toggles btn_positivo; the confirm button's text is set either way.
            findViewById(R.id.btn_positivo).setVisibility(this.showPositive ? View.VISIBLE : View.GONE);
            btnConfirm.setText(this.positiveText);
            ((TextView) findViewById(R.id.messageDialog)).setText(this.message);
            findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(this));
            btnConfirm.setOnClickListener(new DeleteConfirmListener(this));
            // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the dialog can take input
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
