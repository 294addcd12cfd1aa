package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods related to the adjacency of vertices and edges
 */
public class Adjacency
{
    /**
     * Returns whether the given edges share at least one vertex
     * 
     * @param e0 The first edge
     * @param e1 The second edge
     * @return Whether the edges are adjacent
     */
    public static boolean areAdjacent(Edge e0, Edge e1)
    {
        // Vertices are compared with equals, not identity, so two distinct vertex objects that are
        // equal count as shared.
        if (e0.getVertex(0).equals(e1.getVertex(0)) || 
            e0.getVertex(0).equals(e1.getVertex(1)))
        {
            return true;
        }
        if (e0.getVertex(1).equals(e1.getVertex(0)) || 
            e0.getVertex(1).equals(e1.getVertex(1)))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns whether any edge of the given list of edges is adjacent to
     * any edge from the given collection
     * 
     * @param edges0 The first edges
     * @param edges1 The edges to check with
     * @return Whether any edge is adjacent to any of the given edges
     */
    public static boolean containAdjacent(
        Iterable<? extends Edge> edges0, Iterable<? extends Edge> edges1)
    {
        // Stops at the first adjacent pair found; with an empty first iterable the result is
        // false.
        for (Edge edge0 : edges0)
        {
            // An edge is skipped only when it is the very same object, so an edge present in both
            // iterables is not counted as adjacent to itself.
            if (containsAdjacent(edges1, edge0))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether any edge of the given list of edges is adjacent to the
     * given edge
     * 
     * @param edges The edges
     * @param e The edge to check with
     * @return Whether any edge is adjacent to the given edge
     */
    public static boolean containsAdjacent(
        Iterable<? extends Edge> edges, Edge e)
    {
        for (Edge edge : edges)
        {
            // Do not match an edge with itself
            if (edge == e)
            {
                continue;
            }
            if (areAdjacent(e, edge))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Find all edges that are adjacent to the given edge
     * 
     * @param edges The edges
     * @param e The edge to find adjacent edges for
     * @return The edges that are adjacent to the given edge
     */
    public static List<Edge> findAdjacent(
        Iterable<? extends Edge> edges, Edge e)
    {
        // Result keeps the iteration order of the given edges, and an edge that occurs twice in
        // them is added twice.
        List<Edge> result = new ArrayList<Edge>();
        for (Edge edge : edges)
        {
            // Do not match an edge with itself
            if (edge == e)
            {
                continue;
            }
            if (areAdjacent(e, edge))
            {
                result.add(edge);
            }
        }
        return result;
    }

    /**
     * Returns the vertex of the given face that is opposite to the given edge
     * 
     * @param face The face
     * @param edge The edge
     * @return The opposite vertex, or <code>null</code> if the edge
     * is not an edge of the face
     */
    public static Vertex getAdjacent(Face face, Edge edge)
    {
        // Only the first three vertices are read, so this treats the face as a triangle.
        Vertex v0 = face.getVertex(0);
        Vertex v1 = face.getVertex(1);
        Vertex v2 = face.getVertex(2);
        // The three face sides are tested in the order v0-v1, v1-v2, v2-v0; in a degenerate face
        // with repeated vertices the first matching side decides the result.
        if (equal(v0, v1, edge))
        {
            return v2;
        }
        if (equal(v1, v2, edge))
        {
            return v0;
        }
        if (equal(v2, v0, edge))
        {
            return v1;
        }
        // Reached when none of the three sides matches the edge in either direction.
        return null;
    }

    /**
     * Whether the given vertices correspond to the given edge, in any
     * order
     * 
     * @param v0 The first vertex
     * @param v1 The second vertex
     * @param edge The edge to check
     * @return Whether the vertices form the edge
     */
    public static boolean equal(Vertex v0, Vertex v1, Edge edge)
    {
        Vertex ev0 = edge.getVertex(0);
        Vertex ev1 = edge.getVertex(1);
        // Both orientations are accepted, so an edge (a,b) equals the vertex pair (b,a).
        if (v0.equals(ev0) && 
            v1.equals(ev1))
        {
            return true;
        }
        if (v1.equals(ev0) && 
            v0.equals(ev1))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Private constructor to prevent instantiation
     */
    private Adjacency()
    {
        // Private constructor to prevent instantiation
    }
}
