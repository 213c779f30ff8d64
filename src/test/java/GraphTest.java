/*
 * Tests parsing of the example file and, on that graph, the rules for looking up and removing
 * nodes and edges.
 */
import static org.junit.jupiter.api.Assertions.*;

import api.DirectedWeightedGraph;
import concrete.Coordinates;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import parsing.Parser;

import java.nio.file.Files;
import java.nio.file.Path;

class GraphTest {
    /**
     * A relative path, resolved from the working directory the tests run in.
     */
    static final String EXAMPLE = "data/example.json";

    @Test
    void parsesNodesWithPositionsAndEdges() {
        DirectedWeightedGraph g = Parser.getGraph(EXAMPLE);
        assertEquals(5, g.getNodes().size());
        Coordinates l = g.getNode(0).getLocation();
        assertArrayEquals(new double[]{35.19, 32.10, 0.0}, new double[]{l.x, l.y, l.z});
        // Counts edges by summing each node's out-edge count, since the graph gives no total edge
        // count.
        assertEquals(7, g.getNodes().stream().mapToInt(n -> g.getEdges(n.getKey()).size()).sum());
        assertEquals(1.5, g.getEdge(0, 1).getWeight());
        assertEquals(1, g.getEdge(0, 1).getDest());
    }

    @Test
    void missingFileAndNonGraphFileGiveNull(@TempDir Path dir) throws Exception {
        Path notGraph = Files.writeString(dir.resolve("x.json"), "{\"a\":1}");
        assertNull(Ex2.getGrapgAlgo(dir.resolve("missing.json").toString()));
        // Valid JSON without Nodes leaves that list null; Parser.getGraph catches the exception
        // from reading it and returns null.
        assertNull(Ex2.getGrapgAlgo(notGraph.toString()));
    }

    @Test
    void removeNodeTakesItsEdges() {
        DirectedWeightedGraph g = Parser.getGraph(EXAMPLE);
        assertEquals(2, g.removeNode(2).getKey());
        assertNull(g.getNode(2));
        // Both the edge into 2 and the edge out of it are gone, while unrelated edges stay.
        assertNull(g.getEdge(1, 2));
        assertNull(g.getEdge(2, 3));
        assertNotNull(g.getEdge(0, 1));
        assertNull(g.removeNode(2));
    }

    @Test
    void absentEdges() {
        DirectedWeightedGraph g = Parser.getGraph(EXAMPLE);
        assertNull(g.getEdge(1, 0));
        assertNull(g.removeEdge(1, 0));
        assertNull(g.removeEdge(9, 0));
        // connect ignores an edge to a missing node, so nothing is added.
        g.connect(0, 9, 1);
        assertNull(g.getEdge(0, 9));
        assertEquals(1, g.removeEdge(0, 1).getDest());
        assertNull(g.getEdge(0, 1));
    }
}
