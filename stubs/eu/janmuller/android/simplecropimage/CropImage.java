// Stand-in for the crop library's activity, which is not served: shows the largest centred crop
// of the asked aspect, turns it by 90 degrees, and saves it back as JPEG to "image-path".
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity implements View.OnClickListener {

    private String imagePath;
    private Bitmap source;
    private Bitmap cropped;
    private int aspectX, aspectY, rotation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cropimage);
        imagePath = getIntent().getStringExtra("image-path");
        aspectX = getIntent().getIntExtra("aspectX", 1);
        aspectY = getIntent().getIntExtra("aspectY", 1);
        source = BitmapFactory.decodeFile(imagePath);
        for (int id : new int[]{ViewIds.discard, ViewIds.rotateLeft, ViewIds.rotateRight, ViewIds.save}) {
            findViewById(id).setOnClickListener(this);
        }
        showCrop();
    }

    private void showCrop() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int width = turned.getWidth();
        int height = turned.getHeight();
        // Unlike the library's activity, where the user drags and resizes a highlight box, this
        // crop is fixed. For example, 1000×600 at 4:5 gives 480×600, offset (1000-480)/2 = 260
        // from the left.
        if (width * aspectY > height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        cropped = Bitmap.createBitmap(turned, (turned.getWidth() - width) / 2, (turned.getHeight() - height) / 2, width, height);
        ((ImageView) findViewById(ViewIds.image)).setImageBitmap(cropped);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.rotateLeft || id == ViewIds.rotateRight) {
            rotation += id == ViewIds.rotateLeft ? -90 : 90;
            showCrop();
            return;
        }
        if (id == ViewIds.save) {
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("image-path", imagePath));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
