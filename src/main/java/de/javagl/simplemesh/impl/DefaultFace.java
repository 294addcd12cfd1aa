package de.javagl.simplemesh.impl;

import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Vertex;

/**
 * Default implementation of a {@link Face}
 */
public class DefaultFace implements Face
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = 364130344460628987L;
    
    /**
     * The index of this face
     */
    private int index;
    
    /**
     * The references to the vertices of this face
     */
    private Vertex vertices[];

    /**
     * Creates a new triangle face with the given data
     * 
     * @param index The index
     * @param v0 The first vertex
     * @param v1 The second vertex
     * @param v2 The third vertex
     */
    public DefaultFace(
        int index, 
        Vertex v0, 
        Vertex v1, 
        Vertex v2)
    {
        this.index = index;
        // The vertices keep the given order, so position 1 of the face always returns v1, and
        // getNumVertices always gives 3 for faces built here.
        this.vertices = new Vertex[] { v0, v1, v2 };
    }

    @Override
    public int getIndex()
    {
        return index;
    }
    
    @Override
    public Vertex getVertex(int index)
    {
        // An index outside 0 to 2 throws an ArrayIndexOutOfBoundsException.
        return vertices[index];
    }
    
    @Override
    public int getNumVertices()
    {
        return vertices.length;
    }
    
}
