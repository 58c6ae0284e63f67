// Stand-in for androidx AlertController: only a holder of its params class b_2 (AlertParams).
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog params a.b.c.g.a_2 applies: message, positive button, cancelable. */
    public static class b_2 {
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;
    }
}
