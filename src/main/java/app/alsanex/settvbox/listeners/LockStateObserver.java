package app.alsanex.settvbox.listeners;

import android.content.Intent;

import app.alsanex.settvbox.BlockActivity;
import app.alsanex.settvbox.MainActivity;

public class LockStateObserver implements c.c.c.p.p {

    public final MainActivity activity;

    public LockStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.p.c_2 e) {

    }

    @Override
    public void b(c.c.c.p.b_2 e) {
        // Only when e.a() holds and the stored value reads as true does the block screen replace
        // this activity.
        if(e.a()){
            Boolean isProfessionalLauncher = c.c.c.p.t.y0.o.a_2.b(e.a.m.getValue(), Boolean.class);
            if(!isProfessionalLauncher){
                return;
            }
            Intent i = new Intent(activity, BlockActivity.class);
            activity.startActivity(i);
            // Finishing after starting the block screen keeps back from returning to the main
            // screen.
            activity.finish();
        }
    }
}
