/*
 * Handles the region-list response. A dictionary whose code is "1" replaces the one held by the
 * application and is persisted by AddressSaveThread.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class AddressUpdateCallback extends AjaxCallback{

	final AddressUpdateService service;

	AddressUpdateCallback(AddressUpdateService service) {
		this.service = service;
	}

	public void onAddressLoaded(String url, AddressDictionary object, AjaxStatus status) {
		System.out.println("update");
		// The null check must come first, since getCode() is called on the result.
		if (object != null && object.getCode().equals("1")) {
			service.application.setAddressDictionary(object);
			new AddressSaveThread(this, object).start();
		}
		// Runs whether or not the result was accepted, so the service lives for exactly one
		// request.
		service.stopSelf();
	}

	@Override
	public void callback(String url, Object object, AjaxStatus status) {
		onAddressLoaded(url, (AddressDictionary)object, status);
	}

}
