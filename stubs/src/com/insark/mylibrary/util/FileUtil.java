// Stand-in for the com.insark.mylibrary file helper: paths in the app's own storage and
// Java-serialized object files.
package com.insark.mylibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class FileUtil {
	public static String getFile(String name, String packageName, Context context) {
		File dir = new File(context.getFilesDir(), packageName);
		dir.mkdirs();
		return new File(dir, name).getAbsolutePath();
	}

	public static void writeObject(String path, Object object) throws FileNotFoundException, IOException {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}
}
