package concrete;

import api.NodeData;

/**
 * A graph node: its key and location, with a weight, info and tag kept as given.
 */
public class Node implements NodeData {
    private final int key;
    private final Coordinates location;
    public double weight;
    public String info;
    public int tag;

    public Node(int key, Coordinates location, double weight, String info, int tag) {
        this.key = key;
        this.location = location;
        this.weight = weight;
        this.info = info;
        this.tag = tag;
    }

    @Override
    public int getKey() {
        return key;
    }

    @Override
    public Coordinates getLocation() {
        return location;
    }
}
