/*
 * Non-cancelable progress dialog that uses the loading layout on a transparent window. Every
 * setMessage call is also copied into that layout's messageDialog text.
 */
package app.notifications.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import app.alsanex.settvbox.R;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
        TextView text = findViewById(R.id.messageDialog);
        text.setText(message);
    }
}
