package api;

import java.util.List;

/**
 * Questions on a directed weighted graph.
 */
public interface DirectedWeightedGraphAlgorithms {
    /**
     * Works on this graph itself, so later changes to it are seen.
     */
    void init(DirectedWeightedGraph g);

    /**
     * @return the graph given to init
     */
    DirectedWeightedGraph getGraph();

    /**
     * @return true when every node can reach every other node
     */
    boolean isConnected();

    /**
     * @return the least total weight from src to dest, or -1 when there is no path
     */
    double shortestPathDist(int src, int dest);

    /**
     * @return the nodes of the shortest path, src first and dest last, or null when there is none
     */
    List<NodeData> shortestPath(int src, int dest);

    /**
     * @return the node whose farthest distance to the others is least, or null when the graph is
     * not strongly connected
     */
    NodeData center();

    /**
     * Writes the graph to file in the format Parser reads.
     * @return false when the file can't be written
     */
    boolean save(String file);
}
