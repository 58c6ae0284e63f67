/*
 * Listens to a Firebase Realtime Database value and swaps the launcher for the block screen when
 * that value is set. A cancelled listen is ignored.
 */
package app.alsanex.settvbox.listeners;

import android.content.Intent;

import app.alsanex.settvbox.BlockActivity;
import app.alsanex.settvbox.MainActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class LockStateObserver implements ValueEventListener {

    public final MainActivity activity;

    public LockStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError e) {

    }

    @Override
    public void onDataChange(DataSnapshot e) {
        // Only when e.exists() holds and the stored value reads as true does the block screen
        // replace this activity.
        if(e.exists()){
            // The raw node value is read through the snapshot's node field and converted to a
            // Boolean with the library's CustomClassMapper.
            Boolean isProfessionalLauncher = CustomClassMapper.convertToCustomClass(e.node.node.getValue(), Boolean.class);
            if(!isProfessionalLauncher){
                return;
            }
            Intent i = new Intent(activity, BlockActivity.class);
            activity.startActivity(i);
            // finish follows the start, so this activity leaves the back stack once the block
            // screen has been launched.
            activity.finish();
        }
    }
}
