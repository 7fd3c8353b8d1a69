/*
 * Turns an image Uri into a file path in one of three ways. Document Uris are resolved by their
 * authority, other content Uris by reading the media DATA column, and file Uris by their own path.
 */
package com.jalberia.onemoreagain.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 根据相册返回的Uri取得图片文件的路径
 */
public class CaptureUtils {

    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A document id has the form type:id, e.g. "primary:DCIM/a.jpg" or "image:42".
            // split[1] is the part after the colon.
            String[] split = docId.split(":");
            // A document Uri from any other authority leaves the switch and reaches the final
            // return null.
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // The path is always built under the primary external storage directory,
                    // whatever split[0] says.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.media.documents":
                    // Looks the image up by its numeric id in the external images table.
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // null means no path was found, and callers must handle it.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, selectionArgs, null);
        if (cursor != null) {
            // Only the first row is read. An empty result leaves path null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
