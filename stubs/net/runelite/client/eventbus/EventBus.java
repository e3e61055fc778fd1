// Stand-in for the host: calls the @Subscribe methods (superclasses' too) of the registered objects, higher priority first.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private static final class Subscriber
	{
		final Object target;
		final Method method;
		final float priority;

		Subscriber(Object target, Method method)
		{
			this.target = target;
			this.method = method;
			this.priority = method.getAnnotation(Subscribe.class).priority();
		}
	}

	private final List<Subscriber> subscribers = new ArrayList<>();

	public void register(Object target)
	{
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
				{
					method.setAccessible(true);
					subscribers.add(new Subscriber(target, method));
				}
			}
		}
		subscribers.sort(Comparator.comparingDouble(s -> -s.priority));
	}

	public void unregister(Object target)
	{
		subscribers.removeIf(s -> s.target == target);
	}

	public void post(Object event)
	{
		for (Subscriber subscriber : new ArrayList<>(subscribers))
		{
			if (!subscriber.method.getParameterTypes()[0].isInstance(event))
			{
				continue;
			}
			try
			{
				subscriber.method.invoke(subscriber.target, event);
			}
			catch (InvocationTargetException e)
			{
				// A handler's exception stops the post and reaches the caller; RuneLite's bus logs
				// it and goes on to the next subscriber.
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
