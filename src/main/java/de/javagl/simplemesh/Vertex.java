package de.javagl.simplemesh;

import java.io.Serializable;

/**
 * An interface that represents a vertex of a mesh.
 */
public interface Vertex extends Indexed, Serializable
{
    /**
     * Returns the x-coordinate of the vertex
     * 
     * @return The x-coordinate
     */
    float getX();

    /**
     * Returns the y-coordinate of the vertex
     * 
     * @return The y-coordinate
     */
    float getY();

    /**
     * Returns the z-coordinate of the vertex
     * 
     * @return The z-coordinate
     */
    float getZ();

    /**
     * Set the x-coordinate of the vertex
     * 
     * @param x The x-coordinate
     */
    void setX(float x);

    /**
     * Set the y-coordinate of the vertex
     * 
     * @param y The y-coordinate
     */
    void setY(float y);

    /**
     * Set the z-coordinate of the vertex
     * 
     * @param z The z-coordinate
     */
    void setZ(float z);
}
