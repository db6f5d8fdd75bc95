// Stand-in for the com.baidu.location service: takes fixes from Android's LocationManager, looks
// their address up with android.location.Geocoder and hands them to the listeners until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final Geocoder geocoder;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		this.context = context;
		this.geocoder = new Geocoder(context);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		LocationManager manager = manager();
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				if (manager.getAllProviders().contains(provider) || LocationManager.GPS_PROVIDER.equals(provider))
					manager.requestLocationUpdates(provider, option.getScanSpan(), 0, updates, Looper.getMainLooper());
			} catch (SecurityException e) {
			} catch (IllegalArgumentException e) {
			}
		}
	}

	public void stop() {
		if (!started)
			return;
		started = false;
		try {
			manager().removeUpdates(updates);
		} catch (SecurityException e) {
		}
	}

	private LocationManager manager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	private void deliver(Location fix) {
		if (!started)
			return;
		BDLocation.Address address = null;
		try {
			List<android.location.Address> found = geocoder
					.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				address = new BDLocation.Address();
				address.province = found.get(0).getAdminArea();
				address.city = found.get(0).getLocality();
				address.district = found.get(0).getSubLocality();
			}
		} catch (IOException e) {
			return;
		} catch (SecurityException e) {
			return;
		}
		BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), address);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (!started)
				break;
			listener.onReceiveLocation(location);
		}
	}
}
