package de.javagl.simplemesh.impl;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Mesh;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.utils.Topology;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default implementation of a {@link Mesh}, which is created from a 
 * {@link MeshPrimitives} 
 */
public class DefaultMesh implements Mesh
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = 8522100891284966714L;

    /**
     * The map from edges to faces
     */
    private Map<Edge, List<Face>> edgeFaces;

    /**
     * The map from vertices to faces
     */
    private Map<Vertex, List<Face>> vertexFaces;
    
    /**
     * The map from vertices to (immediate) neighbors
     */
    private Map<Vertex, List<Vertex>> vertexNeighbors;

    /**
     * The map from vertices to edges
     */
    private Map<Vertex, List<Edge>> vertexEdges;

    /**
     * The underlying mesh primitives
     */
    private MeshPrimitives meshPrimitives;
    
    /**
     * Creates a new mesh from the given primitives
     * 
     * @param meshPrimitives The mesh primitives
     */
    public DefaultMesh(MeshPrimitives meshPrimitives)
    {
        this.meshPrimitives = meshPrimitives;
        // All four lookup maps are built once here; later changes to the primitives are not
        // reflected in them.
        edgeFaces = Topology.computeEdgeFaces(meshPrimitives.getFaces());
        vertexFaces = Topology.computeVertexFaces(meshPrimitives.getFaces());
        // Neighbors and vertex edges come from the stored edges, not from the faces, so a vertex
        // only in faces but not in edges gets no neighbors.
        vertexNeighbors = Topology.computeVertexNeighbors(meshPrimitives.getEdges());
        vertexEdges = Topology.computeVertexEdges(meshPrimitives.getEdges());
    }

    @Override
    public List<Face> getFaces()
    {
        return meshPrimitives.getFaces();
    }
    
    @Override
    public List<Edge> getEdges()
    {
        return meshPrimitives.getEdges();
    }
    

    @Override
    public List<Vertex> getVertices()
    {
        return meshPrimitives.getVertices();
    }

    @Override
    public List<Face> getFaces(Edge edge)
    {
        // Lookup relies on the equals and hashCode of the element type; for edges a reversed edge
        // finds the same faces.
        List<Face> list = edgeFaces.get(edge);
        if (list == null)
        {
            // A missing key gives an empty list instead of null, so callers need no null check.
            return Collections.emptyList();
        }
        // The map's list is wrapped, not copied, so callers cannot change the stored topology.
        return Collections.unmodifiableList(list); 
    }

    @Override
    public List<Edge> getEdges(Vertex vertex)
    {
        List<Edge> list = vertexEdges.get(vertex);
        if (list == null)
        {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(list); 
    }


    @Override
    public List<Face> getFaces(Vertex vertex)
    {
        List<Face> list = vertexFaces.get(vertex);
        if (list == null)
        {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(list); 
    }

    @Override
    public List<Vertex> getVertices(Vertex vertex)
    {
        List<Vertex> list = vertexNeighbors.get(vertex);
        if (list == null)
        {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(list); 
    }

    
}
