/*
 * Lets a page take a photo or pick one or more images by launching the nested PickImageActivity
 * for a result. That activity starts the system camera or a content picker and copies each
 * returned image into its own cache directory, optionally cropping it to a centred square. It
 * answers with a list of ImageItem paths. openMedia and openMediaMore differ only in the extras
 * they pass: the camera flag, the crop flag and the maximum count. The camera URI is saved across
 * recreation so that a result arriving after a rebuild can still be read.
 */
package com.rd.zdbao.commonmodule.Util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.bean.ImageItem;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途：拍照、从相册选择图片。
 * 调用方页面以请求码 100 收到结果：结果码 1004，
 * 参数 "extra_result_items" 为 ArrayList&lt;ImageItem&gt;，ImageItem.path 为图片文件路径
 * （图片复制到应用的缓存目录中）。取消或失败时没有这个结果。
 */
public class MediaUtils {

    /**
     * The request code the calling page sees in its own onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Success is reported with this code instead of RESULT_OK, so callers compare against 1004.
     */
    private static final int RESULT_CODE_ITEMS = 1004;
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final String EXTRA_IS_CAMERA = "isCamera";
    private static final String EXTRA_IS_CROP = "isCrop";
    private static final String EXTRA_MAX_NUM = "maxNum";

    /**
     * 拍照或从相册选择一张图片
     *
     * @param isCamera true 拍照，false 从相册选择
     * @param isCrop   是否裁剪为正方形（取中间部分）
     */
    public static void openMedia(Context context, boolean isCamera, boolean isCrop) {
        Intent intent = new Intent(context, PickImageActivity.class);
        intent.putExtra(EXTRA_IS_CAMERA, isCamera);
        intent.putExtra(EXTRA_IS_CROP, isCrop);
        intent.putExtra(EXTRA_MAX_NUM, 1);
        start(context, intent);
    }

    /**
     * 从相册选择多张图片
     *
     * @param maxNum 最多选择的张数
     */
    public static void openMediaMore(Context context, int maxNum) {
        Intent intent = new Intent(context, PickImageActivity.class);
        intent.putExtra(EXTRA_IS_CAMERA, false);
        intent.putExtra(EXTRA_IS_CROP, false);
        intent.putExtra(EXTRA_MAX_NUM, maxNum);
        start(context, intent);
    }

    /**
     * From an Activity, the picker reports back through onActivityResult; from any other context,
     * it starts as a new task and no result reaches the caller.
     */
    private static void start(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 打开系统的相机或相册，把取到的图片复制到缓存目录后按 ImageItem 列表返回
     */
    public static class PickImageActivity extends Activity {

        /**
         * Request codes used toward the system camera or picker, separate from REQUEST_CODE used
         * toward the caller.
         */
        private static final int REQUEST_CAMERA = 1;
        private static final int REQUEST_ALBUM = 2;
        private static final String STATE_CAMERA_URI = "cameraUri";

        private boolean isCrop;
        private int maxNum;
        /**
         * Where the camera writes the full-size photo; null means only the thumbnail in the result
         * extras is available.
         */
        private Uri cameraUri;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            isCrop = getIntent().getBooleanExtra(EXTRA_IS_CROP, false);
            maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 1);
            // On recreation the camera or picker is already open, so only the pending URI is
            // restored and nothing is relaunched; the result still arrives in onActivityResult.
            if (savedInstanceState != null) {
                cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
                return;
            }
            // A count of zero or less, as in openMediaMore(context, 0), could never yield an
            // image, so the caller is told the pick was canceled right away.
            if (maxNum <= 0) {
                finishCanceled();
                return;
            }
            Intent intent;
            int requestCode;
            if (getIntent().getBooleanExtra(EXTRA_IS_CAMERA, false)) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraUri = createCameraUri();
                // Without EXTRA_OUTPUT, the camera returns only a small bitmap under "data", which
                // onActivityResult handles.
                if (cameraUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                }
                requestCode = REQUEST_CAMERA;
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Multiple selection is requested only when more than one image is allowed, and
                // the limit is enforced again in onActivityResult.
                if (maxNum > 1) {
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                requestCode = REQUEST_ALBUM;
            }
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                ToastUtils.WarnImageToast(this, requestCode == REQUEST_CAMERA ? "无法打开相机" : "无法打开相册");
                finishCanceled();
            }
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        }

        /**
         * 相机照片保存的位置（系统相册中新建一条记录），建不了时为null（相机只返回缩略图）
         */
        private Uri createCameraUri() {
            try {
                ContentValues values = new ContentValues();
                // The current time in milliseconds gives each photo its own display name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                L.e("MediaUtils", e.toString());
                return null;
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode != RESULT_OK) {
                // The empty media-store entry created for the photo is deleted so that a canceled
                // shot leaves no blank image behind.
                if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                    getContentResolver().delete(cameraUri, null, null);
                }
                finishCanceled();
                return;
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            if (requestCode == REQUEST_CAMERA) {
                String path = null;
                if (cameraUri != null) {
                    path = copyToCache(cameraUri);
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    path = saveToCache((Bitmap) data.getExtras().get("data"));
                }
                addItem(items, path);
            } else if (requestCode == REQUEST_ALBUM && data != null) {
                List<Uri> uris = new ArrayList<>();
                // Multiple selections arrive as ClipData and a single pick arrives through
                // getData(); ClipData is checked first.
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    // Stops once maxNum images have been collected; for example, maxNum 3 with 5
                    // returned URIs copies only the first 3 that succeed, because failed copies do
                    // not count.
                    if (items.size() >= maxNum) {
                        break;
                    }
                    addItem(items, copyToCache(uri));
                }
            }
            // Covers every copy or crop failing, or a request code that matches neither branch;
            // the caller then gets a toast and a cancel instead of an empty list.
            if (items.isEmpty()) {
                ToastUtils.WarnImageToast(this, "图片获取失败");
                finishCanceled();
                return;
            }
            Intent result = new Intent();
            result.putExtra(EXTRA_RESULT_ITEMS, items);
            setResult(RESULT_CODE_ITEMS, result);
            finish();
        }

        /**
         * Null paths from failed copies are dropped silently. Cropping swaps in the path of the
         * square file, and a failed crop drops the image as well.
         */
        private void addItem(List<ImageItem> items, String path) {
            if (path == null) {
                return;
            }
            if (isCrop) {
                path = cropSquare(path);
                if (path == null) {
                    return;
                }
            }
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }

        private void finishCanceled() {
            setResult(RESULT_CANCELED);
            finish();
        }

        private File newCacheFile() throws IOException {
            // createTempFile adds a unique part between "media_" and ".jpg", so copies never
            // overwrite one another.
            return File.createTempFile("media_", ".jpg", getCacheDir());
        }

        /**
         * 把图片内容复制到缓存目录，返回文件路径，失败时返回null
         */
        private String copyToCache(Uri uri) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = getContentResolver().openInputStream(uri);
                // openInputStream can return null, and that is treated as a failed copy.
                if (in == null) {
                    return null;
                }
                File file = newCacheFile();
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file.getAbsolutePath();
            } catch (IOException | SecurityException e) {
                L.e("MediaUtils", uri + " " + e);
                return null;
            } finally {
                // Both streams are closed whether the copy succeeded or not, and close skips nulls
                // left by an early failure.
                close(in);
                close(out);
            }
        }

        private String saveToCache(Bitmap bitmap) {
            OutputStream out = null;
            try {
                File file = newCacheFile();
                out = new FileOutputStream(file);
                // Saved as JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file.getAbsolutePath();
            } catch (IOException e) {
                L.e("MediaUtils", e.toString());
                return null;
            } finally {
                close(out);
            }
        }

        /**
         * 取图片中间的正方形部分另存，返回新文件路径
         */
        private String cropSquare(String path) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return null;
            }
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The offsets centre the square; for example, a 4000x3000 image gives size 3000 and
            // starts at x=500, y=0.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            String squarePath = saveToCache(square);
            // createBitmap can return the source bitmap itself when the square covers the whole
            // image, so the square is recycled only when it is a separate object.
            if (square != bitmap) {
                square.recycle();
            }
            bitmap.recycle();
            return squarePath;
        }

        /**
         * Close failures are logged and swallowed so they never replace the method's return value.
         */
        private static void close(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    L.e("MediaUtils", e.toString());
                }
            }
        }
    }
}
