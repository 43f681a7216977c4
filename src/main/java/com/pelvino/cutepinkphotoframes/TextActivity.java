/*
 * Lets the user type a text, tap one of six colour swatches built in code, and pick a font from a
 * spinner. Done refuses a blank text with a toast; otherwise it returns RESULT_OK with the colour
 * as an int and the spinner position as the font, then finishes.
 */
package com.pelvino.cutepinkphotoframes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvino.cutepinkphotoframes.Text.FontAdapter;

/** Asks for a text, its colour and its font, and answers them as extras text, textColor and textTypeface. */
public class TextActivity extends AppCompatActivity {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, 0xFFE91E63, Color.RED, Color.BLUE, 0xFF43A047};
    /**
     * Stays black until a swatch is tapped, so Done without a choice sends COLORS[0].
     */
    private int textColor = COLORS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final EditText etText = (EditText) findViewById(R.id.etText);
        final Spinner spFont = (Spinner) findViewById(R.id.spFont);
        spFont.setAdapter(new FontAdapter(this));

        LinearLayout llColors = (LinearLayout) findViewById(R.id.llColors);
        for (final int color : COLORS) {
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Kept in the field for Done and shown at once in the edit text.
                    textColor = color;
                    etText.setTextColor(color);
                }
            });
            // Zero width with weight 1 splits the row equally among the swatches; the margins of 4
            // are pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(4, 4, 4, 4);
            llColors.addView(swatch, params);
        }

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etText.getText().toString();
                // The trim is only for the check: spaces alone are refused, but the text is sent
                // untrimmed.
                if (text.trim().isEmpty()) {
                    Toast.makeText(TextActivity.this, "Please enter a text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("text", text);
                data.putExtra("textColor", textColor);
                // Sends the position and not a Typeface, so the receiver must use FontAdapter's
                // order to find the font.
                data.putExtra("textTypeface", spFont.getSelectedItemPosition());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
