/*
 * Screen for a device whose account is not registered, wired like the locked screen. Client status
 * and online state load through two view models and are observed by DeviceStatusCallback and
 * DeviceBooleanCallback, with this activity as lifecycle owner. onVerificar triggers a fresh
 * client load into the observed LiveData, and back shows a toast instead of leaving.
 */
package app.alsanex.settvbox.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.DeviceBooleanCallback;
import app.alsanex.settvbox.listeners2.DeviceStatusCallback;
import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.viewmodels.ClientStatusViewModel;
import app.alsanex.settvbox.viewmodels.OnlineViewModel;

public class DeviceNotActivity extends AppCompatActivity {

    public ClientStatusViewModel viewModel;
    public boolean verifying = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_not);

        //verificar cliente
        viewModel = new ViewModelProvider(this).get(ClientStatusViewModel.class);
        viewModel.loadRecados(this);
        // Observing after loadRecados still delivers the result, since LiveData sends its latest
        // value to a newly active observer.
        viewModel.recados.observe(this, new DeviceStatusCallback(this));

        //verificar online
        OnlineViewModel viewModelOnline = new ViewModelProvider(this).get(OnlineViewModel.class);
        viewModelOnline.loadOnline(this);
        viewModelOnline.online.observe(this, new DeviceBooleanCallback(this));

    }

    public void onVerificar(View view) {
        MutableLiveData<ClientState> recados = viewModel.recados;
        if (recados != null) {
            //atualizar o mensagem
            ClientLoader.loadClient(recados, this); //carregando os recados
        }
        // Shown whether or not a reload was started.
        Toast.makeText(this, "Verificando...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen.
        Toast.makeText(this, "Conta não cadastrada", Toast.LENGTH_SHORT).show();

    }
}
