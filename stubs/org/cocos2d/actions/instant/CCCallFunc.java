// Stand-in for the cocos2d-android engine's CCCallFunc: calls a public no-argument method of an object, found by
// its name.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCCallFunc extends CCFiniteTimeAction {
	private final Object object;
	private final String selector;

	private CCCallFunc(Object object, String selector) {
		super(0);
		this.object = object;
		this.selector = selector;
	}

	public static CCCallFunc action(Object object, String selector) {
		return new CCCallFunc(object, selector);
	}

	@Override
	protected void update(float t) {
		// Here a missing method, or an exception it throws, raises a RuntimeException;
		// cocos2d-android prints the stack trace instead and goes on.
		try {
			Method method = object.getClass().getMethod(selector);
			method.setAccessible(true);
			method.invoke(object);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("no public method " + selector + "() in " + object.getClass().getName(), e);
		}
	}

	@Override
	public CCCallFunc copy() {
		return new CCCallFunc(object, selector);
	}
}
