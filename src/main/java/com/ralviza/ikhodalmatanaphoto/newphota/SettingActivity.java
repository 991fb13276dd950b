/*
 * Turns a tap in the colour list into a theme change. The tapped position indexes
 * R.array.color_values, and that colour goes into Constant.color. Method().setColorTheme() then
 * derives Constant.theme from it, and MainActivity is started with CLEAR_TOP before this screen
 * finishes.
 */
package com.ralviza.ikhodalmatanaphoto.newphota;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the theme colours; a pick sets Constant.color and Constant.theme and returns to a
 * MainActivity created anew, so that it shows the new theme.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate and setContentView so that the inflated views use
        // the currently chosen theme.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setSupportActionBar(findViewById(R.id.toolbars));

        // List positions are used directly as indexes here, so the list's entries must be in the
        // same order and count as this array.
        final int[] colors = getResources().getIntArray(R.array.color_values);
        ListView listView = findViewById(R.id.colors);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Constant.color = colors[position];
                // This must follow the assignment above, because the theme is worked out from
                // Constant.color.
                new Method().setColorTheme();
                // Without FLAG_ACTIVITY_SINGLE_TOP, CLEAR_TOP finishes an existing MainActivity in
                // the task and creates a new one, so the new instance inflates with the new theme.
                startActivity(new Intent(SettingActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }
}
