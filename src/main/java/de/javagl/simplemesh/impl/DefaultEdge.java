package de.javagl.simplemesh.impl;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Vertex;

/**
 * Default implementation of a {@link Edge}
 */
public class DefaultEdge implements Edge
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = -1734932015459866030L;
    
    /**
     * The index of this edge
     */
    private int index;
    
    /**
     * The references to the vertices of this edge
     */
    private Vertex v0;
    /**
     * Both vertices are referenced directly; equality and hashing go through them, so neither may
     * be null.
     */
    private Vertex v1;

    /**
     * Creates a new edge with the given data
     * 
     * @param index The index
     * @param v0 The first vertex
     * @param v1 The second vertex
     */
    public DefaultEdge(
        int index, 
        Vertex v0, 
        Vertex v1)
    {
        this.index = index;
        this.v0 = v0;
        this.v1 = v1;
    }

    @Override
    public int getIndex()
    {
        return index;
    }
    
    @Override
    public Vertex getVertex(int index)
    {
        // Any index other than 0 yields v1, so no bounds check is made.
        if (index == 0)
        {
            return v0;
        }
        return v1;
    }
    
    @Override
    public String toString()
    {
        return "E" + index + "(" + v0 + "," + v1 + ")";
    }
    
    @Override
    public int hashCode()
    {
        // XOR is symmetric, so an edge and its reversed twin hash alike, matching equals.
        return v0.hashCode() ^ v1.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        DefaultEdge other = (DefaultEdge) obj;
        if (other.v0.equals(v0) && other.v1.equals(v1))
        {
            return true;
        }
        // An edge equals its reverse: (a,b) and (b,a) are the same edge, regardless of index.
        if (other.v1.equals(v0) && other.v0.equals(v1))
        {
            return true;
        }
        return false;
    }
    
}
