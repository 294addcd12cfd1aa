package de.javagl.simplemesh;

import java.io.Serializable;
import java.util.List;

/**
 * An interface for primitives of a mesh, i.e. vertices, edges and faces.
 */
public interface MeshPrimitives extends Serializable
{
    /**
     * Returns an (unmodifiable) list of vertices
     * 
     * @return The vertices
     */
    List<Vertex> getVertices();

    /**
     * Returns an (unmodifiable) list of edges
     * 
     * @return The edges
     */
    List<Edge> getEdges();

    /**
     * Returns an (unmodifiable) list of faces
     * 
     * @return The faces
     */
    List<Face> getFaces();
}
