/*
 * Exposes a BannerState LiveData field that nothing here assigns.
 */
package app.alsanex.settvbox.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.BannerState;

public class ItemsViewModel extends ViewModel {
    public MutableLiveData<BannerState> items;
}
