package de.javagl.simplemesh.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Mesh;
import de.javagl.simplemesh.Vertex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link DefaultMesh}
 */
public class DefaultMeshTest
{
    /**
     * Creates a square of four triangles around a center vertex 4
     * 
     * @return The mesh
     */
    private static Mesh createFan()
    {
        // Every face uses the center 4, and each corner lies in exactly two faces.
        return new DefaultMesh(new DefaultMeshPrimitives(
            new float[] { 0,0,0, 2,0,0, 2,0,2, 0,0,2, 1,0,1 }, 3,
            new int[] { 0,1,4, 1,2,4, 2,3,4, 3,0,4 }));
    }

    /**
     * Checks the topology queries of the given fan mesh
     * 
     * @param mesh The mesh
     */
    private static void assertFanQueries(Mesh mesh)
    {
        List<Vertex> v = mesh.getVertices();
        List<Face> f = mesh.getFaces();
        List<Face> expected = Arrays.asList(f.get(0), f.get(3));
        // The query edges are new objects with index -1, so the lookup goes by their two vertices,
        // not by identity or index.
        assertEquals(expected, 
            mesh.getFaces(new DefaultEdge(-1, v.get(0), v.get(4))));
        // The reversed edge finds the same faces, so the lookup ignores the direction.
        assertEquals(expected, 
            mesh.getFaces(new DefaultEdge(-1, v.get(4), v.get(0))));
        // A side on the border belongs to one face only.
        assertEquals(Arrays.asList(f.get(0)), 
            mesh.getFaces(new DefaultEdge(-1, v.get(0), v.get(1))));
        // The diagonal 0-2 is no edge of the mesh, which gives an empty list, not null.
        assertTrue(mesh.getFaces(
            new DefaultEdge(-1, v.get(0), v.get(2))).isEmpty());
        // The center has four spokes; a corner has two border sides and one spoke.
        assertEquals(4, mesh.getEdges(v.get(4)).size());
        assertEquals(3, mesh.getEdges(v.get(0)).size());
        assertEquals(expected, mesh.getFaces(v.get(0)));
        // The order follows the edge list: 1-4, 4-0, 2-4, 3-4.
        assertEquals(Arrays.asList(v.get(1), v.get(0), v.get(2), v.get(3)), 
            mesh.getVertices(v.get(4)));
    }

    /**
     * The faces of edges, and the edges, faces and neighbors of vertices
     */
    @Test
    public void testQueries()
    {
        assertFanQueries(createFan());
    }

    /**
     * A mesh that was serialized and read back answers the same queries
     * 
     * @throws Exception If the test fails
     */
    @Test
    public void testSerialization() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(createFan());
        out.close();
        ObjectInputStream in = new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray()));
        // The query edges are built from the vertices read back, because vertices compare by
        // identity and the originals are not in the copy.
        assertFanQueries((Mesh) in.readObject());
    }
}
