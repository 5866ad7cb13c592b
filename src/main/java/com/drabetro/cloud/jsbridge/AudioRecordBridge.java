/*
 * Lets a web page record and upload audio: startRecord opens the recording screen unless an upload
 * is running, and uploadAudio sends the file and reports the outcome to the page. The uploading
 * flag is set when an upload starts and is cleared only in sendResult. So a new recording is
 * refused until the current upload has either succeeded or failed. Results go out as JSON through
 * WebJsBridge's static handler, which passes them to the page.
 */
package com.drabetro.cloud.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.ProgressBar;

import com.drabetro.cloud.activities.AudioRecordActivity;
import com.drabetro.cloud.entities.FileEntity;
import com.drabetro.cloud.entities.JsSdkAudioEntity;
import com.drabetro.cloud.entities.JsSdkEntity;
import com.drabetro.cloud.upload.FileUploader;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.FastJsonTools;
import com.cmstopcloud.librarys.utils.ToastUtils;

import org.cjyun.yunshangxidu.R;

public class AudioRecordBridge {

    private Activity activity;
    private boolean uploading;

    public AudioRecordBridge(Activity activity) {
        this.activity = activity;
    }

    public void startRecord() {
        if (uploading) {
            ToastUtils.show(activity, activity.getString(R.string.uploading_audio));
        } else {
            Intent audioRecord = new Intent(activity, AudioRecordActivity.class);
            activity.startActivity(audioRecord);
            AnimationUtil.setAcitiityAnimation(activity, 0);
        }
    }

    /**
     * The value passed as fileSize is reported to the page as the audio duration; WebJsBridge
     * supplies it from the arg1 of a what 203 message.
     */
    public void uploadAudio(String path, final int fileSize, final ProgressBar progressBar, int transcodeVersion) {
        uploading = true;
        FileUploader.uploadFile("sound", path, path, false, new FileUploader.UploadCallback() {

            @Override
            public void onSuccess(FileEntity item) {
                JsSdkAudioEntity entity = new JsSdkAudioEntity();
                entity.setAudioDuration(fileSize);
                entity.setAudioId(item.getVid());
                entity.setAudioUrl(item.getUrl());
                entity.setStatus("complete");
                sendResult(entity);
            }

            @Override
            public void onFailure() {
                JsSdkAudioEntity entity = new JsSdkAudioEntity();
                entity.setStatus("failed");
                sendResult(entity);
            }

            @Override
            public void onProgress(long totalSize, long uploadedSize, boolean isUploading, String imagePath) {
                // The percentage is computed in long before the int cast, so large files don't
                // overflow: 512 of 2048 bytes gives 100*512/2048 = 25.
                progressBar.setProgress((int) (100 * uploadedSize / totalSize));
            }
        },transcodeVersion);
    }

    /**
     * Clears the uploading flag on both success and failure, then wraps the entity under the
     * method name audioRecord. The what 200 code makes WebJsBridge hide its progress bar and call
     * the page's callback with this JSON.
     */
    private void sendResult(JsSdkAudioEntity entity) {
        uploading = false;
        JsSdkEntity<JsSdkAudioEntity> result = new JsSdkEntity<>();
        result.setMethod("audioRecord");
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
