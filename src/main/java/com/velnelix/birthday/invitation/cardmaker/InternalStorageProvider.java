/*
 * Content provider whose only working call is openFile. Any URI under its authority maps to one
 * fixed file in the app's files directory, opened in whatever mode the caller asks for, so another
 * app can write a photo through a content URI. Query, insert, delete and update do nothing.
 */
package com.velnelix.birthday.invitation.cardmaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera write its photo into internal storage, getFilesDir()/temp_photo.jpg, when
 * external storage is not mounted.
 */
public class InternalStorageProvider extends ContentProvider {

	/**
	 * Base URI under this provider's authority; the path part is never read.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.velnelix.birthday.invitation.cardmaker.internal/");

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// The uri is ignored: every request opens the same file, so a new photo overwrites the
		// previous one.
		File file = new File(getContext().getFilesDir(), "temp_photo.jpg");
		// The caller's mode string becomes the open flags; a file that cannot be opened raises
		// FileNotFoundException.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public boolean onCreate() {
		// Nothing to set up; returning true reports that the provider loaded.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		// Every URI reports JPEG, matching the single file this provider serves.
		return "image/jpeg";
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
