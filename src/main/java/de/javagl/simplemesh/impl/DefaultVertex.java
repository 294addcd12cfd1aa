package de.javagl.simplemesh.impl;

import de.javagl.simplemesh.Vertex;

/**
 * Default implementation of a {@link Vertex}. It has no equals and hashCode
 * of its own: vertices are moved while they are map keys, so they are 
 * compared by identity.
 */
public class DefaultVertex implements Vertex
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = -1861683986998833570L;
    
    /**
     * The index of this vertex
     */
    private int index;
    
    /**
     * The x-coordinate of this vertex
     */
    private float x;
    
    /**
     * The y-coordinate of this vertex
     */
    private float y;
    
    /**
     * The z-coordinate of this vertex
     */
    private float z;

    /**
     * Creates a new vertex with the given data
     * 
     * @param index The index
     * @param x The x-coordinate
     * @param y The y-coordinate
     * @param z The z-coordinate
     */
    public DefaultVertex(
        int index, 
        float x, 
        float y, 
        float z)
    {
        // The index has no setter and stays fixed, while the coordinates can change through the
        // setters below.
        this.index = index;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    @Override
    public float getX()
    {
        return x;
    }

    @Override
    public float getY()
    {
        return y;
    }

    @Override
    public float getZ()
    {
        return z;
    }

    /**
     * The vertex is changed in place, so every face, edge and map that holds this object sees the
     * new coordinates at once.
     */
    @Override
    public void setX(float x)
    {
        this.x = x;
    }

    @Override
    public void setY(float y)
    {
        this.y = y;
    }

    @Override
    public void setZ(float z)
    {
        this.z = z;
    }
    
    @Override
    public String toString()
    {
        // Example: index 2 at (1, 0, 1) gives "V2(1.0,0.0,1.0)".
        return "V" + index + "(" + x + "," + y + "," + z + ")";
    }
    
}
