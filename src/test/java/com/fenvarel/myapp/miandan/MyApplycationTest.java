/*
 * Checks the application's location flow under Robolectric. A fixed address is fed to the Geocoder
 * inside the app's location client, and the main looper is driven forward. The test checks that
 * nothing reaches the setinfo preferences before a GPS fix exists, that the first fix and its
 * address are saved, and that locating then stops.
 */
package com.fenvarel.myapp.miandan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyApplycationTest {

	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	@Test
	public void locationScansUntilFirstFixThenSavesAndStops() {
		MyApplycation app = (MyApplycation) RuntimeEnvironment.getApplication();
		SharedPreferences setinfo = app.getSharedPreferences("setinfo", Context.MODE_PRIVATE);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, "广东省深圳市南山区科技园");
		address.setAdminArea("广东省");
		address.setLocality("深圳市");
		// The private fields locationClient in the app and geocoder in LocationClient are read by
		// reflection, so renaming either one breaks this test.
		Object client = ReflectionHelpers.getField(app, "locationClient");
		Geocoder geocoder = ReflectionHelpers.getField(client, "geocoder");
		shadowOf(geocoder).setFromLocation(Collections.singletonList(address));

		// 还没有位置: 回调 null, 继续定位
		shadowOf(Looper.getMainLooper()).idle();
		// idle() runs only the tasks that are due now, such as a scan posted immediately, and that
		// scan finds no fix yet.
		assertNull(setinfo.getString("la", null));

		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.54, 113.95));
		// Advancing the clock 30 seconds runs every scan due in that window, and one of them must
		// read the fix set above.
		shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
		// Coordinates are saved as strings, so 22.54 becomes "22.54".
		assertEquals("22.54", setinfo.getString("la", null));
		assertEquals("113.95", setinfo.getString("lo", null));
		assertEquals("广东省深圳市南山区科技园", setinfo.getString("address", null));
		assertEquals("广东省", setinfo.getString("province", null));
		assertEquals("深圳市", setinfo.getString("city", null));

		// 第一次定位成功后停止定位
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(31.23, 121.47));
		// A later fix plus 60 more seconds must leave the first saved values unchanged.
		shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
		assertEquals("22.54", setinfo.getString("la", null));
	}
}
