/*
 * Holds state and resources that the app's screens share: static fields that keep values between
 * activities, ten sticker resource arrays, and a lookup from a picked image's uri to a file path.
 */
package com.pelvino.cutepinkphotoframes.Utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvino.cutepinkphotoframes.R;

public class Utils {
    /** Folder under external storage that saved pictures go to. */
    public static final String Edit_Folder_name = "Cute Pink Photo Frames";
    /**
     * Static, so these last as long as the process, and a bitmap stays referenced until it is
     * replaced.
     */
    public static int filterIndex;
    public static Bitmap tempbitmap;
    public static Bitmap rotbitmap;

    /**
     * Declared in the same order as StickerDialog's page titles; the test expects page 1 to hold
     * as many stickers as Love.
     */
    public static int[] Smiley = {R.drawable.smiley1, R.drawable.smiley2, R.drawable.smiley3};
    public static int[] Love = {R.drawable.love1, R.drawable.love2, R.drawable.love3};
    public static int[] Bird = {R.drawable.bird1, R.drawable.bird2, R.drawable.bird3};
    public static int[] Emoji = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3};
    public static int[] NameStick = {R.drawable.name1, R.drawable.name2, R.drawable.name3};
    public static int[] TagSticker = {R.drawable.tag1, R.drawable.tag2, R.drawable.tag3};
    public static int[] LoveSmily = {R.drawable.lovesmily1, R.drawable.lovesmily2, R.drawable.lovesmily3};
    public static int[] Cap = {R.drawable.cap1, R.drawable.cap2, R.drawable.cap3};
    public static int[] Birthday = {R.drawable.birthday1, R.drawable.birthday2, R.drawable.birthday3};
    public static int[] Crown = {R.drawable.crown1, R.drawable.crown2, R.drawable.crown3};

    /**
     * The file path of a picked image: the MediaStore DATA column of its row, or, for a uri with no
     * such row, the uri's own path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // With no cursor, or no row for moveToFirst, the result falls back to the uri's own path;
        // once a cursor exists, the finally block closes it on each return.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
