package com.selsavex.home;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import static android.content.ContentResolver.QUERY_ARG_SQL_LIMIT;
import static android.content.ContentResolver.QUERY_ARG_SQL_SELECTION;
import static android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS;
import static android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER;

/**
 * The phone's media store (Android's media provider, authority "media"), which Robolectric does not
 * have: there a query of MediaStore gets no cursor and an insert is only recorded, never listed, so
 * a picture picker shows an empty gallery. This one keeps the files of the phone's gallery in a
 * table with MediaStore's columns, answers a query (of MediaStore.Files, Images, Video or one item)
 * with its selection, order and limit, and opens an item's file by its content URI. AppHost's phone
 * has one photo in its camera roll.
 */
public class PhoneMediaStore extends ContentProvider {

    /** The photo in the camera roll (the one the phone's camera app also takes). */
    static File photo;

    private SQLiteDatabase db;

    /** The media store on this phone, with a photo that the camera took. */
    static void install(Context context) throws IOException {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(PhoneMediaStore.class).create(info);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        photo = new File(camera, "IMG_20261216_101500.jpg");
        if (!camera.isDirectory() && !camera.mkdirs()) {
            throw new IOException("no " + camera);
        }
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(70, 110, 160), 1600, 1200, new Color(200, 170, 120)));
        g.fillRect(0, 0, 1600, 1200);
        g.dispose();
        ImageIO.write(image, "jpg", photo);
        long now = photo.lastModified() / 1000;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, photo.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, photo.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.SIZE, photo.length());
        values.put(MediaStore.MediaColumns.WIDTH, 1600);
        values.put(MediaStore.MediaColumns.HEIGHT, 1200);
        values.put(MediaStore.MediaColumns.BUCKET_ID, camera.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, camera.getName());
        values.put(MediaStore.MediaColumns.DATE_ADDED, now);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER DEFAULT 0,"
                + " orientation INTEGER DEFAULT 0, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER, media_type INTEGER)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // a new item named by its folder and name (as an app asks for a camera's output): the
        // file's path, type and folder are the provider's to set, as Android's media provider does
        if (!values.containsKey(MediaStore.MediaColumns.DATA) && values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)) {
            File file = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
                    + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            values.remove(MediaStore.MediaColumns.RELATIVE_PATH);
            values.remove(MediaStore.MediaColumns.DATE_TAKEN);
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.BUCKET_ID, file.getParent().toLowerCase(Locale.ROOT).hashCode());
            values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, String.valueOf(values.getAsString(MediaStore.MediaColumns.MIME_TYPE)).startsWith("video")
                    ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            file.getParentFile().mkdirs();
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String order = args.getString(QUERY_ARG_SQL_SORT_ORDER, "_id");
        String limit = args.getString(QUERY_ARG_SQL_LIMIT);
        return query(uri, projection, args.getString(QUERY_ARG_SQL_SELECTION), args.getStringArray(QUERY_ARG_SQL_SELECTION_ARGS),
                limit == null ? order : order + " LIMIT " + limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().contains("/thumbnails")) {
            return new MatrixCursor(projection); // it keeps no thumbnails (none made yet)
        }
        // an order may end in a limit ("date_modified DESC limit 60 offset 0"), as the media provider takes it
        return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files WHERE "
                + and(uri, selection) + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs);
    }

    /** The selection within what the URI names: one item, the images, the videos, or all files. */
    private static String and(Uri uri, String selection) {
        String within = "1";
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            within = "_id = " + ContentUris.parseId(uri);
        } else if (uri.getPath().contains("/images/")) {
            within = "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (uri.getPath().contains("/video/")) {
            within = "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        return selection == null || selection.isEmpty() ? within : within + " AND (" + selection + ")";
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", and(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, and(uri, selection), selectionArgs);
    }
}
