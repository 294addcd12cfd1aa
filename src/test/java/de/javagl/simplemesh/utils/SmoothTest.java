package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertEquals;

import de.javagl.simplemesh.Mesh;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultMesh;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link Smooth}
 */
public class SmoothTest
{
    /**
     * An inner vertex moves to the average of its neighbors, and border 
     * vertices stay
     */
    @Test
    public void testSmooth()
    {
        // A square of four triangles around the off-center vertex 4
        Mesh mesh = new DefaultMesh(new DefaultMeshPrimitives(
            new float[] { 0,0,0, 2,0,0, 2,2,2, 0,2,2, 1.5f,0,0.5f }, 3,
            new int[] { 0,1,4, 1,2,4, 2,3,4, 3,0,4 }));
        // One step moves vertex 4 to the average of 0, 1, 2 and 3: (0+2+2+0)/4 = 1 for x, and
        // (0+0+2+2)/4 = 1 for y and z.
        Smooth.smooth(mesh, 1);
        List<Vertex> v = mesh.getVertices();
        assertEquals(1.0f, v.get(4).getX(), 1e-6f);
        assertEquals(1.0f, v.get(4).getY(), 1e-6f);
        assertEquals(1.0f, v.get(4).getZ(), 1e-6f);
        // The average of the neighbors of vertex 2 would be different, so an unchanged position
        // shows that border vertices are not moved.
        assertEquals(2.0f, v.get(2).getX(), 0.0f);
        assertEquals(2.0f, v.get(2).getZ(), 0.0f);
    }
}
