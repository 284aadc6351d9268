/*
 * On startup it sets up the Baidu and JPush SDKs, then starts a Baidu location client. Its
 * listener saves the address, province, city, latitude and longitude to the "setinfo" preferences,
 * then stops the client. The static instance is assigned in onCreate. The locationClient field is
 * shared by initMapFunction and the listener, so the client must be created before any callback
 * arrives.
 */
package com.fenvarel.myapp.miandan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenvarel.myapp.miandan.thirdPartInit.BaiduInit;
import com.fenvarel.myapp.miandan.thirdPartInit.JPushInit;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Application类
 */
public class MyApplycation extends Application {
    //application上下文
    private static MyApplycation instance;

    // log标签
    public static String TAG = "MyApplycation";
    // 集合:存放所有Activity的集合
    public static List<Activity> activitys = new ArrayList<Activity>();

    /**
     * Returns the object stored by onCreate; if called earlier, it constructs and stores a new one
     * itself.
     */
    public static MyApplycation getInstance() {
        if (instance == null) {
            instance = new MyApplycation();
        }
        return instance;
    }


    public void onCreate() {
        // Baidu setup runs before super.onCreate and before instance is assigned, so getInstance
        // would not return this object at this point.
        BaiduInit.init(getApplicationContext());
        super.onCreate();
        //初始化上下文
        instance = this;
        // 初始化JPush推送
        JPushInit.init(getApplicationContext());
        // 初始化百度定位
        initMapFunction();

    }


    /**
     * Created in initMapFunction and stopped by the listener once a location has been saved.
     */
    private LocationClient locationClient;

    /**
     * Requests high-accuracy fixes with GPS and full address details, in gcj02 coordinates,
     * repeating every 30000 ms (30 seconds).
     */
    public void initMapFunction() {
        // 创建客户端
        locationClient = new LocationClient(this.getApplicationContext());
        // 注册监听
        locationClient.registerLocationListener(new MyLocationListener());
        // 定义参数
        LocationClientOption option = new LocationClientOption();
        // 定位方式(设置为高精准)
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 打开GPS
        option.setOpenGps(true);
        // 坐标系
        option.setCoorType("gcj02");
        // 周期（30秒）
        option.setScanSpan(30000);
        // 地址类型(设置为all)
        option.setAddrType("all");
        // 是否返回地址
        option.setIsNeedAddress(true);
        // 设置参数
        locationClient.setLocOption(option);

        // 启动
        locationClient.start();
    }



    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * 定位监听内部类
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result returns before locationClient.stop, so the 30-second scan keeps
            // running until a non-null fix arrives.
            if (bdLocation == null) {
                Log.e(TAG, "定位失败,bdLocation=null");
                return;
            }

            Log.i("test...", bdLocation.getAddrStr()+"地址");
            // 定位成功,保存当前位置信息
            SharedPreferences sharedPreferences = getSharedPreferences("setinfo", Context.MODE_PRIVATE);
            // Values go to the private "setinfo" file under the keys address, province, city, la
            // and lo; coordinates are stored as decimal strings, e.g. 39.9 becomes "39.9".
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // 存储当前地址
            edit.putString("address", bdLocation.getAddrStr());
            // 获取定位的省份,城市
            edit.putString("province", bdLocation.getAddress().province);
            edit.putString("city", bdLocation.getAddress().city);
            edit.putString("la", String.valueOf(bdLocation.getLatitude()));
            edit.putString("lo",String.valueOf(bdLocation.getLongitude()));
            // commit writes the values synchronously before the client is stopped.
            edit.commit();
            // 停止定位
            locationClient.stop();
        }
    }
}
