/*
 * Buttons are clicked in the order of instgram.SECTIONS; NATIVE graphics mode makes the window
 * draw real pixels, and the qualifiers fix the screen size.
 */
package galrotor.elnoor.com.galrotor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: Robolectric launches instgram against the stand-in (started here
 * unless one runs already), opens each section through its button and writes a picture of each
 * screen to target/NN-section.png. Run: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends App {

    @Test
    public void sections() throws Exception {
        int[] buttons = instgram.SECTIONS;
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            // The wait lets work begun by the click finish before idle() and the draw.
            Thread.sleep(1000);
            idle();
            View screen = activity.getWindow().getDecorView();
            // At w360dp-h640dp-xhdpi, with two pixels per dp, a full-screen decor view gives up to
            // 720 by 1280 pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            String name = activity.getResources().getResourceEntryName(buttons[i]);
            // The file takes the button's resource entry name, so renaming an id renames its
            // picture.
            try (FileOutputStream out = new FileOutputStream("target/" + i + "-" + name + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
