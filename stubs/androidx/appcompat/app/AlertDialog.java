// Stand-in for androidx AppCompat AlertDialog and its Builder.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Builder: fill the params in P, then create() makes the dialog. */
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public androidx.appcompat.app.AlertDialog create() {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(context, 0);
            AlertController.AlertParams params = P;
            if (params.mMessage != null) dialog.setMessage(params.mMessage);
            // Only message, positive button and cancelable are applied, with theme 0; androidx
            // applies every param and the builder's theme.
            if (params.mPositiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            dialog.setCancelable(params.mCancelable);
            return dialog;
        }
    }
}
