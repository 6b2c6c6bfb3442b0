/*
 * Contract for registering Node instances and returning a set of Node subclass types.
 */
package unnamed;

import java.util.Set;

public interface NodeRegistry {
    void register(Node node);
    Set<Class<? extends Node>> getNodeTypes();
}
