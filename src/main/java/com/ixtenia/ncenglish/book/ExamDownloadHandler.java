/*
 * Runs ExamDownloadFragment's download flow as a chain of Handler messages. 49 checks the network
 * type and leads to 50, which prepares paths and starts the download. 51 verifies the zip and
 * unzips it on a worker thread, and the unzip reports back with 66 on success. 52 updates the
 * progress arc, while 53, 60, 62 and 86 report problems. All state lives in the fragment, so each
 * case reads and writes its fields, and most cases catch and drop their exceptions.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.tools.ExamIndex;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.ResourceHelper;

import java.io.File;

class ExamDownloadHandler extends Handler{

  final ExamDownloadFragment outerFragment;

  ExamDownloadHandler(ExamDownloadFragment outerFragment){
      this.outerFragment=outerFragment;
  }

  @Override
  public void handleMessage(Message msg) {
      switch (msg.what) {
          // Sent by 50 when no network is found: closes the progress dialog and shows a failure
          // toast.
          case 86:
              try {
                  if (outerFragment.progressDialog!=null) {
                      outerFragment.progressDialog.dismiss();
                  }

                  outerFragment.showCustomToast(R.drawable.toast_fail,R.string.install_newtwork_failed);
              } catch (Exception e) {
              }
              break;
          case 49:
              try {
                  // Type 1 starts the download at once through 50, type 2 first asks the user
                  // through showNetworkWarning, and any other value shows an error toast.
                  int netType=NetworkUtil.getNetworkType(outerFragment.getActivity());
                  if (netType==1) {
                      outerFragment.handler.sendEmptyMessage(50);
                  }else if(netType==2){
                      outerFragment.showNetworkWarning();
                  }else {
                      outerFragment.showCustomToast(R.drawable.toast_error,R.string.install_newtwork_failed);
                  }
              } catch (Exception e) {
              }

              break;
          // Sent by startDownload when storage is unavailable.
          case 53:
              try {
                  if (outerFragment.progressDialog!=null) {
                      outerFragment.progressDialog.dismiss();
                  }
                  outerFragment.showCustomToast(R.drawable.toast_none,R.string.sdcard_not_available);
              } catch (Exception e) {
              }
              break;
          // Shows a no-data toast only while the activity is not finishing.
          case 62:
              try {
                  if (!outerFragment.getActivity().isFinishing()) {
                      if (outerFragment.progressDialog!=null) {
                          outerFragment.progressDialog.dismiss();
                      }
                      outerFragment.showCustomToast(R.drawable.toast_fail,R.string.no_data);
                  }
              } catch (Exception e) {
              }
              break;
          case 50:
              // Paths are prepared, and the folder created, before the network check, so they
              // exist even when this attempt then ends with 86.
              outerFragment.prepareDownloadPaths(outerFragment.bookCode);
              if (!outerFragment.getActivity().isFinishing()) {
                  outerFragment.showProgressDialog();
              }

              if (NetworkUtil.isNetworkAvailable(outerFragment.getActivity())) {
                  String bookType="";
                  if (outerFragment.bookType==0) {
                      bookType="4";
                  }else {
                      bookType="6";
                  }
                  // The URL path uses the same 4 or 6 segment as the folder, then bookCode. For
                  // example, bookType 1 and bookCode "2015061" request 6/2015061.zip.
                  String url="http://cetsoundsvip.iyuba.com/"+bookType
                          +"/"+outerFragment.bookCode+".zip";
                  outerFragment.startDownload(url);
              }else {
                  outerFragment.handler.sendEmptyMessage(86);
              }
              break;
          case 51:
              try {
                  if (!outerFragment.getActivity().isFinishing()) {
                      File file=new File(outerFragment.zipPath);
                      // A missing file or one shorter than fileLength goes to the else branch,
                      // which sends 50 and downloads again.
                      if (file.exists()&&file.length()>=outerFragment.fileLength) {
                             if (outerFragment.progressDialog!=null) {
                                        outerFragment.progressDialog.dismiss();
                      }

  outerFragment.showToast("文件下载完成,开始解压缩..");
  if (!outerFragment.getActivity().isFinishing()) {
      // The arc is kept at 1 or more, matching the start value set in showProgressDialog.
      if (outerFragment.progress<=0) {
          outerFragment.progress=1;
      }

   outerFragment.progressView.setProgress(outerFragment.progress);
  }

                                        // The unzip runs off the UI thread; its result comes back
                                        // through the handler.
                                        new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                        // flagOver1 records whether an unzip attempt succeeded.
                                        // flagOver2 stays true unless the retry failed for lack of
                                        // space, which has then already been reported through 60.
                                        boolean flagOver1;
                                        boolean flagOver2 = true;

                                        try {
                                             FileUtils.unzip(new File(outerFragment.zipPath), outerFragment.dirPath);
                                             flagOver1 = true;
                                        } catch (Exception e) {
                                             e.printStackTrace();
                                             flagOver1 = false;
                                        }

                                        // The zip is deleted only after a successful unzip, so a
                                        // failed first attempt still has the file for the retry.
                                        if (flagOver1) {
                                             try {
                                                  FileUtils.deleteFile(outerFragment.zipPath);
                                             } catch (Exception e) {
                                             }
                                        }

                                        // one retry after a failed unzip
                                        if(!flagOver1){

                                             try {
                                                  FileUtils.unzip(new File(outerFragment.zipPath), outerFragment.dirPath);
                                                  flagOver1 = true;
                                             } catch (Exception e) {
                                                  e.printStackTrace();

                                                  // ENOSPC in the exception text is the no-space-left
                                                  // error; 60 shows that message in place of the
                                                  // generic unzip error.
                                                  if (e.toString().contains("ENOSPC")) {
                                                       outerFragment.handler.sendEmptyMessage(60);
                                                       flagOver2 = false;
                                                  }
                                             }

                                             if (flagOver1) {
                                                  try {
                                                       FileUtils.deleteFile(outerFragment.zipPath);

                                                  } catch (Exception e) {

                                                  }
                                             }

                                        }

                                        // Success goes to 66. A failure not caused by space posts
                                        // the error dialog through the handler, so it is shown on
                                        // the handler's thread rather than on this worker thread.
                                        if (flagOver1) {
  outerFragment.handler.sendEmptyMessage(66);
  }else if(flagOver2){
                                             outerFragment.handler.post(new Runnable() {
                                             @Override
                                             public void run() {
                                             outerFragment.showMessageDialog(ResourceHelper.getString(R.string.message),
                                                       ResourceHelper.getString(R.string.unzip_error_again));
                                             }
                                             });
   }
                                        }
                                        }).start();

                              }else {
  // Reached when the zip is missing or short; the download is started again from path preparation.
  outerFragment.handler.sendEmptyMessage(50);
  }
                  }
                   } catch (Exception e) {
                  }
              break;
          // Progress tick: with no network the dialog is closed, otherwise the arc shows progress,
          // at least 1.
          case 52:
              try {
                  if (!outerFragment.getActivity().isFinishing()) {
                      if (!NetworkUtil.isNetworkAvailable(outerFragment.getActivity())) {
                          if (outerFragment.progressDialog!=null) {
                              outerFragment.progressDialog.dismiss();
                          }
                      }else {
                          if (!outerFragment.getActivity().isFinishing()) {
                              if (outerFragment.progress<=0) {
                                  outerFragment.progress=1;
                              }

                   outerFragment.progressView.setProgress(outerFragment.progress);
                         }

                      }
                  }
                   } catch (Exception e) {
                  }
              break;
          // Sent from the unzip thread when the retry fails for lack of space.
          case 60:
  outerFragment.showMessageDialog(ResourceHelper.getString(R.string.message),
                          ResourceHelper.getString(R.string.space_not_enough));
              break;

// Closes the dialog and renames files in the unzipped bookCode folder. It then opens ExamIndex
// with the book type and the id and name at bookPosition, which must lie within the 24-entry
// arrays.
case 66:
  try {
  if (!outerFragment.getActivity().isFinishing()) {
                              if (outerFragment.progressDialog!=null) {
                                  outerFragment.progressDialog.dismiss();
                              }

    FileUtils.renameMp3ToEng(outerFragment.dirPath+outerFragment.bookCode+"/");
                   Intent intent=new Intent();
                   intent.setClass(outerFragment.getActivity(),ExamIndex.class);
    intent.putExtra("bookIndex",outerFragment.bookType);
    intent.putExtra("bookId",outerFragment.bookIds[outerFragment.bookPosition]);
    intent.putExtra("bookName",outerFragment.bookNames[outerFragment.bookPosition]);
   outerFragment.startActivity(intent);
   outerFragment.disableTransition();
                        }
  } catch (Exception e) {
  }
                                break;

  default:
      break;
  }
      super.handleMessage(msg);
  }

}
