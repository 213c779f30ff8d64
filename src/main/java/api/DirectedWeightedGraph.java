package api;

import java.util.Collection;

/**
 * A directed weighted graph whose nodes are found by their keys.
 */
public interface DirectedWeightedGraph {
    /**
     * @return the node with this key, or null
     */
    NodeData getNode(int key);

    /**
     * @return the edge from src to dest, or null
     */
    EdgeData getEdge(int src, int dest);

    /**
     * Adds the node, or replaces the one with its key.
     */
    void addNode(NodeData n);

    /**
     * Adds the edge src to dest with weight w, or changes its weight; nothing when src or dest is
     * not a node.
     */
    void connect(int src, int dest, double w);

    /**
     * @return all nodes
     */
    Collection<NodeData> getNodes();

    /**
     * @return the edges going out of node src
     */
    Collection<EdgeData> getEdges(int src);

    /**
     * Removes the node and every edge into or out of it.
     * @return the removed node, or null
     */
    NodeData removeNode(int key);

    /**
     * @return the removed edge, or null
     */
    EdgeData removeEdge(int src, int dest);
}
