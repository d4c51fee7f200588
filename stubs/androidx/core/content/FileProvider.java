// Stand-in for the core library's FileProvider: serves files under getFilesDir() read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {

    // content://<package>.fileprovider/<path under getFilesDir()>
    public static Uri getUriForFile(Context context, File file) {
        String root = context.getFilesDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (!path.startsWith(root + "/")) {
            throw new IllegalArgumentException(path);
        }
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".fileprovider")
                .path(path.substring(root.length())).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File root;
        File file;
        try {
            root = getContext().getFilesDir().getCanonicalFile();
            file = new File(root, uri.getPath()).getCanonicalFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // No way out of the files directory through "..".
        if (!file.getPath().startsWith(root.getPath() + "/")) {
            throw new FileNotFoundException(uri.toString());
        }
        // Always read-only, unlike FileProvider, which honours the requested mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Only .pdf gets a type here; FileProvider maps every extension, falling back to
        // application/octet-stream.
        return uri.getPath().endsWith(".pdf") ? "application/pdf" : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // FileProvider answers with a name-and-size cursor, not null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
