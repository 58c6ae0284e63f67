// Stand-in for Firebase's instance id: absent here (FirebaseMessaging.iid is null).
package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstanceIdInternal {
    /** The token. */
    Task<String> getTokenTask();
}
