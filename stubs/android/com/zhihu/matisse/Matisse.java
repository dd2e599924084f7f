// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg, EditBasicInfoActivity). It opens Android's own content picker instead of a grid of
// its own, with the camera beside it when capture is on.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the picker: from an Activity or a Fragment, choose the mime types, then
 * {@link Chooser#forResult(int)} starts the system picker. The result comes back to that Activity's
 * or Fragment's onActivityResult, where {@link #obtainResult(Intent)} reads the picked Uris.
 */
public final class Matisse {

    /** The file the camera of the last pick was asked to write its photo to; null without capture. */
    private static Uri capturedUri;

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public Chooser choose(Set<MimeType> mimeTypes) {
        return new Chooser(this, mimeTypes);
    }

    /**
     * The Uris picked, in order: several in the clip data when more than one may be picked, else
     * the data Uri; the camera answers with neither, so then the photo it took.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && capturedUri != null) {
            uris.add(capturedUri);
        }
        return uris;
    }

    /**
     * The settings of one pick. The system picker draws its own list and cannot cap the count, so
     * only the mime types, whether more than one may be picked and the camera reach it; the other
     * setters are accepted for the callers' chain and change nothing.
     */
    public static final class Chooser {

        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;
        private boolean capture;
        private CaptureStrategy captureStrategy;

        Chooser(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public Chooser countable(boolean countable) {
            return this;
        }

        /** More than one lets the picker return several Uris. */
        public Chooser maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        /** On, the camera is offered beside the picker; it needs a {@link CaptureStrategy}. */
        public Chooser capture(boolean capture) {
            this.capture = capture;
            return this;
        }

        public Chooser captureStrategy(CaptureStrategy captureStrategy) {
            this.captureStrategy = captureStrategy;
            return this;
        }

        public Chooser gridExpectedSize(int size) {
            return this;
        }

        public Chooser restrictOrientation(int orientation) {
            return this;
        }

        public Chooser thumbnailScale(float scale) {
            return this;
        }

        public Chooser imageEngine(ImageEngine imageEngine) {
            return this;
        }

        public Chooser theme(int themeId) {
            return this;
        }

        /**
         * Starts an ACTION_GET_CONTENT picker for the chosen mime types with startActivityForResult
         * on the Activity or Fragment given to {@link Matisse#from}; with capture, a chooser that
         * offers the camera too, writing its photo to a new file shared through the strategy's
         * FileProvider.
         */
        public void forResult(int requestCode) {
            String[] mimes = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                mimes[i++] = type.mime;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimes.length == 1) {
                intent.setType(mimes[0]);
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes);
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            capturedUri = null;
            if (capture) {
                Context context = matisse.fragment != null ? matisse.fragment.requireContext() : matisse.activity;
                File dir = captureStrategy.isPublic
                        ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                        : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                capturedUri = FileProvider.getUriForFile(context, captureStrategy.authority,
                        new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                camera.setClipData(ClipData.newRawUri(null, capturedUri));
                intent = Intent.createChooser(intent, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {camera});
            }
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
