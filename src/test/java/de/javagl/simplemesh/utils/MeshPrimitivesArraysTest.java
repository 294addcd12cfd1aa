package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import org.junit.Test;

/**
 * Tests for {@link MeshPrimitivesArrays}
 */
public class MeshPrimitivesArraysTest
{
    /**
     * The vertex coordinates of two triangles sharing the side 0-2
     */
    private static final float VERTICES[] = { 0,0,0, 1,0,0, 1,0,1, 0,0,1 };

    /**
     * The vertex indices of the two triangles
     */
    private static final int FACES[] = { 0,1,2, 0,2,3 };

    /**
     * Vertices and faces round-trip, and edges give their vertex indices
     */
    @Test
    public void testPrimitiveArrays()
    {
        MeshPrimitives p = new DefaultMeshPrimitives(VERTICES, 3, FACES);
        float vertices[] = 
            MeshPrimitivesArrays.createVerticesArray(p.getVertices(), 3);
        int faces[] = 
            MeshPrimitivesArrays.createFaceVertexIndices(p.getFaces());
        assertArrayEquals(VERTICES, vertices, 0.0f);
        assertArrayEquals(FACES, faces);
        MeshPrimitives q = new DefaultMeshPrimitives(vertices, 3, faces);
        // The strings are compared, because the vertices of p and q are different objects and
        // compare by identity.
        assertEquals(p.toString(), q.toString());
        // The edges keep their first-seen direction from the faces, so the shared side is 2,0, not
        // 0,2.
        assertArrayEquals(new int[] { 0,1, 1,2, 2,0, 2,3, 3,0 },
            MeshPrimitivesArrays.createEdgeVertexIndices(p.getEdges()));
    }

    /**
     * Face counters, their maximum, and the faces of each vertex
     */
    @Test
    public void testVertexFaces()
    {
        MeshPrimitives p = new DefaultMeshPrimitives(VERTICES, 3, FACES);
        int counters[] = 
            MeshPrimitivesArrays.createVertexFaceCounters(p.getFaces(), 4);
        // Vertices 0 and 2 lie in both faces, vertices 1 and 3 in one each.
        assertArrayEquals(new int[] { 2, 1, 2, 1 }, counters);
        int max = MeshPrimitivesArrays.computeMaxVertexFaces(counters);
        assertEquals(2, max);
        // Each vertex gets max slots; unused slots stay 0, so only the counter tells face 0 apart
        // from padding in the row 0,0 of vertex 1.
        assertArrayEquals(new int[] { 0,1, 0,0, 0,1, 1,0 },
            MeshPrimitivesArrays.computeVertexFaceIndices(p.getFaces(), 4, max));
    }
}
