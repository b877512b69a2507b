// Stand-in for the Baidu OCR UI's ID-card CameraActivity (SDK not served here; the camera is not
// rebuilt). Rule: it takes no picture; it writes a placeholder card image (a plain grey card with a
// darker block) as a JPEG to the "outputFilePath" extra and finishes with RESULT_OK, echoing the
// "contentType" extra ("IDCardFront" / "IDCardBack") in the result.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        try {
            writePlaceholder(new File(outputPath));
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, contentType);
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** An ID-card sized (85.6 x 54 mm) light grey card with a darker block where the photo sits. */
    private static void writePlaceholder(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xE0, 0xE0, 0xE0));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(0x90, 0x90, 0x90));
        canvas.drawRect(600, 100, 800, 360, paint);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bitmap.recycle();
    }
}
