/*
 * Shows the locked screen and watches the boolean stored at App/livre in the Firebase Realtime
 * Database. When that value reads false, it opens MainActivity and closes itself. When the node is
 * absent or true, it stays put. The back button only shows a toast, so the screen cannot be left
 * by going back.
 */
package app.alsanex.settvbox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class BlockActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back never finishes this activity.
        Toast.makeText(BlockActivity.this, "App bloqueado", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);

        //verificar freemium
        FirebaseDatabase.getInstance().getReference().child("App").child("livre").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if(snapshot.exists()) {
                    if(!CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Boolean.class)) { //se o app não estiver livre
                        Intent intent = new Intent(BlockActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen so going back from MainActivity does not
                        // return here.
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }


        });
    }
}
