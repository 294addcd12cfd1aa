/*
 * Checks the Topology results for two triangles that share the side 0-2. These results are the
 * list of unique edges and the lookups from a vertex to its faces, its edges and its neighbors,
 * from an edge to its faces, and from an edge to the edges at its two ends.
 */
package de.javagl.simplemesh.utils;

import static org.junit.Assert.assertEquals;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultEdge;
import de.javagl.simplemesh.impl.DefaultMeshPrimitives;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tests for {@link Topology}
 */
public class TopologyTest
{
    /**
     * Two triangles sharing the side 0-2
     */
    private final MeshPrimitives p = new DefaultMeshPrimitives(
        new float[] { 0,0,0, 1,0,0, 1,0,1, 0,0,1 }, 3,
        new int[] { 0,1,2, 0,2,3 });

    /**
     * A side shared by two faces gives one edge
     */
    @Test
    public void testComputeEdges()
    {
        List<Edge> edges = Topology.computeEdges(p.getFaces());
        assertEquals(5, edges.size());
        List<Vertex> v = p.getVertices();
        // The third edge is 2-0 from face 0, and it equals an edge built as 0-2 with index -1, so
        // edges are equal when their vertex pair matches in either order, whatever their index.
        assertEquals(new DefaultEdge(-1, v.get(0), v.get(2)), edges.get(2));
        // Side 0-2 of face 1 adds no edge, so 2-3 takes index 3.
        assertEquals(2, edges.get(2).getIndex());
        assertEquals(3, edges.get(3).getIndex());
    }

    /**
     * The vertex-face, edge-face, vertex-edge, neighbor and edge-edge maps
     */
    @Test
    public void testMaps()
    {
        List<Vertex> v = p.getVertices();
        List<Face> f = p.getFaces();
        List<Edge> e = p.getEdges();
        // Vertex 0 lies in both faces, listed in face order.
        assertEquals(f, Topology.computeVertexFaces(f).get(v.get(0)));
        assertEquals(Arrays.asList(f.get(1)),
            Topology.computeVertexFaces(f).get(v.get(3)));
        // A key given as 2-0 with a dummy index still finds the two faces that share that side.
        assertEquals(f, Topology.computeEdgeFaces(f).get(
            new DefaultEdge(-1, v.get(2), v.get(0))));
        // Edges 0-1, 2-0 and 3-0 contain vertex 0, in edge list order.
        assertEquals(Arrays.asList(e.get(0), e.get(2), e.get(4)),
            Topology.computeVertexEdges(e).get(v.get(0)));
        // The neighbors of vertex 0 are the other ends of those same edges, in the same order.
        assertEquals(Arrays.asList(v.get(1), v.get(2), v.get(3)),
            Topology.computeVertexNeighbors(e).get(v.get(0)));
        // The edge 0-1 gets the edges of vertex 0, then those of vertex 1
        assertEquals(Arrays.asList(e.get(0), e.get(2), e.get(4), e.get(0), e.get(1)),
            Topology.computeEdgeEdges(e).get(e.get(0)));
    }
}
