/*
 * Click listener that opens an image-choice dialog for the comment screen. It offers two choices,
 * or four when a first image path is already stored. It passes itself to
 * AvatarPickerDialogListener, which handles the chosen item.
 */
package com.ixtenia.ncenglish.user;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.ncenglish.util.CommonUtils;

class ChatInfoImagePickListener implements View.OnClickListener {
    final ChatInfoComment comment;

    ChatInfoImagePickListener(ChatInfoComment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        String url = "";
        // Only the first stored path matters; an empty list leaves url empty, which hides the
        // preview and delete entries.
        if (comment.imagePaths.size() >= 1) {
            url = comment.imagePaths.get(0);
        }
        // The first two entries sit at the same indices in both arrays, so positions 0 and 1 mean
        // the same thing in either case.
        String[] items = CommonUtils.isNotEmpty(url) ? new String[]{"选择本地图片", "相机拍照", "预览照片", "删除照片"} : new String[]{"选择本地图片", "相机拍照"};
        // comment acts as the dialog's Context.
        new AlertDialog.Builder(comment).setTitle("图片选择").setItems(items, new AvatarPickerDialogListener(this)).create().show();
    }

}
