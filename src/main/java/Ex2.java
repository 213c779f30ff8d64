/*
 * Builds a Swing window that loads a directed weighted graph from a JSON file path, draws it, and
 * lets the user query and edit it. getGrapg parses the file through Parser, and getGrapgAlgo wraps
 * a non-null result in a DWGAlgo. runGUI wires buttons that share two holders: alg keeps the
 * algorithms object and current keeps the drawing on screen. Only Load Json File and Draw Graph
 * act before Draw Graph has succeeded once and set current. After each successful edit, BasicGraph
 * redraws the graph and the new drawing takes the old one's place in the panel.
 */
import GraphGraphics.BasicGraph;

import api.DirectedWeightedGraph;
import api.DirectedWeightedGraphAlgorithms;
import api.NodeData;

import concrete.Coordinates;
import concrete.DWGAlgo;
import concrete.Node;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import parsing.Parser;

/**
 * Main class
 * runGUI(json_file) to start the app.
 */
public class Ex2 {

    /**
     * @param json_file
     * @return graph from file
     */
    public static DirectedWeightedGraph getGrapg(String json_file) {
        // Nothing is checked here; a null from Parser passes through to getGrapgAlgo, which
        // returns a null algorithms object for it.
        DirectedWeightedGraph ans = Parser.getGraph(json_file);
        return ans;
    }

    /**
     * @param json_file
     * @return algo of graph from the file
     */
    public static DirectedWeightedGraphAlgorithms getGrapgAlgo(String json_file) {
        // null when the file gave no graph, so Draw Graph can tell the user to choose another file.
        DirectedWeightedGraphAlgorithms ans = null;
        DirectedWeightedGraph graph = getGrapg(json_file);
        if (graph == null) return ans;
        // init must receive the graph before the object is used, since every button reads the
        // graph back through getGraph.
        ans = new DWGAlgo();
        ans.init(graph);
        return ans;
    }

    /**
     * run the app GUI
     * @param json_file
     */
    public static void runGUI(String json_file) {
        // AtomicReference holders let the listener lambdas, which may only capture effectively
        // final locals, swap the algorithms object and the drawing later; the starting value comes
        // from the path given at launch and may be null.
        AtomicReference<DirectedWeightedGraphAlgorithms> alg = new AtomicReference<>(getGrapgAlgo(json_file));
        JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JPanel panel = new JPanel();
        // The frame is meant to stay 800 by 800; each redraw calls pack and then setSize to
        // restore this size.
        f.setBounds(0, 0, 800, 800);
        f.setMaximumSize(new Dimension(800,800));
        panel.setBounds(250, 250, 500, 500);
        // Passing null centres the frame on the screen.
        f.setLocationRelativeTo(null);
        // The field shows the current JSON path and is where Draw Graph and Save Graph read the
        // path from; only the file chooser changes it.
        final JTextField file = makeText(json_file, 15);
        panel.add(file, BorderLayout.NORTH);
        // Holds the drawing now shown; null means nothing has been drawn yet, and each action
        // button other than load and draw checks this before it uses alg.
        AtomicReference<JApplet> current = new AtomicReference<>();
        JButton loadJsonButton = new JButton("Load Json File");
        loadJsonButton.setFont(new Font("SansSerif", Font.BOLD, 15));
        loadJsonButton.addActionListener(e -> {
            JFileChooser fileChooser = new JFileChooser();
            int result = fileChooser.showOpenDialog(loadJsonButton);
            // Only an approved choice updates the path; the file is not read until Draw Graph is
            // pressed.
            if (result == JFileChooser.APPROVE_OPTION) {
                file.setText(fileChooser.getSelectedFile().getAbsolutePath());
                // Appends the connectivity of the algorithms object already held, or nothing when
                // none is held.
                JOptionPane.showMessageDialog(f, "File is loaded! click Draw Graph"
                        + (alg.get() == null ? "" : alg.get().isConnected()));
            }
        });
        JButton drawGraph = new JButton("Draw Graph");
        drawGraph.setFont(new Font("SansSerif", Font.BOLD, 15));
        drawGraph.addActionListener(e -> {
            // The file named in the text field is parsed again on every press, so pressing Draw
            // Graph drops edits that were not saved.
            DirectedWeightedGraphAlgorithms gr = getGrapgAlgo(file.getText());
            if (gr == null) { JOptionPane.showMessageDialog(f, "Bad file! choose another one"); return; }
            // The old drawing is removed first so the panel holds at most one drawing.
            if (current.get() != null)
                panel.remove(current.get());
            alg.set(gr);
            JApplet g = BasicGraph.getGraph(alg.get().getGraph());
            // Index 1 puts the drawing right after the path field, which stays child 0; the index
            // is valid because the field is always in the panel.
            panel.add(g, 1);
            current.set(g);
            panel.repaint();
            // pack lays out the new drawing, and setSize then puts back the fixed 800 by 800 size
            // that pack may have changed.
            f.pack();
            f.setSize(800, 800);
            f.repaint();
        });
        JButton isConnected = new JButton("Check if graph is connected");
        isConnected.setFont(new Font("SansSerif", Font.BOLD, 15));
        isConnected.addActionListener(e -> {
            if (current.get() != null)
                JOptionPane.showMessageDialog(f, "Graph Connected: " + alg.get().isConnected());
        });
        JButton saveButton = new JButton("Save Graph");
        saveButton.setFont(new Font("SansSerif", Font.BOLD, 15));
        saveButton.addActionListener(e -> {
            if (current.get() != null) {
                // Writes to whatever path the text field shows at that moment, which differs from
                // the drawn file if the chooser was used after the last draw.
                if (alg.get().save(file.getText())) JOptionPane.showMessageDialog(f, "Graph is saved!");
                else JOptionPane.showMessageDialog(f, "Graph is not saved!");
            }
        });
        JButton deleteEdge = new JButton("Delete Edge");
        deleteEdge.setFont(new Font("SansSerif", Font.BOLD, 15));
        deleteEdge.addActionListener(e -> {
            if (current.get() != null) {
                // Cancelling a dialog returns null, and Integer.parseInt rejects null with
                // NumberFormatException, so a cancel ends in the catch below as bad parameters.
                String srcStr = JOptionPane.showInputDialog(f, "Please enter src node", 0);
                String destStr = JOptionPane.showInputDialog(f, "Please enter dest node", 0);
                try {
                    int src = Integer.parseInt(srcStr);
                    int dest = Integer.parseInt(destStr);
                    // A null from removeEdge is read as no such edge; only a successful removal
                    // rebuilds the drawing.
                    if (alg.get().getGraph().removeEdge(src, dest) == null) {
                        JOptionPane.showMessageDialog(f, "such edge does not exists..");
                    } else {
                        // The old drawing is removed before the new one is added at index 1,
                        // keeping one drawing in the panel.
                        panel.remove(current.get());
                        JOptionPane.showMessageDialog(f, "edge deleted successfully");
                        JApplet g = BasicGraph.getGraph(alg.get().getGraph());
                        panel.add(g, 1);
                        current.set(g);
                        panel.repaint();
                        f.pack();
                        f.setSize(800, 800);
                        f.repaint();
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(f, "bad parameters..");
                }
            }
        });
        JButton addEdge = new JButton("Add Edge");
        addEdge.setFont(new Font("SansSerif", Font.BOLD, 15));
        addEdge.addActionListener(e -> {
            if (current.get() != null) {
                String srcStr = JOptionPane.showInputDialog(f, "Please enter src node", 0);
                String destStr = JOptionPane.showInputDialog(f, "Please enter dest node", 0);
                String weightStr = JOptionPane.showInputDialog(f, "Please enter edge weight", 0);
                try {
                    int src = Integer.parseInt(srcStr);
                    int dest = Integer.parseInt(destStr);
                    double w = Double.parseDouble(weightStr);
                    // An existing edge from src to dest is refused rather than replaced, so this
                    // button cannot change the weight of an edge.
                    if (alg.get().getGraph().getEdge(src, dest) != null) {
                        JOptionPane.showMessageDialog(f, "such edge already exists..");
                    } else {
                        panel.remove(current.get());
                        alg.get().getGraph().connect(src, dest, w);
                        JOptionPane.showMessageDialog(f, "edge added successfully");
                        JApplet g = BasicGraph.getGraph(alg.get().getGraph());
                        panel.add(g, 1);
                        current.set(g);
                        panel.repaint();
                        f.pack();
                        f.setSize(800, 800);
                        f.repaint();
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(f, "bad parameters..");
                }
            }
        });
        JButton deleteNode = new JButton("Delete Node");
        deleteNode.setFont(new Font("SansSerif", Font.BOLD, 15));
        deleteNode.addActionListener(e -> {
            if (current.get() != null) {
                String nodeID = JOptionPane.showInputDialog(f, "Please enter node id", 0);
                try {
                    int id = Integer.parseInt(nodeID);
                    // A null from removeNode is read as no node with that id.
                    if (alg.get().getGraph().removeNode(id) == null) {
                        JOptionPane.showMessageDialog(f, "node with id " + id + " does not exists!");
                    } else {
                        JOptionPane.showMessageDialog(f, "deleted node with id " + id+ " successfully");
                        panel.remove(current.get());
                        JApplet g = BasicGraph.getGraph(alg.get().getGraph());
                        panel.add(g, 1);
                        current.set(g);
                        panel.repaint();
                        f.pack();
                        f.setSize(800, 800);
                        f.repaint();
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(f, "bad parameters..");
                }
            }
        });
        JButton addNode = new JButton("Add Node");
        addNode.setFont(new Font("SansSerif", Font.BOLD, 15));
        addNode.addActionListener(e -> {
            if (current.get() != null) {
                String nodeID = JOptionPane.showInputDialog(f, "Please enter node id", 0);
                String xStr = JOptionPane.showInputDialog(f, "Please x", 0);
                String yStr = JOptionPane.showInputDialog(f, "Please y", 0);
                String zStr = JOptionPane.showInputDialog(f, "Please z", 0);
                try {
                    int id = Integer.parseInt(nodeID);
                    // Coordinates are parsed as integers, so an input such as 1.5 fails and is
                    // reported as bad parameters.
                    int x = Integer.parseInt(xStr);
                    int y = Integer.parseInt(yStr);
                    int z = Integer.parseInt(zStr);
                    // Ids must be unique; a taken id is refused before the old drawing is removed.
                    if (alg.get().getGraph().getNode(id) != null) {
                        JOptionPane.showMessageDialog(f, "node with id " + id + " already exists");
                    } else {
                        panel.remove(current.get());
                        // The new node gets the entered id and coordinates; the other constructor
                        // arguments are the fixed values 0.0, an empty string and 0.
                        alg.get().getGraph().addNode(new Node(id, new Coordinates(x, y, z), 0.0, "", 0));
                        JApplet g = BasicGraph.getGraph(alg.get().getGraph());
                        panel.add(g, 1);
                        current.set(g);
                        panel.repaint();
                        f.pack();
                        f.setSize(800, 800);
                        f.repaint();
                    }
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(f, "bad parameters..");
                }
            }
        });
        JButton centerButton = new JButton("Find Center");
        centerButton.setFont(new Font("SansSerif", Font.BOLD, 15));
        centerButton.addActionListener(e -> {
            if (current.get() != null) {
                // A null from center is reported as there being no center.
                NodeData cen = alg.get().center();
                if (cen == null) JOptionPane.showMessageDialog(f, "there is no center");
                else JOptionPane.showMessageDialog(f, "the center is node " + cen.getKey());
            }
        });
        JButton shortestPath = new JButton("Find Shortest Path");
        shortestPath.setFont(new Font("SansSerif", Font.BOLD, 15));
        shortestPath.addActionListener(e -> {
            if (current.get() != null) {
                String srcStr = JOptionPane.showInputDialog(f, "Please enter src node", 0);
                String destStr = JOptionPane.showInputDialog(f, "Please enter dest node", 0);
                // The yes/no question comes before the ids are parsed, so it appears even when the
                // ids turn out to be invalid.
                int dialogResult = JOptionPane.showConfirmDialog(f, "Would you like to get the path in addition to the" +
                        " distance?");
                try {
                    int src = Integer.parseInt(srcStr);
                    int dest = Integer.parseInt(destStr);
                    double dist = alg.get().shortestPathDist(src, dest);
                    // A result of -1 is read as dest being unreachable from src.
                    if (dist == -1) {
                        JOptionPane.showMessageDialog(f, "the distance is infinity, there is no path between them");
                    }else {
                        JOptionPane.showMessageDialog(f, "the distance is " + dist);
                        if (dialogResult == JOptionPane.YES_OPTION){
                            // Node keys along the path are joined with arrows, so a path through
                            // nodes 0, 3 and 5 shows as 0->3->5.
                            List<String> lst = alg.get().shortestPath(src, dest).stream().map(node -> node.getKey() + "").toList();
                            String path = String.join("->", lst);
                            JOptionPane.showMessageDialog(f, "the path is " + path);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception here, from parsing the ids or from the path calls, is shown as
                    // bad parameters.
                    JOptionPane.showMessageDialog(f, "error, bad parameters..");
                }
            }
        });
        // Each button is given bounds 250 wide and 30 high at x 300, stacked from y 400 down to y
        // 710.
        f.add(loadJsonButton);
        loadJsonButton.setBounds(300, 400, 250, 30);
        f.add(drawGraph);
        drawGraph.setBounds(300, 435, 250, 30);
        f.add(isConnected);
        isConnected.setBounds(300, 470, 250, 30);
        f.add(saveButton);
        saveButton.setBounds(300, 505, 250, 30);
        f.add(centerButton);
        centerButton.setBounds(300, 540, 250, 30);
        f.add(shortestPath);
        shortestPath.setBounds(300, 575, 250, 30);
        f.add(addNode);
        addNode.setBounds(300, 610, 250, 30);
        f.add(deleteNode);
        deleteNode.setBounds(300, 640, 250, 30);
        f.add(addEdge);
        addEdge.setBounds(300, 675, 250, 30);
        f.add(deleteEdge);
        deleteEdge.setBounds(300, 710, 250, 30);
        // The panel with the path field and the drawing is added last, and only then is the frame
        // made visible.
        f.add(panel);
        f.setVisible(true);
    }

    /**
     * Builds the read-only path display: disabling it stops typing, the black disabled text colour
     * keeps it readable instead of greyed, and s sets the font size.
     */
    private static JTextField makeText(String t, int s) {
        JTextField headline = new JTextField(t);
        headline.setEnabled(false);
        headline.setHorizontalAlignment(SwingConstants.CENTER);
        headline.setFont(new Font("SansSerif", Font.BOLD, s));
        headline.setDisabledTextColor(Color.BLACK);
        return headline;
    }
}
