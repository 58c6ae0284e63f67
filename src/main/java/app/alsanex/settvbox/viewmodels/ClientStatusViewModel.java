package app.alsanex.settvbox.viewmodels;

import a.n.n;
import a.n.t;

import android.content.Context;

import app.loader.ClientLoader;
import app.model.ClientState;
import app.util.PrefUtils;

import c.c.a.b.j.i;
import c.c.c.u.a0.n0;
import c.c.c.u.a0.o0;
import c.c.c.u.c0.h;
import c.c.c.u.c0.j;
import c.c.c.u.c0.l;
import c.c.c.u.f0.p;
import c.c.c.u.f0.u;
import c.c.c.u.g;
import c.c.c.u.k;
import c.c.c.u.x;
import c.c.d.a.s;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ClientStatusViewModel extends t {
    public n<ClientState> recados;

    /**
     * Writes the online flag for the saved login to its document in "Clientes", and then also
     * under "Online".
     */
    public static void updateOnlineStatus(boolean online, Context context) {
            String login = context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE).getString("login", "...");
            // "..." is the default when no login is saved; then nothing is written anywhere.
            if (!login.equals("...")) {
                // sets the "online" field of the client's document in "Clientes"
                g clientDocument = FirebaseFirestore.b().a("Clientes").a(login);
                Boolean onlineValue = online;
                // No extra pairs are passed, so the list always holds exactly one name and one
                // value.
                Object[] moreFieldsAndValues = new Object[0];
                x dataReader = clientDocument.b.f;
                Comparator comparator = u.a;
                ArrayList fieldsAndValues = new ArrayList<>();
                fieldsAndValues.add("online");
                fieldsAndValues.add(onlineValue);
                Collections.addAll(fieldsAndValues, moreFieldsAndValues);
                // Names sit at even indexes. The reported argument position is index + 2, so index
                // 0 is reported as position 2.
                for (int index = 0; index < fieldsAndValues.size(); index += 2) {
                    Object fieldName = fieldsAndValues.get(index);
                    if (!(fieldName instanceof String) && !(fieldName instanceof k)) {
                        throw new IllegalArgumentException(PrefUtils.newBuilder("Excepted field name at argument position ")
                                .append(index + 1 + 1).append(" but got ").append(fieldName)
                                .append(" in call to update.  The arguments to update should alternate between field names and values")
                                .toString());
                    }
                }
                // An odd count would make the pairwise loop below call next() past the end, so it
                // is rejected first.
                c.c.c.u.f0.k.c(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                n0 accumulator = new n0(3);
                o0 rootContext = accumulator.a();
                l updateData = new l();
                Iterator iterator = fieldsAndValues.iterator();
                while (iterator.hasNext()) {
                    Object fieldName = iterator.next();
                    Object fieldValue = iterator.next();
                    boolean isString = fieldName instanceof String;
                    c.c.c.u.f0.k.c(isString || fieldName instanceof k, "Expected argument to be String or FieldPath.");
                    k fieldPath;
                    if (isString) {
                        String path = (String) fieldName;
                        Pattern reservedPattern = k.a;
                        c.c.a.c.a_2.u(path, "Provided field path must not be null.");
                        c.c.a.c.a_2.p(!k.a.matcher(path).find(), "Use FieldPath.of() for field names containing '~*/[]'.");
                        try {
                            fieldPath = k.a(path.split("\\.", -1));
                        } catch (IllegalArgumentException e) {
                            // Rewraps the failure with the offending path so the message names it.
                            throw new IllegalArgumentException(PrefUtils.concat("Invalid field path (", path,
                                    "). Paths must not be empty, begin with '.', end with '.', or contain '..'"));
                        }
                    } else {
                        fieldPath = (k) fieldName;
                    }
                    j path = fieldPath.b;
                    // A value of this type records its path on rootContext and continues; it puts
                    // nothing into updateData.
                    if (fieldValue instanceof c.c.c.u.l.c_2) {
                        rootContext.a(path);
                        continue;
                    }
                    c.c.c.u.c0.d_2 parentPath = rootContext.b;
                    j childPath;
                    if (parentPath == null) {
                        childPath = null;
                    } else {
                        childPath = (j) parentPath.e(path);
                    }
                    // The child context starts from rootContext's a_5 and the joined path. When a
                    // parent path exists, each of its segments is passed to e().
                    o0 childContext = new o0(rootContext.a_5, childPath, false);
                    if (childPath != null) {
                        for (int index = 0; index < childContext.b.r(); index++) {
                            childContext.e(childContext.b.p(index));
                        }
                    }
                    s parsedValue = dataReader.a(fieldValue, childContext);
                    // A null parse leaves the path out of both the recorded paths and updateData.
                    if (parsedValue != null) {
                        rootContext.a(path);
                        updateData.h(path, parsedValue);
                    }
                }
                Set<j> maskPaths = accumulator.b;
                // Built from the paths collected in accumulator.b during the loop above.
                c.c.c.u.c0.p.c_2 fieldMask = new c.c.c.u.c0.p.c_2(maskPaths);
                List transforms = Collections.unmodifiableList(accumulator.c_4);
                c.c.c.u.a0.t client = clientDocument.b.h_2;
                h documentKey = clientDocument.a;
                c.c.c.u.c0.p.k precondition = c.c.c.u.c0.p.k.a(true);
                // One mutation carries the document key, the data, the mask, the precondition and
                // the transforms together.
                List mutations = Collections.singletonList(new c.c.c.u.c0.p.j(documentKey, updateData, fieldMask, precondition, transforms));
                client.b();
                i completionSource = new i<>();
                c.c.c.u.f0.l queue = client.c_4;
                c.c.c.u.a0.g writeTask = new c.c.c.u.a0.g(client, mutations, completionSource);
                // The write is queued, not run inline; this method does not wait for it.
                queue.a(new c.c.c.u.f0.d_2(writeTask));
                completionSource.a_5.h(p.a, u.b);
                // Issued right after queueing, whatever the outcome of the document update,
                // because nothing waits on completionSource.
                c.c.c.p.h.a().b().b("Online").b(login).d(online);

            }

    }



    /**
     * Binds recados to the holder shared through ClientLoader, so all instances see the same
     * client state.
     */
    public void loadRecados(Context context) {

        // Only the first call binds; later calls keep the existing holder.
        if (recados != null) return;


        if (ClientLoader.clientObserver == null) {
            n<ClientState> observer;
            synchronized (ClientLoader.class) {
                // obtain value within lock
                observer = new n<>();
                ClientLoader.loadClient(observer, context);
                // end lock
            }
            // Published only after loadClient has been handed the holder.
            ClientLoader.clientObserver = observer;
        }


        recados = ClientLoader.clientObserver;
    }
}
