package app.alsanex.settvbox.views;

import a.b.c.j;
import a.n.n;
import a.n.u;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.BlockedBooleanCallback;
import app.alsanex.settvbox.listeners2.BlockedStatusCallback;
import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.viewmodels.ClientStatusViewModel;
import app.alsanex.settvbox.viewmodels.OnlineViewModel;

public class BloqueadoActivity extends j {
    public ClientStatusViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloqueado);

        //verificar cliente
        viewModel =  new u(this).a(ClientStatusViewModel.class);
        // Two checks run independently, client state and online state, and each reports to its own
        // callback owned by this activity.
        viewModel.loadRecados(this);
        viewModel.recados.d(this, new BlockedStatusCallback(this));

        //verificar online
        OnlineViewModel viewModelOnline = new u(this).a(OnlineViewModel.class);
        viewModelOnline.loadOnline(this);
        viewModelOnline.online.d(this, new BlockedBooleanCallback(this));

        }

    public void onVerificar(View view) {
        n<ClientState> recados = viewModel.recados;
        // Reloads only when the holder exists. The toast is shown either way.
        if (recados != null) {
            //atualizar o mensagem
            ClientLoader.loadClient(recados, this); //carregando os recados
        }

        Toast.makeText(this, "Verificando...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back is swallowed so the user cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Conta bloqueada", Toast.LENGTH_SHORT).show();

    }
}
