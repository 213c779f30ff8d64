package api;

import concrete.Coordinates;

/**
 * A node of a directed weighted graph.
 */
public interface NodeData {
    /**
     * @return the node's id
     */
    int getKey();

    /**
     * @return where the node is drawn
     */
    Coordinates getLocation();
}
