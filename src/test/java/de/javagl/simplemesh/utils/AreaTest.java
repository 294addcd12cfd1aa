package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertArrayEquals;

import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import org.junit.Test;

/**
 * Tests for {@link Area}
 */
public class AreaTest
{
    /**
     * Each triangle's area is spread in thirds over its corners
     */
    @Test
    public void testComputeVertexAreas()
    {
        // Triangles with the areas 3 and 6, sharing the side 0-2
        float areas[] = Area.computeVertexAreas(new DefaultMeshPrimitives(
            new float[] { 0,0,0, 2,0,0, 0,3,0, -4,0,0 }, 3,
            new int[] { 0,1,2, 0,2,3 }));
        // Vertices 0 and 2 lie in both triangles: 3/3 + 6/3 = 3. Vertex 1 gets 3/3 = 1 and vertex
        // 3 gets 6/3 = 2.
        assertArrayEquals(new float[] { 3, 1, 3, 2 }, areas, 1e-6f);
    }
}
