/*
 * Answers connectivity, shortest-path and center questions and saves the graph as JSON, working on
 * the graph given to init, so edits made through getGraph show in later answers. Each query runs
 * the private Dijkstra search: isConnected and center run it from every node, and shortestPath
 * also collects predecessors to rebuild the route.
 */
package concrete;

import api.DirectedWeightedGraph;
import api.DirectedWeightedGraphAlgorithms;
import api.EdgeData;
import api.NodeData;

import com.google.gson.Gson;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import parsing.JsonNode;

/**
 * The algorithms, run on the graph given to init as it stands at each call.
 */
public class DWGAlgo implements DirectedWeightedGraphAlgorithms {
    private DirectedWeightedGraph graph;

    @Override
    public void init(DirectedWeightedGraph g) {
        graph = g;
    }

    @Override
    public DirectedWeightedGraph getGraph() {
        return graph;
    }

    @Override
    public boolean isConnected() {
        int n = graph.getNodes().size();
        // Connected when the search from every node reaches all n nodes; an empty graph gives
        // true, since allMatch on an empty stream is true.
        return graph.getNodes().stream().allMatch(node -> dijkstra(node.getKey(), new HashMap<>()).size() == n);
    }

    @Override
    public double shortestPathDist(int src, int dest) {
        Double ans = dijkstra(src, new HashMap<>()).get(dest);
        // A dest that src can't reach, or that is not a node, has no distance entry, giving -1.
        return ans == null ? -1 : ans;
    }

    @Override
    public List<NodeData> shortestPath(int src, int dest) {
        Map<Integer, Integer> prev = new HashMap<>();
        if (!dijkstra(src, prev).containsKey(dest))
            return null;
        LinkedList<NodeData> ans = new LinkedList<>();
        // Walks predecessors back from dest until it reaches src, which has no entry and so ends
        // the walk; for src == dest the list holds just that node.
        for (Integer at = dest; at != null; at = prev.get(at))
            ans.addFirst(graph.getNode(at));
        return ans;
    }

    @Override
    public NodeData center() {
        NodeData ans = null;
        double least = Double.MAX_VALUE;
        for (NodeData node : graph.getNodes()) {
            Map<Integer, Double> dist = dijkstra(node.getKey(), new HashMap<>());
            // A node that reaches fewer than all nodes means the graph is not strongly connected,
            // so there is no center.
            if (dist.size() < graph.getNodes().size())
                return null;
            double farthest = Collections.max(dist.values());
            // Strict < keeps the first node in iteration order among ties; an empty graph leaves
            // ans null.
            if (farthest < least) {
                least = farthest;
                ans = node;
            }
        }
        return ans;
    }

    @Override
    public boolean save(String file) {
        List<EdgeData> edges = new ArrayList<>();
        List<JsonNode> nodes = new ArrayList<>();
        for (NodeData node : graph.getNodes()) {
            Coordinates l = node.getLocation();
            // The location is written as one "x,y,z" text built with Double.toString, so (1,2,3)
            // becomes "1.0,2.0,3.0", which Parser splits and parses back to the same values.
            nodes.add(new JsonNode(l.x + "," + l.y + "," + l.z, node.getKey()));
            edges.addAll(graph.getEdges(node.getKey()));
        }
        try (Writer out = new FileWriter(file)) {
            new Gson().toJson(Map.of("Edges", edges, "Nodes", nodes), out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Dijkstra's algorithm from src.
     * @param prev filled with the node before each reached node on its shortest path
     * @return the distance to each node that src reaches, src included; empty when src is not a node
     */
    private Map<Integer, Double> dijkstra(int src, Map<Integer, Integer> prev) {
        Map<Integer, Double> ans = new HashMap<>();
        if (graph.getNode(src) == null)
            return ans;
        // Queue entries are {distance, key} pairs; the key is stored as a double and cast back
        // when polled.
        PriorityQueue<double[]> queue = new PriorityQueue<>(Comparator.comparingDouble(a -> a[0]));
        ans.put(src, 0.0);
        queue.add(new double[]{0, src});
        while (!queue.isEmpty()) {
            double[] top = queue.poll();
            int at = (int) top[1];
            // A node can be queued several times; an entry whose distance is above the best
            // recorded one is stale and skipped.
            if (top[0] > ans.get(at))
                continue;
            for (EdgeData e : graph.getEdges(at)) {
                double d = top[0] + e.getWeight();
                if (d < ans.getOrDefault(e.getDest(), Double.MAX_VALUE)) {
                    ans.put(e.getDest(), d);
                    prev.put(e.getDest(), at);
                    queue.add(new double[]{d, e.getDest()});
                }
            }
        }
        return ans;
    }
}
