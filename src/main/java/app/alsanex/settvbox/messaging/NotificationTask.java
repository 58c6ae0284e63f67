package app.alsanex.settvbox.messaging;

import a.r.f_2;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.servicos.MyFireBaseMessagingService;

/**
 * When run, passes the service's message, message type, user id and client name, plus
 * MainActivity.instance and the service itself, to f_2.V.
 */
public final class NotificationTask implements java.lang.Runnable {
    public final MyFireBaseMessagingService service;

    @Override
    public final void run() {
        MyFireBaseMessagingService service = this.service;
        f_2.V(MainActivity.instance, service.message, service.messageType, service.userId, service.clientName, service);
    }

    public NotificationTask(MyFireBaseMessagingService service) {
        this.service = service;
    }
}
