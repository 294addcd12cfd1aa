package de.javagl.simplemesh;

import java.io.Serializable;
import java.util.List;

/**
 * This interface describes a <i>Mesh</i>. Similar to the {@link MeshPrimitives},
 * it acts as a container for the mesh elements (vertices, edges and faces).
 * However, in contrast to a {@link MeshPrimitives}, it offers methods to query
 * for <i> topological information</i>. In particular, this means being able to
 * query for <i>vertex-edge, vertex-face and edge-face neighbors</i>, and thus
 * being able to obtain the one- or two-ring neighborhood of an element.
 */
public interface Mesh extends MeshPrimitives, Serializable
{
    /**
     * Returns a list of the faces that contain the given edge.
     * 
     * @param edge The edge
     * @return The faces that contain the edge
     */
    List<Face> getFaces(Edge edge);

    /**
     * Returns a list of the edges that contain the given vertex.
     * 
     * @param vertex The vertex
     * @return The edges that contain the vertex
     */
    List<Edge> getEdges(Vertex vertex);

    /**
     * Returns a list of the faces that contain the given vertex.
     * 
     * @param vertex The vertex
     * @return The faces that contain the vertex
     */
    List<Face> getFaces(Vertex vertex);

    /**
     * Returns a list of the 1-ring neighbors of the given vertex.
     * 
     * @param vertex The vertex
     * @return The 1-ring neighbors of the vertex
     */
    List<Vertex> getVertices(Vertex vertex);

}
