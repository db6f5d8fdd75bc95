/*
 * Starts a location client on creation, requesting a fix every scanSpan ms with GPS, address,
 * location description and POI list. LocationListener receives each fix and writes it into the
 * application. The client runs until onDestroy stops it or the listener stops it.
 */
package cc.quatavel.haohaitao.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cc.quatavel.haohaitao.util.MyApplication;

import com.androidquery.AQuery;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.text.SimpleDateFormat;

public class BaseLocationService extends Service {

	LocationClient locationClient ;
	/**
	 * Read only once, in startLocation during onCreate. Changing it later does not alter the
	 * running client: at the default of 5000, a fix arrives about every five seconds.
	 */
	public int scanSpan=5000;
	protected MyApplication application;
	protected AQuery query;
	protected SimpleDateFormat dateFormat;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service is started only and cannot be bound.
		return null;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onCreate() {
		super.onCreate();
		application  =(MyApplication) getApplication();
		locationClient =new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationListener(this));
		query=new AQuery(this);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		startLocation();
	}
	private void startLocation() {
		LocationClientOption option =new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(scanSpan);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		locationClient.stop();
	}

}
