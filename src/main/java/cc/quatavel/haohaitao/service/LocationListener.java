/*
 * Takes each location fix and stores its city and coordinates in the application. If the
 * application has no saved address yet, it matches the fix's province, city and district against
 * the address dictionary to fill in a default address. Once an address exists or a match is found,
 * it stops both the location client and the service. Otherwise the client keeps delivering fixes
 * and each one retries.
 */
package cc.quatavel.haohaitao.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 实现定位回调接口，处理定位结果
 */
public class LocationListener implements BDLocationListener {

	final BaseLocationService service;

	public LocationListener(BaseLocationService baseLocationService) {
		this.service = baseLocationService;
	}

	/**
	 * 定位结果回调函数
	 * 
	 * @param location
	 *            定位信息结构体
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location == null || location.getAddress()==null) {
			return;
		}
		// All three names are required, since the nested matching below reads each of them.
		if (location.getAddress().province != null && location.getAddress().city != null
				&& location.getAddress().district != null) {
			service.application.setCity(location.getAddress().city);
			service.application.setLatitude(location.getLatitude());
			service.application.setLongitude(location.getLongitude());
			// With an address already saved, only city and coordinates are refreshed before
			// stopping.
			if (!service.application.getAddressInfo().getRealAddressStr().equals("")) {
				service.locationClient.stop();
				service.stopSelf();
			} else {
				if (service.application.getAddressDictionary() == null) {
					// Returns without stopping, so periodic fixes keep coming and retry once the
					// dictionary has been loaded.
					return;
				}
				for (int i = 0; i < service.application.getAddressDictionary().getProvinceArray().length; i++) {
					// Matching uses containment, not equality. For example, a located province
					// "ABC Province" matches a dictionary entry named "ABC". The first match at
					// each level wins.
					if (location.getAddress().province.contains(service.application.getAddressDictionary().getProvinceArray()[i].getProvinceName())) {
						for (int a = 0; a < service.application.getAddressDictionary().getProvinceArray()[i].getCityArray().length; a++) {
							if (location.getAddress().city.contains(service.application.getAddressDictionary().getProvinceArray()[i].getCityArray()[a].getCityName())) {
								for (int b = 0; b < service.application.getAddressDictionary().getProvinceArray()[i].getCityArray()[a]
										.getRegoinArray().length; b++) {
									if (location.getAddress().district.contains(service.application.getAddressDictionary().getProvinceArray()[i]
											.getCityArray()[a].getRegoinArray()[b].getRegionName())) {
										service.locationClient.stop();
										// The stored id is the city's id, while the text joins
										// province, city and region with ">".
										service.application.getAddressInfo().setAddressId(service.application.getAddressDictionary().getProvinceArray()[i].getCityArray()[a].getCityId()+"");
										service.application.getAddressInfo().setAddressStr(
												service.application.getAddressDictionary().getProvinceArray()[i].getProvinceName()
												+ ">"
												+ service.application.getAddressDictionary().getProvinceArray()[i].getCityArray()[a].getCityName()
												+ ">"
												+ service.application.getAddressDictionary().getProvinceArray()[i].getCityArray()[a].getRegoinArray()[b]
														.getRegionName());
										service.application.saveAddressInfo(service.getApplicationContext());
										service.stopSelf();
										// Ends the search at the first full match. If nothing
										// matches, the service keeps running.
										return;
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
