// Stand-in for PictureSelector (com.luck.picture.lib): picks images with the framework's chooser, copies each picked
// content into the app's cache so callers get file paths, and previews a picked image in a full-screen dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    /**
     * The mimeType is ignored: the chooser always asks for images, unlike PictureSelector, which
     * opens the gallery for the kind given.
     */
    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(activity); }

    public PictureSelector themeStyle(int styleId) { return this; }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        final Dialog d = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView v = new ImageView(activity);
        // Shows only the picture at position, unlike the library's preview, which lets the user
        // page through every item of medias.
        v.setImageURI(Uri.fromFile(new File(medias.get(position).getPath())));
        v.setOnClickListener(x -> d.dismiss());
        d.setContentView(v);
        d.show();
    }

    public void externalPictureVideo(String path) { view(path, "video/*"); }

    public void externalPictureAudio(String path) { view(path, "audio/*"); }

    private void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type));
    }

    /** The picked images of a chooser answer (its data Uri or ClipData), as files. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) add(list, clip.getItemAt(i).getUri());
        else if (data.getData() != null) add(list, data.getData());
        return list;
    }

    private static void add(List<LocalMedia> list, Uri uri) {
        String path = uri.getPath(), type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && appContext != null) {
            ContentResolver cr = appContext.getContentResolver();
            type = cr.getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File f = new File(PictureFileUtils.cacheDir(appContext),
                    System.nanoTime() + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = cr.openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                Log.w("PictureSelector", "can't read " + uri, e);
                return;
            }
            path = f.getPath();
        }
        if (path == null) return;
        if (type == null) type = URLConnection.guessContentTypeFromName(path);
        list.add(new LocalMedia(path, type == null ? "image/jpeg" : type));
    }
}
