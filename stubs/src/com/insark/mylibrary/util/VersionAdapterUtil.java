// Stand-in for the com.insark.mylibrary UI library: sets a view's background.
package com.insark.mylibrary.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class VersionAdapterUtil {
	public static void setBackground(Drawable drawable, View view) {
		view.setBackground(drawable);
	}
}
