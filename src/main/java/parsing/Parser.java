package parsing;

import api.DirectedWeightedGraph;

import com.google.gson.Gson;

import concrete.Coordinates;
import concrete.DWGraph;
import concrete.Edge;
import concrete.Node;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;

/**
 * Reads a graph file: {"Edges":[{"src":0,"w":1.5,"dest":1}, ...],"Nodes":[{"pos":"x,y,z","id":0}, ...]}
 */
public class Parser {
    /**
     * The file's two lists, filled by Gson.
     */
    private static class GraphFile {
        List<Edge> Edges;
        List<JsonNode> Nodes;
    }

    /**
     * @param path graph file
     * @return the graph in the file, or null when it can't be read or isn't a graph file
     */
    public static DirectedWeightedGraph getGraph(String path) {
        try (Reader in = new FileReader(path)) {
            GraphFile file = new Gson().fromJson(in, GraphFile.class);
            DirectedWeightedGraph ans = new DWGraph();
            for (JsonNode n : file.Nodes) {
                String[] pos = n.pos.split(",");
                ans.addNode(new Node(n.id, new Coordinates(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]),
                        Double.parseDouble(pos[2])), 0.0, "", 0));
            }
            for (Edge e : file.Edges)
                ans.connect(e.getSrc(), e.getDest(), e.getWeight());
            return ans;
        } catch (Exception e) {
            return null;
        }
    }
}
