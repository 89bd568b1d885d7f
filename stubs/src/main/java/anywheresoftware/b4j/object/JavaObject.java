// Replacement (stubs/) for the JavaObject library: calls methods, constructors and fields of any object by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The activity that the module shows, or the application when it shows none. */
	public JavaObject InitializeContext(BA ba) {
		setObject(BA.contextOf(ba));
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c, args))
				return AbsObjectWrapper.ConvertToWrapper(this, invoke(c, null, args));
		throw new NoSuchMethodException(className + " constructor");
	}
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && fits(m, args))
				return invoke(m, getObject(), args);
		throw new NoSuchMethodException(getObject().getClass().getName() + "." + name);
	}
	public Object GetField(String name) throws Exception {
		for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(getObject());
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
	public JavaObject GetFieldJO(String name) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), GetField(name));
	}
	private static final Class<?>[][] BOXES = {{int.class, Integer.class}, {long.class, Long.class}, {float.class, Float.class},
		{double.class, Double.class}, {boolean.class, Boolean.class}, {byte.class, Byte.class}, {short.class, Short.class}, {char.class, Character.class}};

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != (args == null ? 0 : args.length))
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			for (Class<?>[] box : BOXES)
				if (t == box[0])
					t = box[1];
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
	private static Object invoke(Executable e, Object target, Object[] args) throws Exception {
		try {
			return e instanceof Method ? ((Method) e).invoke(target, args) : ((Constructor<?>) e).newInstance(args);
		} catch (InvocationTargetException x) {
			throw x.getCause() instanceof Exception ? (Exception) x.getCause() : x;
		}
	}
}
