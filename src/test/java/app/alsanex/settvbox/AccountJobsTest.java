/*
 * Drives the login, device-check, block and presence screens through Robolectric and checks what
 * they start, show and write. Each test seeds state with AppTest helpers such as login, putClient
 * and putLink, starts an activity, and runs idle so posted work and database callbacks finish. It
 * then inspects the next started intent, the latest toast or dialog, the saved login, or values
 * read back from the Realtime Database and Firestore. rtdb and publish turn asynchronous callbacks
 * into plain return values.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import app.alsanex.settvbox.views.BloqueadoActivity;
import app.alsanex.settvbox.views.DeviceNotActivity;
import app.alsanex.settvbox.views.LoginActivity;
import app.loader.ChangeChecker;
import app.loader.ClientLoadListener;
import app.notifications.dialogs.ConfirmDialog;
import app.model.ClientState;
import app.widget.DocumentMaskWatcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends AppTest {
    /**
     * Eleven digits, so the mask formats it in the CPF layout.
     */
    static final String DOC = "12345678909";

    /** The value the Realtime Database holds at a path, read the way the app reads it. */
    static Object rtdb(String first, String second) {
        // AtomicReference lets the anonymous listener store a result that the method can return.
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference().child(first).child(second).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.exists() ? snapshot.node.node.getValue() : null);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Only the value delivered by the time idle returns is read; the listener stays registered
        // afterwards.
        idle();
        // Null means either a missing node or no callback yet.
        return value.get();
    }

    String savedLogin() {
        // "..." is the same fallback Helpers.showRecado uses, so it means no login was saved.
        return context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE).getString("login", "...");
    }

    void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null makes getActiveNetworkInfo return null, which Helpers.isNetworkAvailable reads as
        // offline.
        shadowOf(manager).setActiveNetworkInfo(up ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void loginSavesAKnownDocumentAndOpensTheHome() {
        putClient(DOC, false);
        LoginActivity login = start(LoginActivity.class);
        EditText field = login.documentLayout.getEditText();
        field.setText(DOC);
        // The mask is applied as the text is set, before login is pressed.
        assertEquals("123.456.789-09", field.getText().toString());

        login.onLogin(null);
        // idle lets the database lookup finish before the saved login and the started activity are
        // checked.
        idle();
        assertEquals(DOC, savedLogin());
        assertEquals(".MainActivity", startedClass(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesABlankAndAnUnknownDocument() {
        LoginActivity login = start(LoginActivity.class);
        login.onLogin(null);
        // A blank field is refused before any lookup, so no idle is needed here.
        assertEquals("Entre com seu documento", ShadowToast.getTextOfLatestToast());

        login.documentLayout.getEditText().setText("98765432100");
        login.onLogin(null);
        idle();
        assertEquals("Cadastro não encontrado, tente novamente", ShadowToast.getTextOfLatestToast());
        // A miss leaves everything unchanged: the loading dialog is closed, the screen stays open,
        // nothing is started, and the login is still the fallback.
        assertFalse(login.loadingDialog.isShowing());
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        assertEquals("...", savedLogin());
    }

    @Test
    public void documentMaskFollowsCpfCnpjAndDeletion() {
        EditText field = new EditText(context);
        field.addTextChangedListener(new DocumentMaskWatcher(field));
        field.setText("12345678909");
        assertEquals("123.456.789-09", field.getText().toString());
        // Fourteen digits switch the mask to the CNPJ layout.
        field.setText("11222333000181");
        assertEquals("11.222.333/0001-81", field.getText().toString());
        // Deleting a digit drops the separators instead of keeping dangling ones.
        field.setText("11.222.333/0001-8");
        assertEquals("1122233300018", field.getText().toString());
    }

    @Test
    public void unregisteredDeviceGoesToDeviceNotActivity() {
        // A login without putClient leaves the document unknown, which counts as an unregistered
        // device.
        login(DOC);
        MainActivity main = start(MainActivity.class);
        assertEquals(".views.DeviceNotActivity", startedClass(main));
        // Null from nextStarted after the first intent shows that no second activity was queued.
        assertNull(nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void blockedClientGoesToBloqueadoActivity() {
        login(DOC);
        putClient(DOC, true);
        MainActivity main = start(MainActivity.class);
        assertEquals(".views.BloqueadoActivity", startedClass(main));
        assertNull(nextStarted(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void activeClientStoresTheDeviceTokenAndOpensTheMissingSmartTvLink() {
        login(DOC);
        putClient(DOC, false);
        // The link under the SmartTv key is opened because no app for it is installed in the test.
        putLink("SmartTv", "http://smarttv.example/app.apk");
        MainActivity main = start(MainActivity.class);

        Intent link = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://smarttv.example/app.apk", link.getDataString());
        assertFalse(main.isFinishing());
        // The token the messaging client generated has to be the one stored under Tokens and the
        // document.
        String token = FirebaseMessaging.store.get();
        assertNotNull(token);
        // Map.of requires the node to hold exactly the token field and nothing else.
        assertEquals(Map.of("token", token), rtdb("Tokens", DOC));
    }

    @Test
    public void noNetworkOffersARetryThatChecksAgain() {
        setNetwork(false);
        MainActivity main = startHome();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Não há conexão com a internet.", shadowOf(alert).getMessage().toString());
        // The alert cannot be dismissed with back, and the count of 1 shows that no second offline
        // alert was stacked.
        assertFalse(shadowOf(alert).isCancelable());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count());

        // The network has to be up before the click, because the retry checks it again.
        setNetwork(true);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog && d.isShowing()));
        // deviceChecked shows the retry ran the device check that the offline start skipped.
        assertTrue(main.deviceChecked);
        assertFalse(main.isFinishing());
    }

    @Test
    public void deviceNotActivityChecksAgainAndLetsARegisteredClientIn() {
        login(DOC);
        DeviceNotActivity screen = start(DeviceNotActivity.class);
        // Back is refused with a toast instead of leaving the screen.
        screen.onBackPressed();
        assertEquals("Conta não cadastrada", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        putClient(DOC, false);
        // onVerificar repeats the lookup; now that the client is stored, it opens the home.
        screen.onVerificar(null);
        idle();
        assertEquals(".MainActivity", startedClass(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deviceNotActivityWarnsOnTheFirstMissAndGoesToLoginOnTheSecond() {
        login(DOC);
        DeviceNotActivity screen = start(DeviceNotActivity.class);
        // The check starts on its own when the screen opens, and the first miss only shows a
        // ConfirmDialog.
        assertTrue(screen.verifying);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(screen));

        // A second miss sends the user back to login.
        screen.onVerificar(null);
        idle();
        assertEquals(".views.LoginActivity", startedClass(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bloqueadoActivityLetsAnUnblockedClientIn() {
        login(DOC);
        putClient(DOC, true);
        BloqueadoActivity screen = start(BloqueadoActivity.class);
        screen.onBackPressed();
        assertEquals("Conta bloqueada", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));

        putClient(DOC, false);
        screen.onVerificar(null);
        idle();
        assertEquals(".MainActivity", startedClass(screen));
        assertEquals("Seu aparelho esta livre para o uso", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void remoteBlockSwapsHomeAndBlockScreen() {
        MainActivity main = startHome();
        // Setting App/livre to true blocks the app, and setting it back to false releases it, as
        // the second half shows.
        FirebaseDatabase.getInstance().getReference().child("App").child("livre").setValue(true);
        idle();
        assertEquals(".BlockActivity", startedClass(main));
        assertTrue(main.isFinishing());

        // Started by hand, because Robolectric does not launch the intent that main requested.
        BlockActivity block = start(BlockActivity.class);
        block.onBackPressed();
        assertEquals("App bloqueado", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(block));
        FirebaseDatabase.getInstance().getReference().child("App").child("livre").setValue(false);
        idle();
        assertEquals(".MainActivity", startedClass(block));
        assertTrue(block.isFinishing());
    }

    @Test
    public void homeMarksTheClientOnlineOnResumeAndOfflineOnPause() {
        MainActivity main = startHome();
        idle();
        // Presence is written both to Firestore and to the Realtime Database, so both are checked.
        assertEquals(true, FirebaseFirestore.get("Clientes", DOC).get("online"));
        assertEquals(true, rtdb("Online", DOC));

        // onPause is called directly with no onResume after it, so the client stays offline.
        main.onPause();
        idle();
        assertEquals(false, FirebaseFirestore.get("Clientes", DOC).get("online"));
        assertEquals(false, rtdb("Online", DOC));
    }

    @Test
    public void changedFlagReloadsTheClientAndIsCleared() {
        MainActivity main = startHome();
        List<Object> told = new ArrayList<>();
        // observe delivers the current value at once, which is why the list starts as [false].
        ChangeChecker.changedObserver.observe(main, told::add);
        assertEquals(List.of(false), told);
        putClient(DOC, true);
        // Raising Changed for the document makes the home reload the client, now blocked, and then
        // delete the flag, which the observer sees as false, true, false.
        FirebaseDatabase.getInstance().getReference().child("Changed").child(DOC).setValue(true);
        idle();
        assertEquals(".views.BloqueadoActivity", startedClass(main));
        assertNull(rtdb("Changed", DOC));
        assertEquals(List.of(false, true, false), told);
    }

    @Test
    public void clientLoadListenerTellsTheThreeOutcomesApart() {
        login(DOC);
        putClient(DOC, true);
        // The three tasks give the three outcomes: a failed read, a missing document and an
        // existing one.
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        failed.setException(new Exception("offline"));
        ClientState state = publish(failed.task);
        assertNull(state.getCliente());
        // A failed read is not treated as an unregistered device; it only shows the failure view.
        assertFalse(state.isAparelhoNaoCadastrado());
        assertEquals(View.VISIBLE, state.getFalhaVisibility());

        state = publish(FirebaseFirestore.getInstance().collection("Clientes").document("00000000000").get());
        assertNull(state.getCliente());
        assertTrue(state.isAparelhoNaoCadastrado());
        assertEquals(View.GONE, state.getListaVisibility());

        state = publish(FirebaseFirestore.getInstance().collection("Clientes").document(DOC).get());
        assertTrue(state.getCliente().isBloqueado());
        assertEquals(DOC, state.getCliente().getCpf_cnpj());
        assertFalse(state.isAparelhoNaoCadastrado());
        assertEquals(View.VISIBLE, state.getListaVisibility());
        assertEquals(View.GONE, state.getFalhaVisibility());
    }

    ClientState publish(Task<?> task) {
        // LiveData delivers only while its owner is started, so an activity is started to act as
        // owner.
        DeviceNotActivity owner = start(DeviceNotActivity.class);
        MutableLiveData<ClientState> holder = new MutableLiveData<>();
        AtomicReference<ClientState> published = new AtomicReference<>();
        holder.observe(owner, value -> published.set((ClientState) value));
        // onComplete is called directly, so the task's outcome alone decides the published state;
        // idle lets postValue reach the observer.
        new ClientLoadListener(new ClientState(), holder).onComplete(task);
        idle();
        return published.get();
    }
}
