// Stand-in for androidx AppCompat AlertDialog (obfuscated a.b.c.g) and its Builder (a_2).
package a.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    public g(Context context, int theme) {
        super(context, theme);
    }

    /** Builder: fill the params in a_5, then a() makes the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g a() {
            g dialog = new g(context, 0);
            AlertController.b_2 params = a_5;
            if (params.f != null) dialog.setMessage(params.f);
            if (params.g != null) dialog.setButton(BUTTON_POSITIVE, params.g, params.h);
            dialog.setCancelable(params.i);
            return dialog;
        }
    }
}
