package app.loader;

import a.n.n;

import android.content.Context;
import android.content.SharedPreferences;

import c.c.c.p.c_2;
import c.c.c.p.h;
import c.c.c.p.p;

public class ChangeChecker {

    public static n<Boolean> changedObserver;

    /**
     * The observer gets true for a set flag, and false for an unset, missing or cleared one, a
     * cancelled read, or no network.
     */
    public static void checkChanged(final n<Boolean> observer, final Context context) {
        if (a.r.f_2.H(context)) {
            SharedPreferences pref = context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE);
            // "..." becomes the key when no login has been saved.
            final String login = pref.getString("login", "...");
            h.a().b().b("Changed")
                    .b(login)
                    .a(new p() {
                        @Override
                        public void b(c.c.c.p.b_2 snapshot) {
                            if (snapshot.a()) {
                                boolean data = c.c.c.p.t.y0.o.a_2.b(snapshot.a.m.getValue(), Boolean.class);
                                if (data) {
                                    // The observer gets true before the clearing write is issued,
                                    // so it does not wait on that write.
                                    observer.h(true);
                                    // Clear the flag once it has been seen
                                    h.a().b().b("Changed")
                                            .b(login)
                                            .d(null);
                                } else {
                                    observer.h(false);
                                }
                            } else {
                                observer.h(false);
                            }
                        }

                        @Override
                        public void a(c_2 error) {
                            observer.h(false);
                        }
                    });
        } else {
            observer.h(false);
        }
    }

}
