/*
 * Locked-account screen. ClientStatusViewModel and OnlineViewModel each load data for this
 * activity. BlockedStatusCallback and BlockedBooleanCallback observe their LiveData with this
 * activity as lifecycle owner, so delivery stops once it is destroyed. onVerificar reloads the
 * client state into the same LiveData on demand, and back only shows a toast.
 */
package app.alsanex.settvbox.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.BlockedBooleanCallback;
import app.alsanex.settvbox.listeners2.BlockedStatusCallback;
import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.viewmodels.ClientStatusViewModel;
import app.alsanex.settvbox.viewmodels.OnlineViewModel;

public class BloqueadoActivity extends AppCompatActivity {
    public ClientStatusViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloqueado);

        //verificar cliente
        viewModel =  new ViewModelProvider(this).get(ClientStatusViewModel.class);
        viewModel.loadRecados(this);
        viewModel.recados.observe(this, new BlockedStatusCallback(this));

        //verificar online
        OnlineViewModel viewModelOnline = new ViewModelProvider(this).get(OnlineViewModel.class);
        viewModelOnline.loadOnline(this);
        viewModelOnline.online.observe(this, new BlockedBooleanCallback(this));

        }

    public void onVerificar(View view) {
        MutableLiveData<ClientState> recados = viewModel.recados;
        if (recados != null) {
            //atualizar o mensagem
            ClientLoader.loadClient(recados, this); //carregando os recados
        }

        // The toast appears even when recados is null and no reload starts.
        Toast.makeText(this, "Verificando...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen.
        Toast.makeText(this, "Conta bloqueada", Toast.LENGTH_SHORT).show();

    }
}
