package app.alsanex.settvbox;

import android.app.Application;

import c.c.c.h;

public class App extends Application {

    @Override
    public void onCreate() {
        // super.onCreate runs first, before this Application is passed to h.e.
        super.onCreate();
        h.e(this); //iniciando o firebase
    }


}
