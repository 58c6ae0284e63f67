package app.alsanex.settvbox.servicos;

import a.r.f_2;

import android.app.Activity;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.messaging.NotificationTask;

import c.c.c.a0.f0;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFireBaseMessagingService extends FirebaseMessagingService {
    public String message;
    public String messageType;
    public String clientName;
    public String userId;


    /**
     * Fields are filled from the payload. A missing key leaves the field null, and a non-String
     * value makes the cast throw.
     */
    @Override
    public void f(f0 remoteMessage) {
        //obtendo a mensagem recebida
        message = (String) remoteMessage.c().get("recado");
        messageType = (String) remoteMessage.c().get("tipo_recado");
        userId = (String) remoteMessage.c().get("uid");
        clientName = (String) remoteMessage.c().get("cliente");

//         Exibindo a notificação;
        Activity activity = MainActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new NotificationTask(this)); //colocando no UI thread
        }
        else {
            // With no MainActivity instance, the values are passed straight to f_2.V, with null as
            // the first argument.
            f_2.V(null, message, messageType, userId, this.clientName, this);
        }
    }


}
