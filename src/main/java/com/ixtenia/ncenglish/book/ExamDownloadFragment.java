/*
 * Lists exam papers for download and runs a download-then-unzip flow. For a chosen paper it builds
 * the folder and zip path, starts an xUtils file download, and shows the progress and message
 * dialogs along the way. Fields such as bookCode, zipPath, dirPath, fileLength, progress and
 * progressView are shared with ExamDownloadHandler, which reads and writes them as it handles
 * messages. prepareDownloadPaths must run before startDownload, because startDownload writes to
 * zipPath. The book type comes from the position argument, so the fragment must be created through
 * newInstance.
 */
package com.ixtenia.ncenglish.book;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.BaseImageFragment;
import com.ixtenia.ncenglish.base.MessageDialog;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.ArcLoadProgress;

import java.io.File;

public class ExamDownloadFragment extends BaseImageFragment{
    /**
     * Index into both bookIds and bookNames, read when the handler opens the exam index after
     * unzipping.
     */
    int bookPosition;

    public static ExamDownloadFragment newInstance(int position){
        ExamDownloadFragment f=new ExamDownloadFragment();
        Bundle args=new Bundle();
        args.putInt("position",position);
        f.setArguments(args);
        return f;
    }

    /**
     * Paper ids, parallel to bookNames: the same index names the same paper in both arrays, which
     * hold 24 entries each.
     */
    String[] bookIds
            ={
            "2015062","2015061","2014123",
            "2014122","2014121","2014062","2014061",
            "2013122","2013121","201306",
            "201212","201206","201112","201106",
            "201012","201006","200912","200906","200812",
            "200806","200712","200706","200612",
            "200606"
            };

    /**
     * Display names for bookIds, matched index for index.
     */
    String[] bookNames
            ={
            "2015年6月第2套","2015年6月第1套","2014年12月第3套",
            "2014年12月第2套","2014年12月第1套","2014年6月第2套","2014年6月第1套",
            "2013年12月第2套","2013年12月第1套","2013年6月",
            "2012年12月","2012年6月","2011年12月","2011年6月",
            "2010年12月","2010年6月","2009年12月","2009年6月","2008年12月",
            "2008年6月","2007年12月","2007年6月","2006年12月",
            "2006年6月"
            };

    private ListView listView = null;
    int progress;
    ArcLoadProgress progressView;
    /**
     * 0 selects the folder and URL segment "4"; any other value selects "6".
     */
    int bookType=0;
    Dialog progressDialog;
    /**
     * Expected zip size. The handler treats the download as complete once the file on disk is at
     * least this long, so with the default 0 any existing file passes.
     */
    long fileLength=0;
    /**
     * Id of the paper to fetch. It names the zip on the server and the folder the handler opens
     * after unzipping.
     */
    String bookCode="";
    public File zipFile = null;
    /**
     * Handle of the running download, kept so cancelDownload can stop it; null until startDownload
     * runs.
     */
    private com.lidroid.xutils.http.HttpHandler<File> downloadTask;
    public boolean downloading = false;
  String dirPath="";
  String zipPath="";

    /**
     * Shows a dialog with only the confirm button visible, closable by touching outside. Any
     * exception while building it is printed and no dialog appears.
     */
    public void showMessageDialog(String title, String message) {
        try {
            MessageDialog messageDialog=new MessageDialog(getActivity(),title,message);
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.show();
            messageDialog.getCancelButton().setVisibility(View.GONE);
            messageDialog.getConfirmButton().setOnClickListener(new CacheClearClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String zipName="";

    /**
     * Derives the folder and zip path from bookType and the paper id. For example, bookType 0 and
     * id "2015062" give dirPath storagePath + "cet4/" and zipPath storagePath +
     * "cet4/cet4_2015062.zip".
     */
    public void prepareDownloadPaths(String bookId){
        String bookType="";
        if (this.bookType==0) {
            bookType="4";
        }else {
            bookType="6";
        }
        dirPath=AppConfig.storagePath+"cet"+bookType+"/";
        // Creates the folder tree up front so the download has a directory to write into.
        File file=new File(dirPath);
        if(!file.exists()){
            file.mkdirs();
        }
        zipName="cet"+bookType+"_"+bookId+".zip";
        zipPath=dirPath+zipName;
    }

    /**
     * On unavailable storage, sends 53 to the handler instead of downloading; otherwise writes to
     * the zipPath set by prepareDownloadPaths.
     */
    public void startDownload(String url){
        if(!FileUtils.isStorageAvailable()){
           handler.sendEmptyMessage(53);
      }else {
            // 10000 is the HttpUtils connection timeout in milliseconds. Resume is on and
            // auto-rename is off, so a partial file at zipPath is continued and the result stays
            // at that exact path.
            downloadTask=new com.lidroid.xutils.HttpUtils(10000)
                    .download(url,zipPath,true,false,new DownloadCallback(this,url));
      }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_list;
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onPageDestroy() {
    }

    @Override
    protected void initData() {
        initImageLoader();
        initView();
    }

    /**
     * Recomputes dirPath the same way as prepareDownloadPaths, but does not create the folder or
     * set zipPath.
     */
    public void initView(){
        listView=(ListView) getView().findViewById(R.id.test_list);
        ResourceGridAdapter resourceGridAdapter=new ResourceGridAdapter(this);
        listView.setAdapter(resourceGridAdapter);

        String bookType="";
        if (this.bookType==0) {
            bookType="4";
        }else {
            bookType="6";
        }
        dirPath=AppConfig.storagePath+"cet"+bookType+"/";

        listView.setOnItemClickListener(new FolderItemClickListener(this));
    }

    /**
     * Stops the current download if there is one; any exception from cancelling is ignored.
     */
    public void cancelDownload(){
        try {
            if (downloadTask!=null) {
                downloadTask.cancel(true);
                downloadTask.cancel();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces any showing progress dialog with a new one whose arc starts at 1. The dialog can be
     * closed with back but not by touching outside; exceptions leave no dialog.
     */
    public void showProgressDialog(){

    try {
            if (progressDialog!=null&&progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            View loadingView= LayoutInflater.from(this.getActivity())
                    .inflate(R.layout.recite_loading_layout,null);
            LinearLayout progressViewW=(LinearLayout) loadingView.findViewById(R.id.recite_progress_box);

            progressDialog=new Dialog(this.getActivity(),R.style.dialog_transparent);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setContentView(loadingView);
            progressView=(ArcLoadProgress) loadingView.findViewById(R.id.recite_progress_bar);
            progressView.setProgress(1);
            progressDialog.setOnShowListener(new DialogShowListener(this));
            progressDialog.setOnDismissListener(new DialogDismissListener(this));
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the user to confirm a download, showing "10M" as the size in the confirm label. Each
     * button's listener also receives the dialog.
     */
    public void showNetworkWarning() {
        String downloadConfirm=ResourceHelper.getString(R.string.download_confirm);
        MessageDialog messageDialog2=new MessageDialog(this.getActivity(),
                ResourceHelper.getString(R.string.tip),ResourceHelper.getString(R.string.download_wifi),
                ResourceHelper.getString(R.string.download_cancel), String.format(downloadConfirm,"10M"));
        messageDialog2.show();
        messageDialog2.getCancelButton().setOnClickListener(new TaskCancelClickListener(this,messageDialog2));
        messageDialog2.getConfirmButton().setOnClickListener(new DownloadCancelClickListener(this,messageDialog2));
    }

   /**
    * Created with the fragment. Background work and the download flow post to it, and it reads
    * this fragment's fields.
    */
   Handler handler=new ExamDownloadHandler(this);

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Requires the arguments bundle from newInstance, since getArguments() is null without it.
       bookType = getArguments().getInt("position");
   }

}
