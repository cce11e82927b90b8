// Stand-in for the AndEngine multiplayer extension (obfuscated names): message pool, one message class per flag.
package org.andengine.d.a.a.e;

import java.lang.reflect.Constructor;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.andengine.d.a.a.a.a.a_2;

public class b<T extends a_2> {
	private final Map<Short, Class<? extends T>> types = new ConcurrentHashMap<>();
	private final Map<Short, Deque<T>> free = new ConcurrentHashMap<>();

	/** Registers the message class for a flag. */
	public void a(short flag, Class<? extends T> type) {
		types.put(flag, type);
	}

	/** Obtains a message for a flag: a recycled one, or a new instance of the registered class. */
	public T a(short flag) {
		Deque<T> q = free.get(flag);
		T message = q == null ? null : q.poll();
		if (message != null) {
			return message;
		}
		Class<? extends T> type = types.get(flag);
		if (type == null) {
			throw new IllegalArgumentException("No message class registered for flag " + flag);
		}
		try {
			Constructor<? extends T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create message " + type.getName(), e);
		}
	}

	/** Recycles a message for later a(flag) calls. */
	public void a(T message) {
		free.computeIfAbsent(message.a(), k -> new ConcurrentLinkedDeque<>()).push(message);
	}
}
