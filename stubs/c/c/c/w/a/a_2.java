// Stand-in for Firebase's instance id (obfuscated c.c.c.w.a.a_2): absent here (FirebaseMessaging.f is null).
package c.c.c.w.a;

public interface a_2 {
    /** The token. */
    c.c.a.b.j.h<String> b();
}
