package parsing;

/**
 * Helper class for parsing json nodes
 */
public class JsonNode {
    /**
     * The position is kept as raw text and is not parsed in this class.
     */
    public String pos;
    public int id;

    /**
     * The empty constructor lets a node be created first and its public fields filled in
     * afterwards.
     */
    public JsonNode() {}

    public JsonNode(String pos, int id) {
        this.pos = pos;
        this.id = id;
    }
}
