// Stand-in for the com.insark.mylibrary UI library: a dialog button's callback.
package com.insark.mylibrary.dialog;

public interface DialogCallback {
	boolean callback();
}
