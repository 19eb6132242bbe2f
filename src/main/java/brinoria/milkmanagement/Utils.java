package brinoria.milkmanagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import brinoria.milkmanagement.crop_image.ImageLoadingUtils;

/** The module's helpers: the app's Utils, written once in Other_classes, and the image shrinking of the milk screens. */
public class Utils extends brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;

    /** The image at path, subsampled to about 612 x 816 for storing in the database; null if unreadable. */
    public static Bitmap compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = new ImageLoadingUtils(context).calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
