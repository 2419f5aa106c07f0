/*
 * Lets an Activity or support-Fragment presenter pick images, take a photo or pick any file
 * through system intents, and hands the results back as Files. The delegate starts each intent
 * with its own fixed request code and remembers the caller's requestCode. The host must forward
 * onActivityResult (Presenters.onActivityResult does this), so the fixed code can choose the
 * onReceive callback, which gets the caller's code back. Content URIs are copied into the cache
 * directory so callbacks receive Files instead of URIs. requestCode, maxNumber and cameraFile are
 * single fields, so only one request is tracked at a time.
 */
package com.xq.customfaster.base.basemedia;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.xq.androidfaster.AndroidFaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选取图片、拍照和选取文件：MediaDelegate 打开系统的选取界面，把选到的文件交给 onReceiveXXX
 */
public interface IBaseMediaPresenter<V> {

    MediaDelegate getMediaDelegate();

    /**
     * @param type      选取的类型，交给调用者自己区分
     * @param maxNumber 最多选取的个数
     */
    default void getMedia(int requestCode, int type, int maxNumber, boolean isCompress, boolean isCrop, int width, int height) {
        // Only requestCode and maxNumber are passed on; type, isCompress, isCrop, width and height
        // go no further here.
        getMediaDelegate().getMedia(requestCode, maxNumber);
    }

    default void getCamera(int requestCode) {
        getMediaDelegate().getCamera(requestCode);
    }

    default void getFile(int requestCode) {
        getMediaDelegate().getFile(requestCode);
    }

    abstract class MediaDelegate {

        /**
         * These private codes tell the three kinds of result apart; the caller's own code is kept
         * in requestCode and handed back to the onReceive methods.
         */
        private static final int REQUEST_MEDIA = 0x3A01;
        private static final int REQUEST_CAMERA = 0x3A02;
        private static final int REQUEST_FILE = 0x3A03;

        protected IBaseMediaPresenter presenter;
        /**
         * Every request overwrites these fields, so a second request made before the first returns
         * takes over the remembered values.
         */
        private int requestCode;
        private int maxNumber;
        private File cameraFile;

        public MediaDelegate(IBaseMediaPresenter presenter) {
            this.presenter = presenter;
        }

        protected abstract void onReceiveMedia(List files, int requestCode);

        public abstract void onReceiveCamera(File file, int requestCode);

        protected abstract void onReceiveFile(List files, int requestCode);

        private Context getContext() {
            // The presenter is expected to be a support Fragment or an Activity, because both this
            // method and start cast to one of the two.
            return presenter instanceof Fragment ? ((Fragment) presenter).getContext() : (Context) presenter;
        }

        private void start(Intent intent, int code) {
            if (presenter instanceof Fragment) {
                ((Fragment) presenter).startActivityForResult(intent, code);
            } else {
                ((Activity) presenter).startActivityForResult(intent, code);
            }
        }

        public void getMedia(int requestCode, int maxNumber) {
            this.requestCode = requestCode;
            this.maxNumber = maxNumber;
            // Multiple selection is asked for only when more than one item is allowed; a picker
            // may still return more, and onActivityResult trims the extra.
            start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNumber > 1), REQUEST_MEDIA);
        }

        public void getCamera(int requestCode) {
            this.requestCode = requestCode;
            // The photo gets a timestamped name in the external cache directory. The camera app
            // writes to it through a FileProvider URI with write permission, since API 24 forbids
            // exposing file URIs to other apps.
            cameraFile = new File(getContext().getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(getContext(), AndroidFaster.getFileProviderAuthority(), cameraFile);
            start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
        }

        public void getFile(int requestCode) {
            this.requestCode = requestCode;
            start(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
        }

        public void onActivityResult(int code, int resultCode, Intent data) {
            // Cancelled or failed results are dropped, and no callback is made.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (code == REQUEST_CAMERA) {
                // The camera result carries no data; the photo is the file prepared in getCamera.
                onReceiveCamera(cameraFile, requestCode);
            } else if (code == REQUEST_MEDIA && data != null) {
                List<File> files = toFiles(data);
                // Trims the result to maxNumber: 5 picked with maxNumber 3 passes the first 3, and
                // maxNumber 0 passes an empty list.
                onReceiveMedia(files.subList(0, Math.min(maxNumber, files.size())), requestCode);
            } else if (code == REQUEST_FILE && data != null) {
                onReceiveFile(toFiles(data), requestCode);
            }
        }

        private List<File> toFiles(Intent data) {
            List<Uri> uris = new ArrayList<>();
            // Multiple selection arrives as ClipData and a single pick as getData; if neither is
            // present, the list is empty.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<File> files = new ArrayList<>();
            for (Uri uri : uris) {
                File file = toFile(uri);
                // A URI that fails to copy is skipped, so the list can be shorter than the
                // selection.
                if (file != null) {
                    files.add(file);
                }
            }
            return files;
        }

        /**
         * A content uri is copied into the cache folder; a file uri is used as it is.
         */
        private File toFile(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            // The name comes from the hash of the URI string, so picking the same URI again
            // overwrites the same cache file.
            File file = new File(getContext().getCacheDir(), "media_" + Math.abs(uri.toString().hashCode()));
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return file;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
