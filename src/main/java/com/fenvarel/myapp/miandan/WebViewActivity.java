/*
 * Hosts the app's web content in an io.dcloud EntryProxy container and, on launch, sends the
 * user's stored data to a server and checks for an update. onCreate shows the loading dialog,
 * builds the root FrameLayout with a WebviewModeListener that later closes that dialog, then
 * either asks for the user's sex on first launch or posts the stored data and checks notification
 * permission. Both network calls run on background threads and report back through the shared
 * Handler, which retries the data post or shows the update dialog. The remaining lifecycle, key
 * and result callbacks are forwarded to the EntryProxy.
 */
package com.fenvarel.myapp.miandan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvarel.myapp.miandan.thirdPartInit.JPushInit;
import com.fenvarel.myapp.miandan.update.UpdateManager;
import com.fenvarel.myapp.miandan.utils.HttpUtils;
import com.fenvarel.myapp.miandan.utils.NotificationUtils;
import com.fenvarel.myapp.miandan.view.LoadingDialog;
import com.fenvarel.myapp.miandan.view.LogDayWorkLidailyDialog;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.SDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {
	private EntryProxy mEntryProxy = null;
	/*** 保存性别信息 ***/
	private SharedPreferences setinfo;
	/**** 性别 ****/
	private String sex = "1";
	/**
	 * Number of postDataToServer calls made so far; the handler stops retrying once it reaches 4.
	 */
	private int count = 0;
	private String dataUrl = "http://api.example/api.php?op=push";
	private Context context;
	/** 加载程序等待 **/
	private LoadingDialog ld;
	public ProgressDialog progressDialog;
	private String versionUrl = "http://api.example/api.php?op=updateapi";
	/**
	 * Passed to the loading dialog's setInterceptBack in initPrigressDialog.
	 */
	private boolean intercept_back_event = false;
	private int color = Color.argb(100, 255, 255, 255);
	/**
	 * Created on the main thread, so the background threads use it to get back onto the main
	 * thread: what 1 retries the data post, what 2 shows a success toast and what 3 shows the
	 * update dialog prepared by postVersionToServer.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Each post increments count first, so a failed first post (count 1) leads to
				// retries at counts 2, 3 and 4; the failure after the fourth post finds count at 4
				// and only prints a stack trace, giving four attempts in total.
				if (count < 4) {
					postDataToServer();
				} else {
					try {
						throw new Exception("提交用户数据失败");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 2:
				Toast.makeText(WebViewActivity.this, "提交数据成功", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				// ummain already holds the URL and message set in postVersionToServer before this
				// message was sent.
				ummain.showUpdateDialog();
			default:
				break;
			}

		};
	};


	/**
	 * Created once in checkUpdate and shared by the version thread and the handler.
	 */
	private UpdateManager ummain = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕不显示标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		// The loading dialog must exist before the listener is built, because its reference is
		// passed in and closed there once the page is shown.
		initPrigressDialog();
		if (mEntryProxy == null) {
			// 使用传统webview集成方式容器RootView
			FrameLayout rootView = new FrameLayout(this);
			WebviewModeListener wm = new WebviewModeListener(this, rootView,ld);//这里传入进度条
			mEntryProxy = EntryProxy.init(this, wm);
			mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBVIEW, null);
			setContentView(rootView);
		}
		// isfirst defaults to true and is cleared right away, before the dialog is answered, so
		// the sex dialog is offered on a single launch only.
		setinfo = getSharedPreferences("setinfo", Context.MODE_PRIVATE);
		if (setinfo.getBoolean("isfirst", true)) {
			String registID = JPushInit.getRegistID(this.getApplicationContext());
			setinfo.edit().putBoolean("isfirst", false).commit();
			setinfo.edit().putString("registId", registID).commit();
			LogDayWorkLidailyDialog.Builder builder = new LogDayWorkLidailyDialog.Builder(WebViewActivity.this);
			// 选择性别
			final View view = View.inflate(this, R.layout.view_show_sex, null);
			RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_1);
			final TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_1:
						// The choice only updates the field; it is saved when the positive button
						// is pressed, and stays at the default "1" if the selection is never
						// changed.
						sex = "1";
						tv1.setText("您的性别是: 男");
						break;
					case R.id.rb_2:
						sex = "0";
						tv1.setText("您的性别是: 女");
						break;
					default:
						break;
					}
				}
			});
			builder.setContentView(view);
			builder.setTitle("请选择性别");
			builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 设置性别
					setinfo.edit().putString("sex", sex).commit();
					String province = setinfo.getString("province", "");
					String city = setinfo.getString("city", "");
					// The tags are the chosen sex plus province and city read from setinfo; either
					// is an empty string when it has not been stored.
					JPushInit.setTag(getApplicationContext(), new String[] { "sex_" + sex, province, city });
					dialog.dismiss();
					// On first launch this is the only data post, so it waits until the sex has
					// been committed.
					postDataToServer();
				}
			});
			// 显示对话框
			builder.create().show();
		} else {
			postDataToServer();
			//用户每打开一次程序进行检查一次
			checkNotification();
		}
		// Runs on every launch, in both branches.
		checkUpdate();
	}

	/***
	 * 检查通知权限
	 */
	public void checkNotification() {
		if (!NotificationUtils.isNotificationEnabled(this)) {
			LogDayWorkLidailyDialog.Builder dialog = new LogDayWorkLidailyDialog.Builder(this);
			View v = View.inflate(this, R.layout.view_item_text, null);
			dialog.setTitle("提示");
			dialog.setContentView(v);
			dialog.setPositiveButton("设置", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 跳转到设置手动 打开权限
					String pkg = getApplicationContext().getPackageName();
					// The package: URI makes the settings screen open the details page of this
					// app, where notifications can be enabled.
					Uri packageURI = Uri.parse("package:" + pkg);
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
					startActivity(intent);
					dialog.dismiss();
				}
			});
			dialog.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			dialog.create().show();
		}
	}

	/**
	 * 提交信息到服务器
	 */
	private void postDataToServer() {
		// Counted before the post so that the handler's retry limit includes this attempt.
		count++;
		final Map<String, String> map = new HashMap<String, String>();
		String address = setinfo.getString("address", "");
		String la = setinfo.getString("la", "");
		String lo = setinfo.getString("lo", "");
		// Shadows the sex field; the value sent is the one committed to setinfo, or empty if none
		// was saved.
		String sex = setinfo.getString("sex", "");
		// 极光推送的设备id
		String registid = setinfo.getString("registId", "");
		// /生成数据到map集合中
		map.put("sex", sex);
		map.put("address", address);
		map.put("locx", la);
		map.put("locy", lo);
		// 包名
		map.put("packagename", this.getPackageName());
		map.put("nickname", "");
		map.put("username", "");
		map.put("regid", registid);
		Log.i("test", map.toString());
		// 提交用户数据
		new Thread(new Runnable() {
			public void run() {
				// Runs off the main thread; the reply counts as success only if its text contains
				// 成功.
				String data = HttpUtils.sendPostMessage(dataUrl, map, "UTF-8");
				if (!data.contains("成功")) {
					// A failed reply schedules message 1 three seconds later, which calls this
					// method again while count is below 4.
					handler.sendEmptyMessageDelayed(1, 3000);
				} else {
					// 成功数据清零
					setinfo.edit().putString("address", "").commit();
					setinfo.edit().putString("lo", "").commit();
					setinfo.edit().putString("la", "").commit();
				}
			};
		}).start();
	}

	/***
	 * 检查版本
	 */
	private void checkUpdate() {
		// Lazily created so repeated checks reuse one UpdateManager.
		if (ummain == null) {
			ummain = new UpdateManager(WebViewActivity.this);
		}
		// 是否能够更新
		postVersionToServer();
	}

	/**
	 * 发送版本信息到服务器
	 */
	private void postVersionToServer() {
		final Map<String, String> map = new HashMap<String, String>();
		String pkName = this.getPackageName();
		// Stays 0 if the package lookup fails, and 0 is then sent as the version.
		int versionCode = 0;
		try {
			versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//// 生成数据到map集合中
		map.put("packagename", this.getPackageName());
		map.put("version", String.valueOf(versionCode));
		// 得到版本信息
		new Thread(new Runnable() {
			public void run() {
				// 提交版本信息
				String data = HttpUtils.sendPostMessage(versionUrl, map, "UTF-8");
				try {
					// A reply that is not JSON, or lacks msg, code or url, throws JSONException
					// and ends the check with only a stack trace.
					JSONObject object = new JSONObject(data);
					String msg = object.getString("msg");
					String code = object.getString("code");
					String url = object.getString("url");
					// 如果是1 则弹出更新提示
					if ("1".equals(code)) {
						// The update info is set on this thread before message 3 asks the main
						// thread to show the dialog.
						ummain.setUpdateInfo(url, msg, "weptoapp_release.apk");
						handler.sendEmptyMessage(3);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			};
		}).start();
	}

	private void initPrigressDialog() {
		ld = new LoadingDialog(this);
		// Shown at once; WebviewModeListener closes it when the webview state callback reports
		// type 1.
		ld.setInterceptBack(intercept_back_event).setLoadingText("加载中...").show();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
	}

	public void onPause() {
		super.onPause();
		mEntryProxy.onPause(this);
	}

	public void onResume() {
		super.onResume();
		mEntryProxy.onResume(this);
	}

	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent is forwarded unless its flags are exactly NEW_TASK, RESET_TASK_IF_NEEDED and
		// BROUGHT_TO_FRONT together; any extra or missing flag forwards it.
		if (intent.getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)) {
			mEntryProxy.onNewIntent(this, intent);
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// The EntryProxy is stopped after the activity's own teardown.
		mEntryProxy.onStop(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so the activity's default key-down handling is
		// skipped and keys are handled on key up.
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The SDK sees the key first; the activity's default handling runs only if the SDK returns
		// false.
		boolean _ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[] { keyCode, event });
		if (!_ret) {
			_ret = super.onKeyUp(keyCode, event);
		}
		return _ret;
	};

	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean _ret = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress,
				new Object[] { keyCode, event });
		if (!_ret) {
			_ret = super.onKeyLongPress(keyCode, event);
		}
		return _ret;
	};

	public void onConfigurationChanged(Configuration newConfig) {

		try {
			if (mEntryProxy != null) {
				// Passes the orientation from the current resources; any exception from the SDK or
				// super is printed and swallowed.
				mEntryProxy.onConfigurationChanged(this, getResources().getConfiguration().orientation);
			}
			super.onConfigurationChanged(newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded to the SDK only; super.onActivityResult is not called.
		mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult,
				new Object[] { requestCode, resultCode, data });
	}

}
