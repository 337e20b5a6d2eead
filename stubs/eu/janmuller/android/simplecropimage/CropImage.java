// Stand-in for simplecropimage's CropImage (not served): centre-crops the image it is handed, no crop UI.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

public class CropImage extends Activity {

    /** Longest side of the written picture when the caller asks for "scale". */
    public static final int MAX_SIDE = 256;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        // The source is read from "image-path1" and the result is written to "image-path". In
        // simplecropimage, the single "image-path" extra names both.
        String source = in.getStringExtra("image-path1");
        String target = in.getStringExtra("image-path");
        int aspectX = in.getIntExtra("aspectX", 0);
        int aspectY = in.getIntExtra("aspectY", 0);
        Bitmap image = source == null ? null : BitmapFactory.decodeFile(source);
        if (image == null || target == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The largest rectangle of the asked aspect, centred on the image.
        int w = image.getWidth();
        int h = image.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
        if (in.getBooleanExtra("scale", false) && Math.max(w, h) > MAX_SIDE) {
            float f = (float) MAX_SIDE / Math.max(w, h);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * f)), Math.max(1, Math.round(h * f)), true);
        }
        try {
            FileOutputStream out = new FileOutputStream(target);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("image-path", target));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
