package cc.quatavel.haohaitao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import cc.quatavel.haohaitao.Backend;
import cc.quatavel.haohaitao.define.AddressDictionary;
import cc.quatavel.haohaitao.util.MyApplication;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.insark.mylibrary.util.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddressServicesTest {

	@Rule
	public Backend backend = new Backend();
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	private AddressUpdateService fetchDictionary() {
		AddressUpdateService service = Robolectric.buildService(AddressUpdateService.class).create().get();
		Backend.waitFor(() -> app.getAddressDictionary() != null);
		return service;
	}

	@Test
	public void theDictionaryIsFetchedKeptAndWritten() {
		AddressUpdateService service = fetchDictionary();
		assertEquals("广东省", app.getAddressDictionary().getProvinceArray()[0].getProvinceName());
		assertTrue(shadowOf(service).isStoppedBySelf());
		File file = new File(FileUtil.getFile("AddressDictionary", app.getPackageName(), app));
		Backend.waitFor(() -> file.length() > 0);
	}

	@Test
	public void aReplyWithAnotherCodeChangesNothing() {
		AddressUpdateService service = Robolectric.buildService(AddressUpdateService.class).create().get();
		new AddressUpdateCallback(service).callback("u", new Gson().fromJson("{code:'0'}", AddressDictionary.class), null);
		assertNull(app.getAddressDictionary());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	private BaseLocationService locate(String district) throws Exception {
		fetchDictionary();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Address address = new Address(Locale.CHINA);
		address.setAdminArea("广东省");
		address.setLocality("深圳市");
		address.setSubLocality(district);
		BaseLocationService service = Robolectric.buildService(BaseLocationService.class).create().get();
		Field geocoder = LocationClient.class.getDeclaredField("geocoder");
		geocoder.setAccessible(true);
		shadowOf((Geocoder) geocoder.get(service.locationClient)).setFromLocation(Collections.singletonList(address));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(22.53);
		fix.setLongitude(113.93);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		return service;
	}

	@Test
	public void aMatchingFixStoresTheAddressAndStops() throws Exception {
		BaseLocationService service = locate("南山区");
		assertEquals("广东省>深圳市>南山区", app.getAddressInfo().getRealAddressStr());
		assertEquals("440300", app.getAddressInfo().getAddressId());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void aFixWithoutDistrictIsIgnored() throws Exception {
		BaseLocationService service = locate(null);
		assertEquals("", app.getAddressInfo().getRealAddressStr());
		assertFalse(shadowOf(service).isStoppedBySelf());
	}
}
