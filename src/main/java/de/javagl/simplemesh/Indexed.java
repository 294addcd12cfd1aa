package de.javagl.simplemesh;

/**
 * An interface for simple mesh elements that have an index
 */
public interface Indexed
{
    /**
     * Returns the index of this object
     * 
     * @return The index
     */
    int getIndex();
}
