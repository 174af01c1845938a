/*
 * List of nodes whose classes() returns a new list holding only the .class entries, in order.
 */
package it.dado997.MineMania.Utils.Reflection;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class NodeList extends ArrayList<Node> {

	public NodeList classes() {
		return this.stream()
				.filter(Node::isClass)
				.collect(Collectors.toCollection(NodeList::new));
	}

}
