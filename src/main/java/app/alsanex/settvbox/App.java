/*
 * Initializes Firebase once when the application process starts, before its activities run.
 */
package app.alsanex.settvbox;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this); //iniciando o firebase
    }


}
