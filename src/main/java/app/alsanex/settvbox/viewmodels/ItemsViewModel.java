package app.alsanex.settvbox.viewmodels;

import a.n.n;
import a.n.t;

import app.model.BannerState;

/**
 * Exposes a BannerState holder; nothing here creates or fills it.
 */
public class ItemsViewModel extends t {
    public n<BannerState> items;
}
