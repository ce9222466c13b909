/*
 * Drives a book fragment's download-and-install flow, one message code at a time, on the thread
 * that created it; the no-argument Handler constructor binds it to that thread's looper. Code 49
 * picks a path by network type, 50 restarts the download for pageInfo, 51 checks and unzips the
 * cached archive and then posts 66, and 66 opens CourseIndex. Code 90 resolves the download URL
 * from the fragment's serverList, and 91 posts 61, which initialises Bmob and reloads that list.
 * The other codes close the progress dialog and show an error. Most cases catch and drop
 * exceptions, so a failure only ends the handling of that message.
 */
package com.ixtenia.ncenglish.book;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.bmob.v3.Bmob;

import com.ixtenia.ncenglish.CourseIndex;
import com.ixtenia.ncenglish.R;
import com.ixtenia.ncenglish.base.ThemedActivity;
import com.ixtenia.ncenglish.bean.choiceServer;
import com.ixtenia.ncenglish.util.AppConfig;
import com.ixtenia.ncenglish.util.CommonUtils;
import com.ixtenia.ncenglish.util.FileUtils;
import com.ixtenia.ncenglish.util.NetworkUtil;
import com.ixtenia.ncenglish.util.ResourceHelper;
import com.ixtenia.ncenglish.widget.NewDataToast;

import java.io.File;

class DownloadHandler extends Handler
{
	final BookFragment fragment;

	DownloadHandler(final BookFragment bookFragment)
	{
		super();
		this.fragment = bookFragment;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
			case 60:
				// Posted by code 51 when the retried unzip fails with ENOSPC.
				DownloadHandler.this.fragment.showDialog(ResourceHelper.getString(R.string.dialog_tip_title), ResourceHelper.getString(R.string.own_error_diskspace));
				break;
			case 49:
				try
				{
					// Network type 1 goes straight to the download (50), type 2 asks the user
					// first, and any other value shows the connection-error toast.
					final int netState = NetworkUtil.getNetworkType(DownloadHandler.this.fragment.getActivity());
					if (netState == 1)
					{
						DownloadHandler.this.fragment.handler.sendEmptyMessage(50);
					}
					else if (netState == 2)
					{
						DownloadHandler.this.fragment.showConfirmDialog();
					}
					else
					{
						DownloadHandler.this.fragment.showCustomToast(R.drawable.tips_warning, R.string.own_error_netconnect);
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 50:
				// Any running download is cancelled and the cache is prepared for pageInfo before
				// a new one starts; the dialog is skipped while the activity is finishing.
				DownloadHandler.this.fragment.cancelDownload();
				DownloadHandler.this.fragment.prepareCache(DownloadHandler.this.fragment.pageInfo);
				if (!DownloadHandler.this.fragment.getActivity().isFinishing())
				{
					DownloadHandler.this.fragment.showDownloadDialog();
				}
				if (NetworkUtil.isNetworkAvailable(DownloadHandler.this.fragment.getActivity()))
				{
					DownloadHandler.this.fragment.downloadBook(DownloadHandler.this.fragment.buildAudioPath(DownloadHandler.this.fragment.pageInfo));
				}
				else
				{
					DownloadHandler.this.fragment.handler.sendEmptyMessage(86);
				}
				break;
			case 52:
				try
				{
					if (!DownloadHandler.this.fragment.getActivity().isFinishing())
					{
						// If the network is lost mid-download, the download is cancelled and the
						// dialog closed; the inner break leaves the switch.
						if (!NetworkUtil.isNetworkAvailable(DownloadHandler.this.fragment.getActivity()))
						{
							DownloadHandler.this.fragment.cancelDownload();
							if (DownloadHandler.this.fragment.progressDialog != null)
							{
								DownloadHandler.this.fragment.progressDialog.dismiss();
							}
							break;
						}
						if (!DownloadHandler.this.fragment.getActivity().isFinishing())
						{
							// The progress shown is pageIndex, raised to at least 1, so a zero or
							// negative value displays as 1.
							if (DownloadHandler.this.fragment.pageIndex <= 0)
							{
								DownloadHandler.this.fragment.pageIndex = 1;
							}
							DownloadHandler.this.fragment.downloadButton.setProgress(DownloadHandler.this.fragment.pageIndex);
						}
						break;
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 53:
				try
				{
					// Code 53 closes any open dialog and reports the unzip failure.
					if (DownloadHandler.this.fragment.progressDialog != null)
					{
						DownloadHandler.this.fragment.progressDialog.dismiss();
					}
					DownloadHandler.this.fragment.showCustomToast(R.drawable.tips_error, R.string.own_error_unzip);
				}
				catch (final Exception e1)
				{
				}
				break;
			case 55:
				try
				{
					// Code 55 closes the dialog and shows the login error toast, unless the
					// activity is finishing.
					if (!DownloadHandler.this.fragment.getActivity().isFinishing())
					{
						if (DownloadHandler.this.fragment.progressDialog != null)
						{
							DownloadHandler.this.fragment.progressDialog.dismiss();
						}
						NewDataToast.makeText(DownloadHandler.this.fragment.getActivity(), ResourceHelper.getString(R.string.error_login)).show();
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 61:
				try
				{
					// Bmob is initialised before the server list is reloaded; code 91 reaches this
					// case by posting 61.
					Bmob.initialize(DownloadHandler.this.fragment.getActivity(), "YOUR_BMOB_APP_ID");
					DownloadHandler.this.fragment.loadServerList();
				}
				catch (final Exception e1)
				{
				}
				break;
			case 62:
				try
				{
					// Code 62 closes the dialog and shows the temporary-error toast, unless the
					// activity is finishing.
					if (!DownloadHandler.this.fragment.getActivity().isFinishing())
					{
						if (DownloadHandler.this.fragment.progressDialog != null)
						{
							DownloadHandler.this.fragment.progressDialog.dismiss();
						}
						DownloadHandler.this.fragment.showCustomToast(R.drawable.tips_smile, R.string.own_error_temp);
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 54:
				try
				{
					// Code 54 opens the download dialog and then starts loading.
					DownloadHandler.this.fragment.showDownloadDialog();
					DownloadHandler.this.fragment.startLoading();
				}
				catch (final Exception e1)
				{
				}
				break;
			case 51:
				try
				{
					if (!DownloadHandler.this.fragment.getActivity().isFinishing())
					{
						// 51: a missing cache file, or one shorter than lastTime, queues a fresh
						// download (50). Handling of this message then stops.
						final File cacheFile = new File(DownloadHandler.this.fragment.cacheFile);
						if (!cacheFile.exists() || (cacheFile.length() < DownloadHandler.this.fragment.lastTime))
						{
							DownloadHandler.this.fragment.handler.sendEmptyMessage(50);
							break;
						}
						// A file at least lastTime bytes long counts as complete: the progress
						// jumps to 100 and the dialog closes.
						if (!DownloadHandler.this.fragment.getActivity().isFinishing())
						{
							DownloadHandler.this.fragment.downloadButton.setProgress(100.0F);
						}
						if (DownloadHandler.this.fragment.progressDialog != null)
						{
							DownloadHandler.this.fragment.progressDialog.dismiss();
						}
						DownloadHandler.this.fragment.showToast("下载成功，开始解压缩..");
						boolean unzipSuccess = true;
						boolean showErrorDialog = true;
						// The download is cancelled only after the completeness check has passed,
						// just before unzipping into savePath.
						DownloadHandler.this.fragment.cancelDownload();
						try
						{
							// The first failure goes to reportError before the single retry; the
							// archive is deleted only after an unzip succeeds.
							FileUtils.unzip(new File(DownloadHandler.this.fragment.cacheFile), DownloadHandler.this.fragment.savePath);
						}
						catch (final Exception e)
						{
							unzipSuccess = false;
							DownloadHandler.this.fragment.reportError(e);
						}
						if (unzipSuccess)
						{
							try
							{
								FileUtils.deleteFile(DownloadHandler.this.fragment.cacheFile);
							}
							catch (final Exception e)
							{
							}
						}
						else
						{
							// 解压失败时重试一次
							try
							{
								FileUtils.unzip(new File(DownloadHandler.this.fragment.cacheFile), DownloadHandler.this.fragment.savePath);
								unzipSuccess = true;
							}
							catch (final Exception e)
							{
								e.printStackTrace();
								// An ENOSPC message means the disk is full: code 60 shows that
								// dialog, and the generic file-error dialog below is suppressed.
								if (e.toString().contains("ENOSPC"))
								{
									DownloadHandler.this.fragment.handler.sendEmptyMessage(60);
									showErrorDialog = false;
								}
							}
							if (unzipSuccess)
							{
								try
								{
									FileUtils.deleteFile(DownloadHandler.this.fragment.cacheFile);
								}
								catch (final Exception e)
								{
								}
							}
						}
						// Success posts 66 to open the course; otherwise the file-error dialog
						// appears unless the disk-full case already reported the problem.
						if (unzipSuccess)
						{
							DownloadHandler.this.fragment.handler.sendEmptyMessage(66);
						}
						else if (showErrorDialog)
						{
							DownloadHandler.this.fragment.showDialog(ResourceHelper.getString(R.string.dialog_tip_title), ResourceHelper.getString(R.string.error_filefound2));
						}
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 86:
				try
				{
					// Code 86 is posted by 50 and 90 when there is no network; it closes the
					// dialog and shows the connection toast.
					if (DownloadHandler.this.fragment.progressDialog != null)
					{
						DownloadHandler.this.fragment.progressDialog.dismiss();
					}
					DownloadHandler.this.fragment.showCustomToast(R.drawable.tips_smile, R.string.own_error_netconnect);
				}
				catch (final Exception e1)
				{
				}
				break;
			case 90:
				try
				{
					String downloadUrl = "";
					// The server entry is matched on bookType + "_" + pageInfo; for example,
					// bookType 2 and pageInfo 3 give "2_3". The first match wins.
					final String bookid = DownloadHandler.this.fragment.bookType + "_" + DownloadHandler.this.fragment.pageInfo;
					for (final choiceServer serverBean : DownloadHandler.this.fragment.serverList)
					{
						if (bookid.equals(serverBean.getDownId()))
						{
							// An nceUrl of "ba" or "qn" selects a path built by the fragment, and
							// any other non-empty value is used as the URL itself. An empty nceUrl
							// or versionText falls back to the entry's Bmob file URL and sets
							// versionText to "bmob".
							if (CommonUtils.isNotEmpty(serverBean.getNceUrl()) && CommonUtils.isNotEmpty(DownloadHandler.this.fragment.versionText))
							{
								if (serverBean.getNceUrl().equals("ba"))
								{
									downloadUrl = DownloadHandler.this.fragment.buildCachePath(DownloadHandler.this.fragment.pageInfo);
								}
								else if (serverBean.getNceUrl().equals("qn"))
								{
									downloadUrl = DownloadHandler.this.fragment.buildImagePath(DownloadHandler.this.fragment.pageInfo);
								}
								else
								{
									downloadUrl = serverBean.getNceUrl();
								}
							}
							else
							{
								DownloadHandler.this.fragment.versionText = "bmob";
								downloadUrl = serverBean.getNceFile().getFileUrl(DownloadHandler.this.fragment.getActivity());
							}
							break;
						}
					}

					// The download runs only when the network is available; otherwise code 86
					// reports the missing connection.
					if (NetworkUtil.isNetworkAvailable(DownloadHandler.this.fragment.getActivity()))
					{
						DownloadHandler.this.fragment.downloadBook(downloadUrl);
					}
					else
					{
						DownloadHandler.this.fragment.handler.sendEmptyMessage(86);
					}
				}
				catch (final Exception e1)
				{
				}
				break;
			case 66:
				try
				{
					if (!DownloadHandler.this.fragment.getActivity().isFinishing())
					{
						if (DownloadHandler.this.fragment.progressDialog != null)
						{
							DownloadHandler.this.fragment.progressDialog.dismiss();
						}
						// Before the course opens, renameMp3ToEng runs over the book's folder; for
						// example, bookType 1 gives basePath + "NCE1/".
						FileUtils.renameMp3ToEng(AppConfig.basePath + "NCE" + DownloadHandler.this.fragment.bookType + "/");
						final Intent intent = new Intent();
						intent.setClass(DownloadHandler.this.fragment.getActivity(), CourseIndex.class);
						intent.putExtra("book", DownloadHandler.this.fragment.bookType);
						intent.putExtra("bookPlace", DownloadHandler.this.fragment.pageInfo);
						DownloadHandler.this.fragment.startActivity(intent);
						ThemedActivity.onStartAnimFrame(DownloadHandler.this.fragment.getActivity());
					}
				}
				catch (final Exception e)
				{
				}
				break;
			case 91:
				DownloadHandler.this.fragment.handler.sendEmptyMessage(61);
				break;
		}

		// Every code, handled or not, reaches Handler.handleMessage, because no case returns
		// early.
		super.handleMessage(msg);
	}
}
