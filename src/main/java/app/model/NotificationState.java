/*
 * Mutable holder for one snapshot of the messages screen. A producer fills it through the setters
 * and hands it on, and the screen reads the message list, the unread count and the layout
 * visibilities back through the getters. Nothing checks or links the values, so each setter has to
 * be called for every field the reader relies on.
 */
package app.model;

import java.util.List;

/**
 * What NotificationLoader publishes: the messages, the unread count and the visibility of each
 * layout of the messages screen.
 */
public class NotificationState {
    /**
     * The list is kept as given, and setNotifications stores the same reference rather than a
     * copy.
     */
    private List<Message> notifications;
    private int numberNaoLida;
    private int layoutVisibility;
    private int layoutProgressVisibility;
    private int layoutVazioVisibility;
    private int layoutConnectionVisibility;
    private int layoutWifiVisibility;

    /**
     * Every field starts at null or 0 until a setter is called.
     */
    public NotificationState() {
    }

    public List<Message> getNotifications() {
        return notifications;
    }

    public int getNumberNaoLida() {
        return numberNaoLida;
    }

    public int getLayoutVisibility() {
        return layoutVisibility;
    }

    public int getLayoutProgressVisibility() {
        return layoutProgressVisibility;
    }

    public int getLayoutVazioVisibility() {
        return layoutVazioVisibility;
    }

    public void setNotifications(List<Message> notifications) {
        this.notifications = notifications;
    }

    public void setNumberNaoLida(int numberNaoLida) {
        this.numberNaoLida = numberNaoLida;
    }

    public void setLayoutVisibility(int layoutVisibility) {
        this.layoutVisibility = layoutVisibility;
    }

    public void setLayoutProgressVisibility(int layoutProgressVisibility) {
        this.layoutProgressVisibility = layoutProgressVisibility;
    }

    public void setLayoutVazioVisibility(int layoutVazioVisibility) {
        this.layoutVazioVisibility = layoutVazioVisibility;
    }

    public void setLayoutConnectionVisibility(int layoutConnectionVisibility) {
        this.layoutConnectionVisibility = layoutConnectionVisibility;
    }

    public void setLayoutWifiVisibility(int layoutWifiVisibility) {
        this.layoutWifiVisibility = layoutWifiVisibility;
    }
}
