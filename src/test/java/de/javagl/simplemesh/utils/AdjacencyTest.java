/*
 * Checks the Adjacency helpers on two triangles that share the side 0-2: whether two edges share a
 * vertex, whether any edge of one list shares a vertex with an edge of another list, which edges
 * of a list touch a given edge, and which corner of a face lies opposite an edge.
 */
package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultEdge;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link Adjacency}
 */
public class AdjacencyTest
{
    /**
     * Two triangles sharing the side 0-2, with the edges 0-1, 1-2, 2-0, 
     * 2-3 and 3-0
     */
    private final MeshPrimitives p = new DefaultMeshPrimitives(
        new float[] { 0,0,0, 1,0,0, 1,0,1, 0,0,1 }, 3,
        new int[] { 0,1,2, 0,2,3 });

    /**
     * Whether edges share a vertex, and which edges do
     */
    @Test
    public void testAdjacentEdges()
    {
        List<Edge> e = p.getEdges();
        // Edges 0-1 and 1-2 share vertex 1, but 0-1 and 2-3 share no vertex.
        assertTrue(Adjacency.areAdjacent(e.get(0), e.get(1)));
        assertFalse(Adjacency.areAdjacent(e.get(0), e.get(3)));
        List<Edge> e0 = Collections.singletonList(e.get(0));
        // An edge does not count as adjacent to itself.
        assertFalse(Adjacency.containAdjacent(e0, e0));
        assertFalse(Adjacency.containAdjacent(e0, Arrays.asList(e.get(3))));
        assertTrue(Adjacency.containAdjacent(e0, Arrays.asList(e.get(3), e.get(1))));
        // Of the edges, 1-2, 2-0 and 3-0 touch 0-1, in list order, while 0-1 itself and 2-3 are
        // left out.
        assertEquals(Arrays.asList(e.get(1), e.get(2), e.get(4)),
            Adjacency.findAdjacent(e, e.get(0)));
    }

    /**
     * The vertex of a face that is opposite to an edge
     */
    @Test
    public void testGetAdjacent()
    {
        List<Vertex> v = p.getVertices();
        Face f0 = p.getFaces().get(0);
        // Face 0 is 0,1,2, and edge 0-1 leaves vertex 2 as its opposite corner.
        assertSame(v.get(2), Adjacency.getAdjacent(f0, p.getEdges().get(0)));
        // A reversed edge 2-1 with index -1 still matches, which shows that only its two vertices
        // are compared.
        assertSame(v.get(0), Adjacency.getAdjacent(f0, 
            new DefaultEdge(-1, v.get(2), v.get(1))));
        // Edge 2-3 is not a side of face 0, which gives null.
        assertNull(Adjacency.getAdjacent(f0, p.getEdges().get(3)));
    }
}
