/*
 * Has no assertions, so it passes unless a step throws. It goes through the normal setup lifecycle
 * and lists every adapter entry, not only the cards on screen. Then it renders the decor view
 * itself. NATIVE graphics mode is what makes the drawn bitmap hold real pixels.
 */
package com.tortavel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would, prints what the main screen shows and writes
 * a PNG of it. Run it with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println(activity.getTitle());
        GridView grid = activity.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each card is built fresh with no convertView, so every entry is listed even if the
            // grid has not laid it out.
            View card = grid.getAdapter().getView(i, null, grid);
            System.out.println(((TextView) card.findViewById(R.id.poke_dexNoVeiew)).getText() + " "
                    + ((TextView) card.findViewById(R.id.textView1)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout pass that setupActivity runs. A zero width or height
        // would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the project folder.
        // The absolute path is printed so the file is easy to find.
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }
}
