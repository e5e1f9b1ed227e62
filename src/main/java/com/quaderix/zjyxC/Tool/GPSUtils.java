/*
 * Reports the device position to a listener in two steps: an immediate callback with the last
 * known fix, then a later callback when one fresh fix arrives. A lazily created singleton holds
 * the LocationManager, and the caller must already hold location permission.
 */
package com.quaderix.zjyxC.Tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * 定位：调用前需已获得定位权限
 */
public class GPSUtils {

    private static GPSUtils instance;
    private final LocationManager locationManager;

    private GPSUtils(Context context) {
        // Using the application context keeps the long-lived singleton from holding on to an
        // Activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * 先回调最近一次的位置（没有时经纬度为0），之后定位到新位置再回调 OnLocationChange
     */
    @SuppressLint("MissingPermission")
    public void getLngAndLat(final OnLocationResultListener listener) {
        // GPS is used when it is enabled; otherwise the network provider is used, even if that one
        // is off too.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Location location = null;
        try {
            location = locationManager.getLastKnownLocation(provider);
            // Delivery on the main looper puts OnLocationChange on the UI thread whatever thread
            // called this method, and a single-update request fires at most once.
            locationManager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.OnLocationChange(location);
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
            }, Looper.getMainLooper());
        } catch (IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
        }
        // This line runs even after a caught exception. Without a last known fix, the listener
        // gets an empty Location whose latitude and longitude are 0.
        listener.onLocationResult(location != null ? location : new Location(provider));
    }

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
