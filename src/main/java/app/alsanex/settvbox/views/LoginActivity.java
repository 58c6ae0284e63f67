/*
 * Asks for a document number and checks it against the Firestore "Clientes" collection. onCreate
 * attaches a DocumentMaskWatcher to the input field. onLogin strips the mask, starts a read of the
 * matching document and hands its completion, on the main thread, to an ExistenceLoadListener
 * built from a ClientExistence, the document and a MutableLiveData. LoginResultCallback observes
 * that LiveData for the outcome. The back key is ignored.
 */
package app.alsanex.settvbox.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.alsanex.settvbox.R;
import app.notifications.dialogs.LoadingDialog;
import app.alsanex.settvbox.listeners2.LoginResultCallback;
import app.loader.ExistenceLoadListener;
import app.loader.ReservedHolder;
import app.model.ClientExistence;
import app.alsanex.settvbox.viewmodels.BaseViewModel;
import app.widget.DocumentMaskWatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class LoginActivity extends AppCompatActivity {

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
        editText.addTextChangedListener( new DocumentMaskWatcher( editText ) );
    }

    public void onLogin( View view ) {

        String doc = documentLayout.getEditText().getText().toString().trim();
        // An empty field only shows a toast, and nothing is queried.
        if ( !doc.equals( "" ) ) {
            loadingDialog.show();

            // Remove mask
            doc = doc.replace(".", "");
            doc = doc.replace("/", "");
            doc = doc.replace("-", "");

            // get creates the BaseViewModel for this activity on the first call or returns the
            // stored one; the returned instance isn't kept.
            new ViewModelProvider( this ).get( BaseViewModel.class );
            MutableLiveData result = new MutableLiveData<>();
            // Look up the document in the clients collection
            synchronized ( ReservedHolder.class ) {
                // These steps run while holding the ReservedHolder class monitor.
                ClientExistence existence = new ClientExistence();
                Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection( "Clientes" ).document( doc ).get();
                ExistenceLoadListener listener = new ExistenceLoadListener( existence, doc, result );
                TaskImpl taskImpl = (TaskImpl) task;
                taskImpl.addOnCompleteListener( TaskExecutors.MAIN_THREAD, listener );
            }
            // The observer is active only while this activity is at least started, as LiveData
            // ties it to the lifecycle.
            result.observe( this, new LoginResultCallback( this ) );
        } else {
            Toast.makeText( this, "Entre com seu documento", Toast.LENGTH_SHORT ).show();
        }
    }

    @Override
    public void onBackPressed() { /* Block */ }
}
