/*
 * Starts the region-list download as soon as the service is created. The call to super.onCreate()
 * must come first, because it sets query and application.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import java.util.HashMap;
import java.util.Map;

public class AddressUpdateService extends BaseService{


	@Override
	public void onCreate() {
		super.onCreate();
		fetchRegionList();
	}
	
	private void fetchRegionList() {
		Map<String, String> params = new HashMap<String, String>();
		// AQuery parses the response into AddressDictionary and hands it to AddressUpdateCallback,
		// which stops this service.
		query.ajax(application.getBaseUrl()+"mobileUtil!regionList.do", params, AddressDictionary.class, new AddressUpdateCallback(this));
	}

}
