// Stand-in for the Bmob cloud SDK file: upload copies the file into BmobStore.filesDir(), and
// its URL is http://file.bmob.cn/<name>, which the stand-in server serves from that folder.
package cn.bmob.v3.datatype;

import android.content.Context;

import cn.bmob.v3.BmobStore;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.Serializable;

public class BmobFile implements Serializable {
    private String filename;
    private String group;
    private String url;
    private File file;

    public BmobFile(File file) {
        this.file = file;
        this.filename = file.getName();
    }

    public BmobFile(String filename, String group, String url) {
        this.filename = filename;
        this.group = group;
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public String getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl(Context context) {
        return url;
    }

    /**
     * Copies the file locally instead of sending it to the Bmob cloud, and reports progress only
     * once, at 100, after the copy has finished.
     */
    public void upload(Context context, final UploadFileListener listener) {
        String error = null;
        try {
            url = BmobStore.upload(file);
            group = "local";
        } catch (Exception e) {
            error = String.valueOf(e);
        }
        final String msg = error;
        BmobStore.post(new Runnable() {
            public void run() {
                if (msg != null) {
                    listener.onFailure(9016, msg);
                } else {
                    listener.onProgress(100);
                    listener.onSuccess();
                }
            }
        });
    }
}
