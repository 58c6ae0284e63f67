/*
 * Shows messages in a RecyclerView inside a bottom-sheet layout, backed by NotificationsViewModel.
 * onCreate checks that the bottom sheet sits in a CoordinatorLayout with a BottomSheetBehavior and
 * builds the adapter with an empty list. It then runs RefreshRecadosTask, observes
 * viewModel.notifications through RecadosObserver and sets RecadosCallback as the adapter's
 * listener. Each helper receives this activity, so it can reach the public layout, adapter and
 * view-model fields. onResume reloads the notifications every time the screen comes back.
 */
package app.alsanex.settvbox.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alsanex.settvbox.R;
import app.notifications.adapter.NotificationAdapter;
import app.notifications.dialogs.LoadingDialog;
import app.alsanex.settvbox.listeners2.RecadosCallback;
import app.alsanex.settvbox.listeners2.RecadosObserver;
import app.alsanex.settvbox.listeners2.RefreshRecadosTask;
import app.loader.NotificationLoader;
import app.model.NotificationState;
import app.alsanex.settvbox.viewmodels.NotificationsViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class RecadosActivity extends AppCompatActivity {

    public View bottomSheet;

    public NotificationsViewModel viewModel;

    public NotificationAdapter adapter;
    public LinearLayout progressLayout;
    public LinearLayout listLayout;
    public LinearLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate layout
        setContentView(R.layout.activity_recados);

        LoadingDialog loadingDialog = new LoadingDialog(this);

        // Bottom sheet behavior
        bottomSheet = findViewById(R.id.bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        // Both checks throw, so if bottom_sheet is moved out of a CoordinatorLayout or loses its
        // behavior, the screen stops at startup.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }

        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }

        BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) behavior;

        // Recycler view
        this.adapter = new NotificationAdapter( this, new ArrayList<>() );

        // These are public so the helper classes built with this activity can reach them.
        this.progressLayout = findViewById(R.id.lyt_progress);
        this.listLayout = findViewById(R.id.listaLayout);
        this.emptyLayout = findViewById(R.id.vazio);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) );
        recyclerView.setAdapter( adapter );

        // View Model
        this.viewModel = new ViewModelProvider( this ).get( NotificationsViewModel.class );
        // onCreate runs on the UI thread, so runOnUiThread runs the task at once, before the
        // observer is attached.
        runOnUiThread(new RefreshRecadosTask( this ));
        viewModel.notifications.observe(this, new RecadosObserver( this ));

        // The click listener is set after the adapter is already attached to the RecyclerView.
        this.adapter.listener = new RecadosCallback( this );
    }

    /**
     * This form has the View-argument signature of a layout click handler and only performs a back
     * press.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        // If notifications exists, it reloads into that LiveData, which RecadosObserver already
        // watches; otherwise the view model loads. This runs on every resume, including the first
        // one after onCreate.
        if ( viewModel.notifications != null ) { NotificationLoader.loadNotifications( viewModel.notifications, this ); }
        else { viewModel.loadNotifications(this); }

        super.onResume();
    }
}
