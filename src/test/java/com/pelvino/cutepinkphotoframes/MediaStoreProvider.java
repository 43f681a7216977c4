/*
 * Serves image rows to tests as a content provider. insert records each file path in a shared list
 * and returns a URI whose id is the row's position counted from one. query and openFile turn that
 * id back into a list index to read or open the path, so a row must be inserted before its id is
 * used.
 */
package com.pelvino.cutepinkphotoframes;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The host's MediaStore, which Robolectric lacks: image rows with their file paths, for the tests. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Index i holds the path for id i + 1; entries are only added.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A row without a file path gets a new file, as the camera's target. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        // The name uses the count before adding, so the first pathless row becomes IMG_0.jpg with
        // id 1.
        paths.add(path != null ? path : new File(getContext().getCacheDir(), "IMG_" + paths.size() + ".jpg").getPath());
        return ContentUris.withAppendedId(uri, paths.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        long id = ContentUris.parseId(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : projection) {
            // Id 3 reads index 2; columns other than the path and id get 0.
            row.add(column.equals(MediaStore.Images.Media.DATA) ? paths.get((int) id - 1)
                    : column.equals(MediaStore.Images.Media._ID) ? (Object) id : 0);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A mode such as "r" is parsed into open flags; an id never inserted fails the list
        // lookup.
        return ParcelFileDescriptor.open(new File(paths.get((int) ContentUris.parseId(uri) - 1)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
