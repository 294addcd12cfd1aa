package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Vertex;

/**
 * Methods related to vertices of meshes
 */
public class Vertices
{
    /**
     * Scale the given vertices with the given factor
     * 
     * @param vertices The vertices
     * @param scale The scale
     */
    public static void scale(Iterable<? extends Vertex> vertices, float scale)
    {
        for (Vertex vertex : vertices)
        {
            // Scaling is about the origin, so an offset mesh moves as well as changes size.
            vertex.setX(vertex.getX() * scale);
            vertex.setY(vertex.getY() * scale);
            vertex.setZ(vertex.getZ() * scale);
        }        
    }

    /**
     * Translate the given vertices with the given offset
     * 
     * @param vertices The vertices
     * @param dx The offset dx
     * @param dy The offset dy
     * @param dz The offset dz
     */
    public static void translate(
        Iterable<? extends Vertex> vertices, float dx, float dy, float dz)
    {
        for (Vertex vertex : vertices)
        {
            vertex.setX(vertex.getX() + dx);
            vertex.setY(vertex.getY() + dy);
            vertex.setZ(vertex.getZ() + dz);
        }        
    }
    
    /**
     * Returns the squared distance between the two vertices
     * 
     * @param v0 The first vertex
     * @param v1 The second vertex
     * @return The squared distance
     */
    public static float distanceSquared(Vertex v0, Vertex v1)
    {
        float x0 = v0.getX();
        float y0 = v0.getY();
        float z0 = v0.getZ();
        float x1 = v1.getX();
        float y1 = v1.getY();
        float z1 = v1.getZ();
        // The squared distance avoids the square root and keeps the ordering of distances, which
        // is enough for comparisons.
        float dx = x1 - x0;
        float dy = y1 - y0;
        float dz = z1 - z0;
        return dx*dx + dy*dy + dz*dz;
    }
    
    /**
     * Returns the distance between the two vertices
     * 
     * @param v0 The first vertex
     * @param v1 The second vertex
     * @return The distance
     */
    public static float distance(Vertex v0, Vertex v1)
    {
        // For (0,0,0) and (3,4,0) the squared distance is 25 and the distance is 5.
        return (float) Math.sqrt(distanceSquared(v0, v1));
    }
    
    /**
     * Computes the minimum x-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The minimum x-coordinate
     */
    public static float computeMinX(Iterable<? extends Vertex> vertices)
    {
        // For no vertices, Float.MAX_VALUE is returned.
        float min = Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            // Math.min returns NaN if a coordinate is NaN, and that NaN stays the result.
            min = Math.min(min, vertex.getX());
        }
        return min;
    }

    /**
     * Computes the minimum y-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The minimum y-coordinate
     */
    public static float computeMinY(Iterable<? extends Vertex> vertices)
    {
        float min = Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            min = Math.min(min, vertex.getY());
        }
        return min;
    }
    
    /**
     * Computes the minimum z-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The minimum z-coordinate
     */
    public static float computeMinZ(Iterable<? extends Vertex> vertices)
    {
        float min = Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            min = Math.min(min, vertex.getZ());
        }
        return min;
    }

    /**
     * Computes the maximum x-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The maximum x-coordinate
     */
    public static float computeMaxX(Iterable<? extends Vertex> vertices)
    {
        // Starts at the lowest finite float, not Float.MIN_VALUE, which is the smallest positive
        // value; for no vertices, -Float.MAX_VALUE is returned.
        float max = -Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            max = Math.max(max, vertex.getX());
        }
        return max;
    }

    /**
     * Computes the maximum y-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The maximum y-coordinate
     */
    public static float computeMaxY(Iterable<? extends Vertex> vertices)
    {
        float max = -Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            max = Math.max(max, vertex.getY());
        }
        return max;
    }

    /**
     * Computes the maximum z-coordinate of all vertices
     * 
     * @param vertices The vertices
     * @return The maximum z-coordinate
     */
    public static float computeMaxZ(Iterable<? extends Vertex> vertices)
    {
        float max = -Float.MAX_VALUE;
        for (Vertex vertex : vertices)
        {
            max = Math.max(max, vertex.getZ());
        }
        return max;
    }

    /**
     * Private constructor to prevent instantiation
     */
    private Vertices()
    {
        // Private constructor to prevent instantiation
    }

    
}
