/*
 * Starts MainActivity with a home intent, follows the first activity it starts, and draws that
 * screen at 960x540 into target/start.png before asserting that it is LoginActivity. The qualifier
 * fixes a landscape 960dp by 540dp configuration, and NATIVE graphics mode gives real pixels to
 * draw into the bitmap.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher host does: Robolectric creates the Application, MainActivity
 * starts, and the screen it leads to is printed and drawn into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartApp {

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // If MainActivity started nothing this is null, and the next line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The class is loaded by the name in the intent's component, so whichever screen
        // MainActivity chose is built with its own intent.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen showing: " + screen.getClass().getSimpleName());

        View root = screen.getWindow().getDecorView();
        // Exact measure specs and a layout call give the decor view its full size before drawing;
        // FileOutputStream throws if the target directory does not exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
        Bitmap picture = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture written to target/start.png");
        assertEquals("LoginActivity", screen.getClass().getSimpleName());
    }
}
