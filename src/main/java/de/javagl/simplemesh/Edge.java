package de.javagl.simplemesh;

import java.io.Serializable;

/**
 * An interface that represents an edge of a mesh.
 * 
 * <br>
 * <br>
 * While implementing classes may offer methods and callbacks to return and set
 * the actual coordinates of the vertices, the core edge should define the
 * topological structure and connectivity, which is given by references to the
 * indices of its two vertices.
 */
public interface Edge extends Indexed, Serializable
{
    /**
     * Returns a reference to the vertex that is defined by the given index.
     * 
     * @param index The index of the vertex
     * @return The vertex reference
     */
    Vertex getVertex(int index);
}
