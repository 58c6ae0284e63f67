// Stand-in for androidx AlertController: only a holder of its params class AlertParams.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog params AlertDialog.Builder applies: message, positive button, cancelable. */
    public static class AlertParams {
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public boolean mCancelable = true;
    }
}
