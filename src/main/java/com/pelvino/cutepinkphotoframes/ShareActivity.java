/*
 * Reads the bitmap and path that ImageEditingActivity keeps in its static lastBitmap and
 * savedImagePath, so the editor's save must set both before this screen starts. The image view
 * shows that bitmap, and the button sends a file uri of the saved path as an image/jpeg
 * ACTION_SEND through a chooser.
 */
package com.pelvino.cutepinkphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/** Shows the picture just saved and shares its file. */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.ivSaved)).setImageBitmap(ImageEditingActivity.lastBitmap);
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity.savedImagePath)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
