/*
 * Runs an app update in steps. setUpdateInfo supplies the URL, message and file name,
 * showUpdateDialog asks the user, and accepting shows a non-cancelable progress dialog while a
 * worker thread saves the APK under the app's external files directory. The outcome is posted back
 * through a Handler, which closes the dialog and then opens the installer or reports failure.
 */
package com.fenvarel.myapp.miandan.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenvarel.myapp.miandan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 提示更新, 下载APK后打开安装程序
 */
public class UpdateManager {
	private Context context;
	private String apkUrl;
	private String updateMsg;
	private String apkName;
	/**
	 * Bound to the Looper of the thread that creates this object, so build it on the main thread
	 * for the download result to be handled there.
	 */
	private Handler handler = new Handler();

	public UpdateManager(Context context) {
		this.context = context;
	}

	public void setUpdateInfo(String url, String msg, String apkName) {
		apkUrl = url;
		updateMsg = msg;
		this.apkName = apkName;
	}

	/** 显示更新提示 */
	public void showUpdateDialog() {
		new AlertDialog.Builder(context).setTitle("软件版本更新").setMessage(updateMsg)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						showDownloadDialog();
					}
				}).setNegativeButton("以后再说", null).create().show();
	}

	/** 显示下载进度并开始下载 */
	private void showDownloadDialog() {
		View view = View.inflate(context, R.layout.version_update_dialog, null);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_update_progress);
		final Dialog dialog = new AlertDialog.Builder(context).setTitle("正在下载").setView(view).setCancelable(false).create();
		dialog.show();
		// The download runs on its own thread because Android refuses network reads on the main
		// thread.
		new Thread(new Runnable() {
			public void run() {
				final File apkFile = new File(context.getExternalFilesDir(null), apkName);
				final boolean done = download(apkFile, progressBar);
				handler.post(new Runnable() {
					public void run() {
						dialog.dismiss();
						if (done) {
							installApk(apkFile);
						} else {
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	/** 下载APK到文件, 进度显示在进度条上 */
	private boolean download(File apkFile, ProgressBar progressBar) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
			// This is -1 when the server sends no Content-Length, and then the progress updates
			// below are skipped.
			int length = connection.getContentLength();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(apkFile);
			byte[] buffer = new byte[4096];
			int count = 0;
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				count += len;
				if (length > 0) {
					// Percent done by integer division: 10000 of 20000 bytes gives 10000 * 100 /
					// 20000 = 50.
					progressBar.setProgress(count * 100 / length);
				}
			}
			out.close();
			in.close();
			return true;
		} catch (IOException e) {
			// Any I/O failure, including an HTTP error status that makes getInputStream throw,
			// yields false, and the main thread then shows the 下载失败 toast.
			e.printStackTrace();
			return false;
		}
	}

	/** 打开安装程序 */
	private void installApk(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// context need not be an activity, and starting an activity from a non-activity context
		// requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
