package app.alsanex.settvbox.servicos;

import android.app.Activity;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.messaging.NotificationTask;
import app.util.Helpers;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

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
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //obtendo a mensagem recebida
        message = (String) remoteMessage.getData().get("recado");
        messageType = (String) remoteMessage.getData().get("tipo_recado");
        userId = (String) remoteMessage.getData().get("uid");
        clientName = (String) remoteMessage.getData().get("cliente");

//         Exibindo a notificação;
        Activity activity = MainActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new NotificationTask(this)); //colocando no UI thread
        }
        else {
            // With no MainActivity instance, the values are passed straight to Helpers.showRecado,
            // with null as the first argument.
            Helpers.showRecado(null, message, messageType, userId, this.clientName, this);
        }
    }


}
