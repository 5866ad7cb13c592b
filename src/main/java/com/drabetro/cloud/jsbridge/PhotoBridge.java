/*
 * Lets a web page pick, preview and upload photos. pickImage asks for camera or gallery and opens
 * PicUploadActivity, and uploads then run through uploadImages, which starts one upload per path
 * and gathers the results in the images list. A shared counter counts down in every callback, and
 * the last callback to finish sends a single photoSelect result to the page through WebJsBridge's
 * static handler. The uploading flag blocks a new pick from the moment a batch starts until that
 * result is sent.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.ProgressBar;

import com.drabetro.cloud.activities.PicPreviewActivity;
import com.drabetro.cloud.activities.PicUploadActivity;
import com.drabetro.cloud.entities.FileEntity;
import com.drabetro.cloud.entities.JsSdkEntity;
import com.drabetro.cloud.entities.JsSdkLocationEntity;
import com.drabetro.cloud.entities.JsSdkPictureEntity;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.DialogUtils;
import com.cmstopcloud.librarys.utils.FastJsonTools;
import com.cmstopcloud.librarys.utils.FileUtlis;
import com.cmstopcloud.librarys.utils.LocationUtils;
import com.cmstopcloud.librarys.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.cjyun.yunshangxidu.R;

public class PhotoBridge {

    /**
     * Images uploaded so far in the current batch; it is replaced by a new list at the start of
     * each uploadImages call.
     */
    private List<JsSdkPictureEntity.Imgs> images;
    /**
     * Location attached to uploaded images. It is filled from LocationUtils the first time one is
     * available and is never reset, so later images and later batches reuse it.
     */
    private JsSdkLocationEntity.JSLocation location;
    /**
     * Uploads still running in the current batch; the callback that brings it to zero sends the
     * result.
     */
    private int pendingCount;
    private Activity activity;
    private boolean uploading;

    public PhotoBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * While a batch is uploading, the user gets only a toast and no dialog.
     */
    public void pickImage(final int max) {
        if (uploading) {
            ToastUtils.show(activity, activity.getString(R.string.uploading_image));
        } else {
            DialogUtils.getInstance(activity).showAlertDialogOption(activity.getString(R.string.open_camera), activity.getString(R.string.open_gallery), true, new DialogUtils.OnAlertDialogOptionListener() {
                @Override
                public void onClickOption(int position) {
                    Intent imgIntent = new Intent(activity, PicUploadActivity.class);
                    // Option 0 is the camera and option 1 the gallery; any other position starts
                    // the activity with no isCamera extra.
                    switch (position) {
                        case 0:
                            imgIntent.putExtra("isCamera", true);
                            break;
                        case 1:
                            imgIntent.putExtra("isCamera", false);
                            break;
                    }
                    if (imgIntent != null) {
                        imgIntent.putExtra("max", max);
                        activity.startActivity(imgIntent);
                        AnimationUtil.setAcitiityAnimation(activity, 0);
                    }
                }
            });
        }
    }

    /**
     * id is the index, within photoList, of the photo to show first.
     */
    public void previewImages(ArrayList<String> photoList, int id) {
        Intent preview = new Intent(activity, PicPreviewActivity.class);
        preview.putStringArrayListExtra("photoList", photoList);
        preview.putExtra("index", id);
        activity.startActivity(preview);
        AnimationUtil.setAcitiityAnimation(activity, 0);
    }

    public void uploadImages(final List<String> selectPhotos, final ProgressBar progressBar, int transcodeVersion) {
        uploading = true;
        images = new ArrayList<>();
        // The counter is set to the full count before any upload starts, so an early callback
        // cannot reach zero while uploads remain.
        pendingCount = selectPhotos.size();
        for (String path : selectPhotos) {
            FileUploader.uploadFile("image", path, path, false, new FileUploader.UploadCallback() {

                @Override
                public void onSuccess(FileEntity item) {
                    // The count drops before the image is added, but the zero check comes after
                    // the add, so the last image is already in the list when the result is built.
                    --pendingCount;
                    JsSdkPictureEntity.Imgs img = new JsSdkPictureEntity.Imgs();
                    img.setCreateAt(System.currentTimeMillis());
                    img.setSize(FileUtlis.getFileOrFilesSize(item.getFile_identifier(), 2));
                    img.setUrl(item.getUrl());
                    if (location == null) {
                        com.tencent.a.a.b lb = LocationUtils.getInstance().getLocation();
                        // With no location known yet, this image gets none; a later image in the
                        // same batch may still get one.
                        if (lb == null) {
                            img.setLocation(null);
                        } else {
                            location = new JsSdkLocationEntity.JSLocation();
                            location.setLatitude(lb.b());
                            location.setLongitude(lb.c());
                            location.setCountry(lb.e());
                            location.setArea(lb.h());
                            location.setCity(lb.g());
                            String address = lb.e() + lb.f() + lb.g() + lb.h() + lb.i() + lb.j() + lb.k() + lb.l();
                            location.setAddress(address);
                            img.setLocation(location);
                        }
                    } else {
                        img.setLocation(location);
                    }
                    images.add(img);
                    if (pendingCount == 0) {
                        // Success means at least one upload worked: with 3 photos where 1 fails,
                        // the page gets complete with 2 images, and only when all fail does it get
                        // failed.
                        sendResult(!images.isEmpty());
                    }
                }

                @Override
                public void onFailure() {
                    --pendingCount;
                    if (pendingCount == 0) {
                        sendResult(!images.isEmpty());
                    }
                }

                @Override
                public void onProgress(long totalSize, long uploadedSize, boolean isUploading, String imagePath) {
                    // Progress counts finished images, not bytes: with 2 of 4 done it shows
                    // 2*100/4 = 50, and it stays there while the next file uploads.
                    int progress = images.size() * 100 / selectPhotos.size();
                    progressBar.setProgress(progress);
                }
            },transcodeVersion);
        }
    }

    /**
     * On failure the page gets only the status, with no image list.
     */
    private void sendResult(boolean isSuccess) {
        uploading = false;
        JsSdkEntity<JsSdkPictureEntity> result = new JsSdkEntity<>();
        result.setMethod("photoSelect");
        JsSdkPictureEntity entity = new JsSdkPictureEntity();
        if (isSuccess) {
            entity.setStatus("complete");
            entity.setImgs(images);
        } else {
            entity.setStatus("failed");
        }
        result.setData(entity);
        try {
            String json = FastJsonTools.createJsonString(result);
            Message msg = WebJsBridge.handler.obtainMessage();
            msg.what = 200;
            msg.obj = json;
            WebJsBridge.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
