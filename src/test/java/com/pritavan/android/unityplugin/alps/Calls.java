package com.pritavan.android.unityplugin.alps;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's callbacks, made as Unity makes them (its AndroidJavaProxy is a java.lang.reflect.Proxy):
 * each call is printed and kept as "method arg arg...".
 */
public class Calls {

	/**
	 * Synchronized because background work may call back while await reads the list.
	 */
	public final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

	public <T> T of(Class<T> callbackType) {
		return callbackType.cast(Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] { callbackType }, (proxy, method, args) -> {
			StringBuilder call = new StringBuilder(method.getName());
			// Proxy passes null args for methods without parameters.
			for (Object arg : args == null ? new Object[0] : args) {
				call.append(' ').append(arg);
			}
			System.out.println("host heard: " + call);
			heard.add(call.toString());
			// Every callback method returns void, so null is the only answer needed.
			return null;
		}));
	}

	/**
	 * Runs the main looper until a call that starts with the given text is heard, for up to five
	 * seconds, while the background work goes on.
	 */
	public String await(String call) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			// Delivers anything posted to the main looper before each check.
			shadowOf(Looper.getMainLooper()).idle();
			// Iterating a synchronized list needs its lock held by hand.
			synchronized (heard) {
				for (String each : heard) {
					if (each.startsWith(call)) {
						return each;
					}
				}
			}
		}
		fail("not heard: " + call + " in " + heard);
		return null;
	}

}
