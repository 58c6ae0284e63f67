/*
 * Full-screen clock that applies the font chosen in preferences to its CustomDigitalClock. Both
 * back and the finish(View) handler return RESULT_OK with the starting intent.
 */
package app.alsanex.settvbox.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.manager.CustomDigitalClock;
import app.widget.PreferenceStore;

public class ClockFullScreen extends Activity{

    public PreferenceStore prefs;


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_clock_full_screen);
        prefs = new PreferenceStore(this.getApplicationContext());

        CustomDigitalClock clock = findViewById(R.id.clock);
        Typeface tf;
        // The value must be non-null since equals is called on it; any value other than Default
        // names an asset, e.g. Mono loads fonts/Mono.ttf.
        String font = prefs.readString(null, "0dcFont");

        //obtendo a fonte
        if (font.equals("Default")) {
            tf = Typeface.DEFAULT;
        } else tf = Typeface.createFromAsset(getAssets(), "fonts/" + prefs.readString(null, "0dcFont") + ".ttf");

        clock.setTypeface(tf);
    }

    /**
     * Takes a View so it can be bound as a click handler; it then calls the no-argument finish.
     */
    public void finish(View view) {
        Intent returnIntent = this.getIntent();
        // The intent that started this screen is handed back unchanged as the result data.
        this.setResult(Activity.RESULT_OK, returnIntent);
        this.finish();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onBackPressed(){
        Intent returnIntent = this.getIntent();
        this.setResult(Activity.RESULT_OK, returnIntent);
        this.finish();
    }




}
