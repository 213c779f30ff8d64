/*
 * Tests the algorithms on the example graph, including that edits made through getGraph change
 * later answers and that a saved graph reloads with the same nodes, positions and edge weights.
 */
import static org.junit.jupiter.api.Assertions.*;

import api.DirectedWeightedGraph;
import api.DirectedWeightedGraphAlgorithms;
import api.EdgeData;
import api.NodeData;
import concrete.Coordinates;
import concrete.Node;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

class DWGAlgoTest {
    /**
     * JUnit builds a new instance for each test by default, so each test loads its own copy of the
     * example and removals don't carry over.
     */
    DirectedWeightedGraphAlgorithms alg = Ex2.getGrapgAlgo(GraphTest.EXAMPLE);

    @Test
    void connectedUntilAnEdgeIsRemoved() {
        assertTrue(alg.isConnected());
        // The example has no other path from 4 to 0, so removing this edge breaks connectivity.
        alg.getGraph().removeEdge(4, 0);
        assertFalse(alg.isConnected());
    }

    @Test
    void shortestPathTakesTheLighterDetour() {
        assertEquals(3.5, alg.shortestPathDist(0, 2), 1e-9);
        assertEquals(List.of(0, 1, 2), alg.shortestPath(0, 2).stream().map(NodeData::getKey).toList());
        alg.getGraph().removeEdge(4, 0);
        assertEquals(-1, alg.shortestPathDist(4, 0));
        assertNull(alg.shortestPath(4, 0));
    }

    @Test
    void centerOnlyWhenConnected() {
        assertEquals(2, alg.center().getKey());
        alg.getGraph().removeEdge(4, 0);
        assertNull(alg.center());
    }

    @Test
    void saveThenReloadGivesTheSameGraph(@TempDir Path dir) {
        DirectedWeightedGraph g = alg.getGraph();
        g.addNode(new Node(5, new Coordinates(1, 2, 3), 0.0, "", 0));
        g.connect(4, 5, 0.5);
        String file = dir.resolve("saved.json").toString();
        assertTrue(alg.save(file));
        DirectedWeightedGraph back = Ex2.getGrapgAlgo(file).getGraph();
        assertEquals(g.getNodes().size(), back.getNodes().size());
        for (NodeData n : g.getNodes()) {
            Coordinates a = n.getLocation(), b = back.getNode(n.getKey()).getLocation();
            // Positions must match exactly, which holds because save writes them with
            // Double.toString and Parser reads them with parseDouble.
            assertArrayEquals(new double[]{a.x, a.y, a.z}, new double[]{b.x, b.y, b.z});
            assertEquals(g.getEdges(n.getKey()).size(), back.getEdges(n.getKey()).size());
            for (EdgeData e : g.getEdges(n.getKey()))
                assertEquals(e.getWeight(), back.getEdge(e.getSrc(), e.getDest()).getWeight());
        }
    }
}
