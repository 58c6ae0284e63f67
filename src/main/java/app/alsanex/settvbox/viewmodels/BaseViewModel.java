/*
 * A ViewModel subclass that declares no members, so it adds nothing to ViewModel.
 */
package app.alsanex.settvbox.viewmodels;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
