package app.alsanex.settvbox.viewmodels;

import a.n.t;

/**
 * Adds no fields or methods to t.
 */
public class BaseViewModel extends t {
}
