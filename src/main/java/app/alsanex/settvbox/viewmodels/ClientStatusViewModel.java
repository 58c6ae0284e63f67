/*
 * Writes the client's online flag and shares the client state LiveData. updateOnlineStatus
 * assembles a Firestore patch step by step with Firestore's internal classes, setting only the
 * "online" field of "Clientes/<login>" and requiring that document to exist, then mirrors the
 * value under "Online/<login>" in the Realtime Database. loadRecados binds recados to one LiveData
 * that ClientLoader shares across the process.
 */
package app.alsanex.settvbox.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.loader.ClientLoader;
import app.model.ClientState;
import app.util.PrefUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.ParseAccumulator;
import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.core.QueuedWrite;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.QueuedRunnable;
import com.google.firebase.firestore.util.Util;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ClientStatusViewModel extends ViewModel {
    /**
     * Null until loadRecados binds it to the LiveData shared through ClientLoader.clientObserver.
     */
    public MutableLiveData<ClientState> recados;

    public static void updateOnlineStatus(boolean online, Context context) {
            // "..." is the fallback for a missing login, and in that case nothing is written to
            // either database.
            String login = context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE).getString("login", "...");
            if (!login.equals("...")) {
                // sets the "online" field of the client's document in "Clientes"
                DocumentReference clientDocument = FirebaseFirestore.getInstance().collection("Clientes").document(login);
                // There are no extra pairs, so the list holds exactly "online" and the boolean and
                // each loop below deals with one pair.
                Object[] moreFieldsAndValues = new Object[0];
                UserDataReader dataReader = clientDocument.firestore.userDataReader;
                ArrayList fieldsAndValues = new ArrayList<>();
                fieldsAndValues.add("online");
                fieldsAndValues.add(online);
                Collections.addAll(fieldsAndValues, moreFieldsAndValues);
                // Even indices must hold field names; the message reports index + 2 as the
                // position, so index 0 is reported as position 2.
                for (int index = 0; index < fieldsAndValues.size(); index += 2) {
                    Object fieldName = fieldsAndValues.get(index);
                    if (!(fieldName instanceof String) && !(fieldName instanceof FieldPath)) {
                        throw new IllegalArgumentException(PrefUtils.newBuilder("Excepted field name at argument position ")
                                .append(index + 1 + 1).append(" but got ").append(fieldName)
                                .append(" in call to update.  The arguments to update should alternate between field names and values")
                                .toString());
                    }
                }
                // The loop below takes items two at a time, so the list must have an even length.
                Assert.hardAssert(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                ParseAccumulator accumulator = new ParseAccumulator(3);
                // The accumulator gathers the field mask and transforms for the patch, and
                // rootContext is its top-level parse context.
                ParseContext rootContext = accumulator.rootContext();
                ObjectValue updateData = new ObjectValue();
                Iterator iterator = fieldsAndValues.iterator();
                while (iterator.hasNext()) {
                    Object fieldName = iterator.next();
                    // Each step consumes a name and then its value, keeping the pairs aligned.
                    Object fieldValue = iterator.next();
                    boolean isString = fieldName instanceof String;
                    Assert.hardAssert(isString || fieldName instanceof FieldPath, "Expected argument to be String or FieldPath.");
                    FieldPath fieldPath;
                    if (isString) {
                        String path = (String) fieldName;
                        Preconditions.checkNotNull(path, "Provided field path must not be null.");
                        Preconditions.checkArgument(!FieldPath.RESERVED.matcher(path).find(), "Use FieldPath.of() for field names containing '~*/[]'.");
                        try {
                            // Splitting with limit -1 keeps empty segments, so paths such as
                            // "a..b" or ".a" yield an empty segment that FieldPath.of rejects; the
                            // error is rethrown with the path in its message, while "online"
                            // becomes a single segment.
                            fieldPath = FieldPath.of(path.split("\\.", -1));
                        } catch (IllegalArgumentException e) {
                            throw new IllegalArgumentException(PrefUtils.concat("Invalid field path (", path,
                                    "). Paths must not be empty, begin with '.', end with '.', or contain '..'"));
                        }
                    } else {
                        fieldPath = (FieldPath) fieldName;
                    }
                    com.google.firebase.firestore.model.FieldPath path = fieldPath.internalPath;
                    // A delete sentinel goes only into the mask, with no value in updateData, so
                    // the patch removes that field.
                    if (fieldValue instanceof FieldValue.DeleteFieldValue) {
                        rootContext.addToFieldMask(path);
                        continue;
                    }
                    BasePath parentPath = rootContext.path;
                    com.google.firebase.firestore.model.FieldPath childPath;
                    // With no parent path the child context has no path, and segment validation is
                    // skipped.
                    if (parentPath == null) {
                        childPath = null;
                    } else {
                        childPath = (com.google.firebase.firestore.model.FieldPath) parentPath.append(path);
                    }
                    // The child context starts from rootContext's accumulator and the joined path.
                    // When a parent path exists, each of its segments is passed to
                    // validatePathSegment().
                    ParseContext childContext = new ParseContext(rootContext.accumulator, childPath, false);
                    if (childPath != null) {
                        for (int index = 0; index < childContext.path.length(); index++) {
                            childContext.validatePathSegment(childContext.path.getSegment(index));
                        }
                    }
                    // parseData turns the Java value into a Firestore Value, a Boolean into a
                    // boolean value; only a non-null result is added, and it is added to both the
                    // mask and updateData so the two stay in step.
                    Value parsedValue = dataReader.parseData(fieldValue, childContext);
                    if (parsedValue != null) {
                        rootContext.addToFieldMask(path);
                        updateData.set(path, parsedValue);
                    }
                }
                Set<com.google.firebase.firestore.model.FieldPath> maskPaths = accumulator.fieldMask;
                // The mask limits the patch to the listed paths, so the document's other fields
                // are kept.
                FieldMask fieldMask = new FieldMask(maskPaths);
                List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                FirestoreClient client = clientDocument.firestore.client;
                DocumentKey documentKey = clientDocument.key;
                // This precondition makes the write fail when the document does not exist instead
                // of creating it.
                Precondition precondition = Precondition.exists(true);
                List mutations = Collections.singletonList(new PatchMutation(documentKey, updateData, fieldMask, precondition, transforms));
                // This throws if the Firestore client has been terminated, before anything is
                // queued.
                client.verifyNotTerminated();
                TaskCompletionSource completionSource = new TaskCompletionSource<>();
                AsyncQueue queue = client.asyncQueue;
                QueuedWrite writeTask = new QueuedWrite(client, mutations, completionSource);
                // The write runs on Firestore's async queue; enqueueAndForget does not wait, so
                // this method returns before the write completes.
                queue.enqueueAndForget(new QueuedRunnable(writeTask));
                // continueWith turns the write's result into a void task on the direct executor,
                // and the returned task is not kept.
                completionSource.task.continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER);
                // The same flag is written to the Realtime Database, no matter how the Firestore
                // write turns out.
                FirebaseDatabase.getInstance().getReference().child("Online").child(login).setValue(online);

            }

    }



    public void loadRecados(Context context) {

        // Returns at once when already bound, so repeated calls keep the first LiveData.
        if (recados != null) return;


        // Only when no shared LiveData exists yet is one created and loadClient started; later
        // view models reuse that instance.
        if (ClientLoader.clientObserver == null) {
            MutableLiveData<ClientState> observer;
            synchronized (ClientLoader.class) {
                // obtain value within lock
                observer = new MutableLiveData<>();
                ClientLoader.loadClient(observer, context);
                // end lock
            }
            // The shared field is set only after loadClient returns, outside the synchronized
            // block.
            ClientLoader.clientObserver = observer;
        }


        recados = ClientLoader.clientObserver;
    }
}
