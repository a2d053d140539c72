/*
 * Turns an image Uri into a filesystem path. A file Uri yields its own path. Any other Uri is
 * queried for its single _data column, and a media-documents Uri is first turned into an _ID
 * lookup on the external images table.
 */
package com.vj.fakenewscreator;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageFilePath {

	/**
	 * Turns a picked picture's Uri into a file path: a file Uri's own path, or the "_data"
	 * column of the media store's row. Gives null when no row has one.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String selection = null;
		String[] selectionArgs = null;
		// The system picker returns documents such as "image:N" of the media documents provider.
		if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
			selection = MediaStore.Images.Media._ID + "=?";
			// The id must contain a colon: an id of image:8 selects row 8, while an id with no
			// colon makes index [1] throw.
			selectionArgs = new String[] { DocumentsContract.getDocumentId(uri).split(":")[1] };
			uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection, selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row is read, and the finally block closes the cursor even if reading
			// throws.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
