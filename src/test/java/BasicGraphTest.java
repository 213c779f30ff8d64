/*
 * Renders the graph panel offscreen and checks that adding nodes, and then an edge, changes the
 * pixels drawn.
 */
import static org.junit.jupiter.api.Assertions.*;

import GraphGraphics.BasicGraph;
import api.DirectedWeightedGraph;
import concrete.Coordinates;
import concrete.DWGraph;
import concrete.Node;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import javax.swing.JApplet;
import javax.swing.JRootPane;

@SuppressWarnings("removal")
class BasicGraphTest {
    static int[] draw(DirectedWeightedGraph g) {
        JApplet applet = BasicGraph.getGraph(g);
        // Swing repaints an applet in a window through its root pane.
        JRootPane root = applet.getRootPane();
        // The root pane is painted directly, so it is sized to the applet's preferred size and
        // laid out to give the content pane that area.
        root.setSize(applet.getPreferredSize());
        root.doLayout();
        BufferedImage img = new BufferedImage(root.getWidth(), root.getHeight(), BufferedImage.TYPE_INT_RGB);
        root.paint(img.getGraphics());
        return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
    }

    @Test
    void drawsNodesAndEdges() {
        DirectedWeightedGraph g = new DWGraph();
        int[] none = draw(g);
        g.addNode(new Node(0, new Coordinates(0, 0, 0), 0.0, "", 0));
        g.addNode(new Node(1, new Coordinates(1, 0, 0), 0.0, "", 0));
        // Both nodes share y 0, a zero range, so they sit on the top margin, at the left and right
        // margins in x.
        int[] nodes = draw(g);
        g.connect(0, 1, 1);
        int[] edge = draw(g);
        assertFalse(Arrays.equals(none, nodes));
        assertFalse(Arrays.equals(nodes, edge));
    }
}
