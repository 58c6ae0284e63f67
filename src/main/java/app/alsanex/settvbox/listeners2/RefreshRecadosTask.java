package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.views.RecadosActivity;

public final class RefreshRecadosTask implements java.lang.Runnable {
    public final RecadosActivity activity;

    @Override
    public final void run() {
        // loadNotifications returns early once bound, so repeated runs do not reload.
        activity.viewModel.loadNotifications(activity);
    }

    public RefreshRecadosTask(RecadosActivity activity) {
        this.activity = activity;
    }
}
