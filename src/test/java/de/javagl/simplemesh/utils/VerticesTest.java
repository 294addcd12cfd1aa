/*
 * Checks the Vertices helpers on two vertices: scaling and translating them in place, the minimum
 * and maximum of each coordinate, and the distance between them.
 */
package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertEquals;

import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link Vertices}
 */
public class VerticesTest
{
    /**
     * Scale, translate, distance, and the bounds of each coordinate
     */
    @Test
    public void testVertices()
    {
        // An empty face index array gives only the two vertices.
        List<Vertex> v = new DefaultMeshPrimitives(
            new float[] { 0,1,2, 1,2.5f,-1 }, 3, new int[0]).getVertices();
        // Scaling by 2 gives (0,2,4) and (2,5,-2).
        Vertices.scale(v, 2);
        // Adding (-6,0,1) then gives the values named below.
        Vertices.translate(v, -6, 0, 1);
        // The vertices are now (-6,2,5) and (-4,5,-1)
        assertEquals(-6.0f, Vertices.computeMinX(v), 0.0f);
        assertEquals(2.0f, Vertices.computeMinY(v), 0.0f);
        assertEquals(-1.0f, Vertices.computeMinZ(v), 0.0f);
        assertEquals(-4.0f, Vertices.computeMaxX(v), 0.0f);
        assertEquals(5.0f, Vertices.computeMaxY(v), 0.0f);
        assertEquals(5.0f, Vertices.computeMaxZ(v), 0.0f);
        // The difference (2,3,-6) gives 4+9+36 = 49.
        assertEquals(49.0f, Vertices.distanceSquared(v.get(0), v.get(1)), 0.0f);
        // The distance is the square root of 49.
        assertEquals(7.0f, Vertices.distance(v.get(0), v.get(1)), 0.0f);
    }
}
