/*
 * Drives the splash through the language dialog to the main screen, then waits for the first grid
 * image before the last capture. Each step passes a window's root view to show, which prints the
 * visible texts that collect gathers depth first and saves a PNG; start then checks the main
 * screen's texts and item count. The NATIVE graphics mode lets draw produce real pixels for those
 * PNGs.
 */
package com.belbetor.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetor.presets.activities.MainActivity;
import com.belbetor.presets.activities.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the stand-in server and the app in Robolectric, from the splash to
 * the main screen, printing each screen's visible texts and saving a screenshot of each to target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Dialog languages = ShadowDialog.getLatestDialog();
        show("splash", splash.getWindow().getDecorView());
        show("splash-language-dialog", languages.getWindow().getDecorView());

        // The user picks English in the language dialog, as on a first run.
        RecyclerView rows = languages.findViewById(R.id.rv_preset);
        // Row 0 is English; the click closes the dialog and starts loading, and runUntil waits
        // until the logo is shown.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        runUntil(() -> splash.logoImage.isShown());
        show("splash-loading", splash.getWindow().getDecorView());
        MainActivity main = open(MainActivity.class, splashUntilNext(splash));
        // Picasso fetches the cells' images from the stand-in server.
        RecyclerView grid = main.imagesFragment.itemRecycler;
        // Waits until the first cell's cover has a drawable, meaning at least one image arrived.
        runUntil(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.cover)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // Picasso's fade-in
        List<String> texts = show("main", main.getWindow().getDecorView());
        assertTrue(texts.contains("Presets"));
        // The "All (6)" label must agree with the six items in the adapter.
        assertTrue(texts.contains("All (6)"));
        assertEquals(6, main.imagesFragment.itemAdapter.getItemCount());
    }

    static List<String> show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + texts);
        // Only views laid out with a positive size are captured, since Bitmap.createBitmap throws
        // on a zero width or height.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory; mkdirs creates
            // target/screens on first use.
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot " + file);
        }
        return texts;
    }

    static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, and returning before the
        // recursion prunes whole hidden subtrees.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; EditText and Button are TextViews, so their texts count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
