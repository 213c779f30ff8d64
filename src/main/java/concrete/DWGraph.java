/*
 * Stores nodes by key in insertion order and, for each node, its out-edges keyed by destination.
 * addNode creates each node's out-edge map, which connect, getEdges and the removals then rely on.
 */
package concrete;

import api.DirectedWeightedGraph;
import api.EdgeData;
import api.NodeData;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A directed weighted graph kept as a map of nodes and, for each node, a map of its out-edges.
 */
public class DWGraph implements DirectedWeightedGraph {
    private final Map<Integer, NodeData> nodes = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, EdgeData>> edges = new HashMap<>();

    @Override
    public NodeData getNode(int key) {
        return nodes.get(key);
    }

    @Override
    public EdgeData getEdge(int src, int dest) {
        // An unknown src reads from an empty map, giving null instead of failing.
        return edges.getOrDefault(src, new HashMap<>()).get(dest);
    }

    @Override
    public void addNode(NodeData n) {
        nodes.put(n.getKey(), n);
        // putIfAbsent keeps the out-edges of a node that is replaced by key.
        edges.putIfAbsent(n.getKey(), new HashMap<>());
    }

    @Override
    public void connect(int src, int dest, double w) {
        if (nodes.containsKey(src) && nodes.containsKey(dest))
            edges.get(src).put(dest, new Edge(src, dest, w));
    }

    @Override
    public Collection<NodeData> getNodes() {
        return nodes.values();
    }

    @Override
    public Collection<EdgeData> getEdges(int src) {
        return edges.get(src).values();
    }

    @Override
    public NodeData removeNode(int key) {
        edges.remove(key);
        // Clears the edges into the node from every other node's out-map.
        edges.values().forEach(out -> out.remove(key));
        return nodes.remove(key);
    }

    @Override
    public EdgeData removeEdge(int src, int dest) {
        return edges.getOrDefault(src, new HashMap<>()).remove(dest);
    }
}
