// Stand-in for the com.insark.mylibrary UI library: a countdown timer's listener.
package com.insark.mylibrary.widget.time;

public interface TimeListerer {
	boolean onTimeout();
}
