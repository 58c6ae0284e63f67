package app.alsanex.settvbox.messaging;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.servicos.MyFireBaseMessagingService;
import app.util.Helpers;

/**
 * When run, passes the message, message type, user id and client name that the service held when
 * the task was made, plus MainActivity.instance and the service itself, to Helpers.showRecado.
 */
public final class NotificationTask implements java.lang.Runnable {
    public final MyFireBaseMessagingService service;
    public final String message, messageType, userId, clientName;

    @Override
    public final void run() {
        Helpers.showRecado(MainActivity.instance, message, messageType, userId, clientName, service);
    }

    public NotificationTask(MyFireBaseMessagingService service) {
        this.service = service;
        this.message = service.message;
        this.messageType = service.messageType;
        this.userId = service.userId;
        this.clientName = service.clientName;
    }
}
