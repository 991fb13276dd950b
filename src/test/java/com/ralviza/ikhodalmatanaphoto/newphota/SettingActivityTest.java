/*
 * Checks that picking a colour in SettingActivity sets Constant.theme and relaunches MainActivity
 * with it. It also checks that Method().setColorTheme() maps every offered colour to a style whose
 * colorPrimary is that colour. Constant is static, so each test's changes are undone afterwards.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * JUnit creates a new instance for each test, so this captures the colour before that test
     * changes it.
     */
    private final int startingColor = Constant.color;

    @After
    public void restoreTheme() {
        // Without this reset, the static theme chosen in one test would carry into the next and
        // into other test classes.
        Constant.color = startingColor;
        new Method().setColorTheme();
    }

    private static int primaryColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows resource references, so data holds the final colour int.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void pickingRedThemesTheNewMainActivity() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ListView colors = settings.findViewById(R.id.colors);
        assertEquals(20, colors.getCount());
        // The Red index is found by name, which assumes color_names lines up with color_values and
        // the list.
        int red = Arrays.asList(settings.getResources().getStringArray(R.array.color_names)).indexOf("Red");
        // A null view is accepted, and the position doubles as the id.
        colors.performItemClick(null, red, red);

        assertEquals(R.style.AppTheme_red, Constant.theme);
        assertTrue(settings.isFinishing());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The new MainActivity is built from the returned intent itself, and its theme's primary
        // colour must match the expected value.
        assertEquals(0xFFF44336, primaryColor(Robolectric.buildActivity(MainActivity.class, main).setup().get()));
    }

    @Test
    public void eachOfferedColourGivesItsStyleAndAnyOtherGivesAppTheme() {
        Context app = RuntimeEnvironment.getApplication();
        for (int color : app.getResources().getIntArray(R.array.color_values)) {
            Constant.color = color;
            new Method().setColorTheme();
            // Each colour from color_values must resolve to a style whose colorPrimary is that
            // same colour.
            assertEquals(color, primaryColor(new ContextThemeWrapper(app, Constant.theme)));
        }
        Constant.color = startingColor;
        new Method().setColorTheme();
        // The colour held before the test must map back to the base AppTheme.
        assertEquals(R.style.AppTheme, Constant.theme);
    }
}
