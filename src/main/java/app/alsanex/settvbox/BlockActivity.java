package app.alsanex.settvbox;

import a.b.c.j;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import c.c.c.p.h;
import c.c.c.p.p;

public class BlockActivity extends j {

    /**
     * Back is swallowed. This screen only closes when the listener below opens MainActivity.
     */
    @Override
    public void onBackPressed() {

        Toast.makeText(BlockActivity.this, "App bloqueado", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);

        //verificar freemium
        h.a().b().b("App").b("livre").a(new p() {
            @Override
            public void b(c.c.c.p.b_2 snapshot) {
                // If this check fails, the user stays on this screen.
                if(snapshot.a()) {
                    if(!c.c.c.p.t.y0.o.a_2.b(snapshot.a.m.getValue(), Boolean.class)) { //se o app não estiver livre
                        Intent intent = new Intent(BlockActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so Back from MainActivity cannot return
                        // here.
                        finish();
                    }
                }
            }

            // Errors are ignored, so a failed read leaves the app on this screen.
            @Override
            public void a(c.c.c.p.c_2 error) {

            }


        });
    }
}
