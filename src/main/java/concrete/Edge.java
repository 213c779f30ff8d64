package concrete;

import api.EdgeData;

/**
 * A directed edge; its field names are the graph file's, so Gson reads and writes it as is.
 */
public class Edge implements EdgeData {
    private final int src;
    private final double w;
    private final int dest;

    public Edge(int src, int dest, double w) {
        this.src = src;
        this.dest = dest;
        this.w = w;
    }

    @Override
    public int getSrc() {
        return src;
    }

    @Override
    public int getDest() {
        return dest;
    }

    @Override
    public double getWeight() {
        return w;
    }
}
