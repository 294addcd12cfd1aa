/*
 * Checks that DefaultMeshPrimitives builds vertices, triangle faces and edges from a flat
 * coordinate array read with a stride plus an array of face vertex indices, or takes them from
 * given lists. The array tests expect one vertex per stride values, with the first three as x, y
 * and z, faces that point at those same vertex objects, and each side shared by two faces turned
 * into one edge. The collection test expects the primitives to keep their own copies of the given
 * lists and to hand out lists that cannot be changed.
 */
package de.javagl.simplemesh.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link DefaultMeshPrimitives}
 */
public class DefaultMeshPrimitivesTest
{
    /**
     * Vertices, faces and unique edges are built from arrays
     */
    @Test
    public void testFromArrays()
    {
        // Two triangles sharing the side 0-2
        MeshPrimitives p = new DefaultMeshPrimitives(
            new float[] { 0,0,0, 1,0,0, 1,0,1, 0,0,1 }, 3,
            new int[] { 0,1,2, 0,2,3 });
        // Twelve values read with a stride of 3 give four vertices.
        assertEquals(4, p.getVertices().size());
        // Vertex 2 is read from the values at offsets 6 to 8, which are (1,0,1).
        Vertex v2 = p.getVertices().get(2);
        assertEquals(2, v2.getIndex());
        assertEquals(1.0f, v2.getX(), 0.0f);
        assertEquals(1.0f, v2.getZ(), 0.0f);
        assertEquals(2, p.getFaces().size());
        // Face 1 is built from the indices 0, 2 and 3.
        Face f1 = p.getFaces().get(1);
        assertEquals(1, f1.getIndex());
        assertEquals(3, f1.getNumVertices());
        // Position 1 of face 1 is vertex 2, and assertSame requires the face to hold the very same
        // Vertex object as the vertex list.
        assertSame(v2, f1.getVertex(1));
        // The six triangle sides are 0-1, 1-2, 2-0 and 0-2, 2-3, 3-0, and 2-0 and 0-2 give only
        // one edge, which makes 5.
        assertEquals(5, p.getEdges().size());
        // Each edge index must equal its position in the edge list.
        for (int i = 0; i < p.getEdges().size(); i++)
        {
            assertEquals(i, p.getEdges().get(i).getIndex());
        }
    }

    /**
     * A stride over 3 skips the extra values, and a face index past the
     * vertices throws
     */
    @Test
    public void testArrayRules()
    {
        // Twelve values read with a stride of 4 give three vertices, and the fourth value of each
        // group (9) is skipped.
        MeshPrimitives p = new DefaultMeshPrimitives(
            new float[] { 0,1,2,9, 3,4,5,9, 6,7,8,9 }, 4, 
            new int[] { 0,1,2 });
        Vertex v1 = p.getVertices().get(1);
        assertEquals(3, p.getVertices().size());
        // Vertex 1 starts at offset 4, so it is (3,4,5).
        assertEquals(3.0f, v1.getX(), 0.0f);
        assertEquals(4.0f, v1.getY(), 0.0f);
        assertEquals(5.0f, v1.getZ(), 0.0f);
        try
        {
            // Index 3 points past the three vertices.
            new DefaultMeshPrimitives(
                new float[] { 0,0,0, 1,0,0, 1,0,1 }, 3, new int[] { 0,1,3 });
            fail("Expected an IndexOutOfBoundsException");
        }
        catch (IndexOutOfBoundsException e)
        {
            // Expected
        }
    }

    /**
     * The given collections are copied, and the lists handed out cannot
     * be changed
     */
    @Test
    public void testFromCollections()
    {
        Vertex v0 = new DefaultVertex(0, 0, 0, 0);
        Vertex v1 = new DefaultVertex(1, 1, 0, 0);
        Vertex v2 = new DefaultVertex(2, 1, 0, 1);
        // The lists are copied into ArrayLists so that they can be cleared below.
        List<Vertex> vertices = new ArrayList<Vertex>(Arrays.asList(v0, v1, v2));
        List<Edge> edges = new ArrayList<Edge>(
            Arrays.asList(new DefaultEdge(0, v0, v1)));
        List<Face> faces = new ArrayList<Face>(
            Arrays.asList(new DefaultFace(0, v0, v1, v2)));
        MeshPrimitives p = new DefaultMeshPrimitives(vertices, edges, faces);
        // Clearing the given lists after construction must leave p unchanged.
        vertices.clear();
        edges.clear();
        faces.clear();
        assertEquals(Arrays.asList(v0, v1, v2), p.getVertices());
        assertEquals(1, p.getEdges().size());
        assertEquals(1, p.getFaces().size());
        try
        {
            // The vertex list handed out must reject add.
            p.getVertices().add(v0);
            fail("Expected an UnsupportedOperationException");
        }
        catch (UnsupportedOperationException e)
        {
            // Expected
        }
    }
}
