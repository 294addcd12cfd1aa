package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultEdge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Methods to compute topological mappings, for example from
 * vertices to their adjacent faces
 */
public class Topology
{
    /**
     * Computes mappings from each vertex of the given faces to all 
     * faces that are adjacent to the vertex
     * 
     * @param faces The faces
     * @return The vertex-to-face mapping
     */
    public static Map<Vertex, List<Face>> computeVertexFaces(
        Iterable<? extends Face> faces)
    {
        // Keys rely on equals and hashCode of the vertices, so equal vertices from different faces
        // share one list.
        Map<Vertex, List<Face>> map = new HashMap<Vertex, List<Face>>();
        for (Face face : faces)
        {
            // Unlike the helpers that read three corners, this loop covers faces with any number
            // of vertices.
            for (int i=0; i<face.getNumVertices(); i++)
            {
                Vertex v = face.getVertex(i);
                addToMap(map, v, face);
            }
        }
        return map;
    }
    
    /**
     * Computes mappings from each edge of the given faces to all 
     * faces that are adjacent to the edge
     * 
     * @param faces The faces
     * @return The edge-to-face mapping
     */
    public static Map<Edge, List<Face>> computeEdgeFaces(
        Iterable<? extends Face> faces)
    {
        Map<Edge, List<Face>> map = new HashMap<Edge, List<Face>>();
        for (Face face : faces)
        {
            for (int i=0; i<face.getNumVertices(); i++)
            {
                int i0 = i+0;
                // The modulo closes the loop, so for a triangle the edges are 0-1, 1-2 and 2-0.
                int i1 = (i+1) % face.getNumVertices();
                Vertex v0 = face.getVertex(i0);
                Vertex v1 = face.getVertex(i1);
                // A fresh edge per face side; the shared list for two faces depends on equals and
                // hashCode of the edge class matching edges with the same vertices, and the index
                // -1 marks these edges as not taken from a mesh.
                Edge edge = new DefaultEdge(-1, v0, v1);
                addToMap(map, edge, face);
            }
        }
        return map;
    }

    /**
     * Computes a mapping from each vertex of the given edges to all 
     * edges that are adjacent to the vertex
     * 
     * @param edges The edges
     * @return The vertex-to-edge mapping
     */
    public static Map<Vertex, List<Edge>> computeVertexEdges(
        Iterable<? extends Edge> edges)
    {
        // A linked map keeps the vertices in first-seen order.
        Map<Vertex, List<Edge>> map = new LinkedHashMap<Vertex, List<Edge>>();
        for (Edge edge : edges)
        {
            Vertex v0 = edge.getVertex(0);
            Vertex v1 = edge.getVertex(1);
            addToMap(map, v0, edge);
            addToMap(map, v1, edge);
        }
        return map;
    }
    
    /**
     * Computes a mapping from each vertex of the given edges to all
     * vertices that are adjacent to the vertex
     * 
     * @param edges The edges
     * @return The vertex-to-vertex mapping
     */
    public static Map<Vertex, List<Vertex>> computeVertexNeighbors(
        Iterable<? extends Edge> edges)
    {
        Map<Vertex, List<Vertex>> map = new LinkedHashMap<Vertex, List<Vertex>>();
        for (Edge edge : edges)
        {
            Vertex v0 = edge.getVertex(0);
            Vertex v1 = edge.getVertex(1);
            // Each edge adds both directions, so an edge listed twice yields a neighbor twice.
            addToMap(map, v0, v1);
            addToMap(map, v1, v0);
        }
        return map;
    }

    /**
     * Computes a mapping from each edge of the given edges to all edges
     * that are adjacent to the edge
     * 
     * @param edges The edges
     * @return The edge-to-edge mapping
     */
    public static Map<Edge, List<Edge>> computeEdgeEdges(
        Iterable<? extends Edge> edges)
    {
        Map<Vertex, List<Edge>> vertexEdges = computeVertexEdges(edges);
        Map<Edge, List<Edge>> map = new LinkedHashMap<Edge, List<Edge>>();
        for (Edge edge : edges)
        {
            Vertex v0 = edge.getVertex(0);
            Vertex v1 = edge.getVertex(1);
            // Both vertices are always present, since every vertex of the edges was put into the
            // map above.
            List<Edge> e0 = vertexEdges.get(v0);
            List<Edge> e1 = vertexEdges.get(v1);
            // The lists of both vertices contain the edge itself, so each edge is listed as
            // adjacent to itself twice, and an edge that shares both vertices appears twice.
            for (Edge e : e0)
            {
                addToMap(map, edge, e);
            }
            for (Edge e : e1)
            {
                addToMap(map, edge, e);
            }
        }
        return map;
    }

    /**
     * Computes a list of all unique {@link Edge} objects that form 
     * the given faces
     * 
     * @param faces The faces
     * @return The list of unique edges
     */
    public static List<Edge> computeEdges(Iterable<? extends Face> faces)
    {
        Set<Edge> edges = new LinkedHashSet<Edge>();
        for (Face face : faces)
        {
            for (int i=0; i<face.getNumVertices(); i++)
            {
                int i0 = i+0;
                int i1 = (i+1) % face.getNumVertices();
                Vertex v0 = face.getVertex(i0);
                Vertex v1 = face.getVertex(i1);
                // The index is the current set size, so it only matches the list position when
                // each new edge is not a duplicate; deduplication depends on the equals of the
                // edge class.
                Edge edge = new DefaultEdge(edges.size(), v0, v1);
                edges.add(edge);
            }
        }
        // The copy keeps the first-seen order of the linked set.
        return new ArrayList<Edge>(edges);
    }
    
    /**
     * Adds the given value to the given map. If the map does not already 
     * contain a list for the given key, then a new array list will be 
     * created and associated with the key in the map.
     * 
     * @param map The map 
     * @param key The key
     * @param value The value
     */
    private static <K,V> void addToMap(
        Map<K, List<V>> map, K key, V value)
    {
        // Creates the list on first use of a key, so every key in the map has a non-empty list.
        List<V> list = map.get(key);
        if (list == null)
        {
            list = new ArrayList<V>();
            map.put(key, list);
        }
        list.add(value);
    }
    
    /**
     * Private constructor to prevent instantiation
     */
    private Topology()
    {
        // Private constructor to prevent instantiation
    }

}
