/*
 * Wraps a slash-separated path and loads it as a class when it names a .class file.
 */
package it.dado997.MineMania.Utils.Reflection;

import java.util.Optional;

public class Node {

	private String path;

	public Node(String path) {
		this.path = path;
	}

	public boolean isClass() {
		return path.endsWith(".class");
	}

	public String getClassName() {
		// For example, a/b/C.class gives a.b.C.
		return path.replace("/",".").replaceAll("\\.class$","");
	}

	public Optional<Class<?>> getAsClass() {
		if (!isClass())
			return Optional.empty();
		try {
			return Optional.of(Class.forName(getClassName()));
		} catch (ClassNotFoundException e) {
			return Optional.empty();
		}
	}

}
