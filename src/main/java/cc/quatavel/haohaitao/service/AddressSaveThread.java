/*
 * Writes a freshly downloaded address dictionary to a file on its own thread, keeping
 * serialization off the thread that delivered the network result. The file "AddressDictionary" is
 * located through the service reached via the callback, and write failures are only printed.
 */
package cc.quatavel.haohaitao.service;

import cc.quatavel.haohaitao.define.AddressDictionary;

import com.insark.mylibrary.util.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

class AddressSaveThread extends Thread {
	private final AddressDictionary dictionary;
	final AddressUpdateCallback callback;
	
	AddressSaveThread(AddressUpdateCallback addressUpdateCallback, AddressDictionary addressDictionary) {
		this.callback = addressUpdateCallback;
		this.dictionary = addressDictionary;
	}

	@Override
	public void run() {
		try {
			FileUtil.writeObject(FileUtil.getFile("AddressDictionary", callback.service.getPackageName(), callback.service.context), dictionary);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
