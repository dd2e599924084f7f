// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg, EditBasicInfoActivity). It opens Android's own content picker instead of a grid of
// its own.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the picker: from an Activity or a Fragment, choose the mime types, then
 * {@link Chooser#forResult(int)} starts the system picker. The result comes back to that Activity's
 * or Fragment's onActivityResult, where {@link #obtainResult(Intent)} reads the picked Uris.
 */
public final class Matisse {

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
     * the data Uri. Empty when nothing came back.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * The settings of one pick. The system picker draws its own list, has no camera entry and
     * cannot cap the count, so only the mime types and whether more than one may be picked reach
     * it; the other setters are accepted for the callers' chain and change nothing.
     */
    public static final class Chooser {

        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;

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

        public Chooser capture(boolean capture) {
            return this;
        }

        public Chooser captureStrategy(CaptureStrategy captureStrategy) {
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
         * on the Activity or Fragment given to {@link Matisse#from}.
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
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
