package GraphGraphics;

import api.DirectedWeightedGraph;
import api.EdgeData;
import api.NodeData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.util.DoubleSummaryStatistics;

import javax.swing.JApplet;
import javax.swing.JPanel;

/**
 * Draws a graph: each node as a dot labelled with its key, each edge as an arrow.
 */
@SuppressWarnings("removal")
public class BasicGraph {
    private static final int MARGIN = 20, RADIUS = 5, HEAD = 15;

    /**
     * @param graph the graph to draw
     * @return a new applet that draws it, scaled to fit
     */
    public static JApplet getGraph(DirectedWeightedGraph graph) {
        JApplet ans = new JApplet();
        // Drawn by the content pane, since Swing repaints an applet through its root pane.
        ans.setContentPane(new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                draw(graph, g, getWidth(), getHeight());
            }
        });
        ans.setPreferredSize(new Dimension(500, 350));
        return ans;
    }

    private static void draw(DirectedWeightedGraph graph, Graphics g, int width, int height) {
        DoubleSummaryStatistics xs = graph.getNodes().stream().mapToDouble(n -> n.getLocation().x).summaryStatistics();
        DoubleSummaryStatistics ys = graph.getNodes().stream().mapToDouble(n -> n.getLocation().y).summaryStatistics();
        for (NodeData n : graph.getNodes()) {
            Point p = place(n, xs, ys, width, height);
            g.setColor(Color.GRAY);
            for (EdgeData e : graph.getEdges(n.getKey())) {
                Point q = place(graph.getNode(e.getDest()), xs, ys, width, height);
                g.drawLine(p.x, p.y, q.x, q.y);
                double angle = Math.atan2(q.y - p.y, q.x - p.x);
                Polygon head = new Polygon();
                head.addPoint(q.x, q.y);
                for (double side : new double[]{-0.4, 0.4})
                    head.addPoint(q.x - (int) (HEAD * Math.cos(angle + side)), q.y - (int) (HEAD * Math.sin(angle + side)));
                g.fillPolygon(head);
            }
        }
        for (NodeData n : graph.getNodes()) {
            Point p = place(n, xs, ys, width, height);
            g.setColor(Color.BLUE);
            g.fillOval(p.x - RADIUS, p.y - RADIUS, 2 * RADIUS, 2 * RADIUS);
            g.setColor(Color.BLACK);
            g.drawString("" + n.getKey(), p.x + RADIUS, p.y - RADIUS);
        }
    }

    private static Point place(NodeData n, DoubleSummaryStatistics xs, DoubleSummaryStatistics ys, int width, int height) {
        return new Point(scale(n.getLocation().x, xs, width), scale(n.getLocation().y, ys, height));
    }

    /**
     * @return where v goes when the range s is scaled into size; a range of 0 puts every node at its start
     */
    private static int scale(double v, DoubleSummaryStatistics s, int size) {
        double range = s.getMax() - s.getMin();
        return MARGIN + (int) ((v - s.getMin()) / (range == 0 ? 1 : range) * (size - 2 * MARGIN));
    }
}
