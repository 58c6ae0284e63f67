package app.alsanex.settvbox.views;

import a.b.c.j;
import a.n.n;
import a.n.u;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.alsanex.settvbox.R;

import app.notifications.dialogs.LoadingDialog;
import app.alsanex.settvbox.listeners2.LoginResultCallback;
import app.loader.ExistenceLoadListener;
import app.loader.ReservedHolder;
import app.model.ClientExistence;
import app.alsanex.settvbox.viewmodels.BaseViewModel;
import app.widget.DocumentMaskWatcher;

import c.c.a.b.j.e0;
import c.c.a.b.j.h;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Asks for the client document and looks it up in the "Clientes" collection.
 */
public class LoginActivity extends j {

    public TextInputLayout documentLayout;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout
        setContentView(R.layout.activity_login);

        // Setup loading dialog
        loadingDialog = new LoadingDialog( this );

        // Get components instances
        documentLayout = findViewById( R.id.docUser );

        // Mask to doc
        EditText editText = documentLayout.getEditText();
        // Mask characters typed or inserted here are stripped again in onLogin before the lookup.
        editText.addTextChangedListener( new DocumentMaskWatcher( editText ) );
    }

    public void onLogin( View view ) {

        String doc = documentLayout.getEditText().getText().toString().trim();
        // The text is trimmed first, so whitespace-only input only shows the toast.
        if ( !doc.equals( "" ) ) {
            loadingDialog.show();

            // Remove mask
            doc = doc.replace(".", "");
            // Example: "123.456.789-09" becomes "12345678909", which is used as the document id.
            doc = doc.replace("/", "");
            doc = doc.replace("-", "");

            new u( this ).a( BaseViewModel.class );
            n result = new n<>();
            // Look up the document in the clients collection
            synchronized ( ReservedHolder.class ) {
                ClientExistence existence = new ClientExistence();
                h<c.c.c.u.h> task = FirebaseFirestore.b().a( "Clientes" ).a( doc ).a();
                ExistenceLoadListener listener = new ExistenceLoadListener( existence, doc, result );
                e0 taskImpl = (e0) task;
                taskImpl.c( c.c.a.b.j.j.a, listener );
            }
            result.d( this, new LoginResultCallback( this ) );
        } else {
            Toast.makeText( this, "Entre com seu documento", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Back is ignored, so this screen can only be left through the login flow.
     */
    @Override
    public void onBackPressed() { /* Block */ }
}
