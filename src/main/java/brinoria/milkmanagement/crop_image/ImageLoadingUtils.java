package brinoria.milkmanagement.crop_image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;

/** Helpers for loading picked images at a reduced size, and the click sound of a check box. */
public class ImageLoadingUtils {

    private final Context context;

    public ImageLoadingUtils(Context context) {
        this.context = context;
    }

    /**
     * The largest power of two by which the image in options (read with inJustDecodeBounds) can be
     * subsampled so that it still covers reqWidth x reqHeight.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        // Not past the pixel count twice the requested size would need.
        float totalPixels = (float) width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2f;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    public void playOnClick() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
