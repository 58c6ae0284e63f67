package app.loader;

import a.n.n;

import app.model.ClientExistence;

import c.c.a.b.j.c_2;
import c.c.a.b.j.h;

public final class ExistenceLoadListener implements c_2 {

    public final ClientExistence existence;
    public final String uid;
    public final n<ClientExistence> observer;

    public ExistenceLoadListener(final ClientExistence existence, final String uid, final n<ClientExistence> observer){
        this.existence = existence;
        this.uid = uid;
        this.observer = observer;
    }

    @Override
    public final void a(h task) {
        final ClientExistence existence = this.existence;
        final String uid = this.uid;
        final n<ClientExistence> observer = this.observer;
        // Short-circuit: k() is read only when o() is true; otherwise existe is set false without
        // touching the result.
        existence.setExiste(task.o() && ((c.c.c.u.h) task.k()).a());
        // The uid is echoed back so the observer can match this answer to its request.
        existence.setUid(uid);
        observer.h(existence);
    }

}
