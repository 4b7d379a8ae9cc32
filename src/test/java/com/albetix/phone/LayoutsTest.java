/*
 * Reads each file name in the layout source folder, maps it to its R.layout field, inflates it
 * into a throwaway FrameLayout, then measures and lays it out. Each failure is reduced to its
 * innermost cause and collected, so one run reports every broken layout at once.
 */
package com.albetix.phone;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Every layout of the app inflates with the app theme, and measures and lays out on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // Built but not created; setTheme alone gives the inflater the app theme's attributes.
        Activity ctx = Robolectric.buildActivity(AppCompatActivity.class).get();
        ctx.setTheme(R.style.AppTheme);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : new File("src/main/res/layout").list()) {
            // Outside the try, so a file with no matching R.layout field fails the test at once
            // instead of being collected.
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            count++;
            try {
                // A merge root inflates only when attached; inflate then returns the FrameLayout
                // parent, which is what gets measured.
                boolean merge = new String(java.nio.file.Files.readAllBytes(new File("src/main/res/layout", file).toPath()))
                        .contains("<merge");
                View v = LayoutInflater.from(ctx).inflate(f.getInt(null), new FrameLayout(ctx), merge);
                // 720 by 1280 px is 360 by 640 dp at xhdpi's factor of 2, matching the qualifiers.
                v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, 720, v.getMeasuredHeight());
            } catch (Throwable e) {
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                failures.add(f.getName() + ": " + root);
            }
        }
        // Keeps the test from passing when the folder yields few files.
        assertTrue(count > 380);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
