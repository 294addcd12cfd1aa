package de.javagl.simplemesh.impl;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.utils.Topology;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Default implementation of a {@link MeshPrimitives}
 */
public class DefaultMeshPrimitives implements MeshPrimitives
{
    /**
     * The serial version UID 
     */
    private static final long serialVersionUID = -8756994271679846310L;

    /**
     * The list of vertices
     */
    private List<Vertex> vertices;

    /**
     * The list of edges
     */
    private List<Edge> edges;

    /**
     * The list of faces
     */
    private List<Face> faces;

    /**
     * Creates a new mesh primitives instance with the given elements
     * 
     * @param vertices The vertices
     * @param edges The edges
     * @param faces The faces
     */
    public DefaultMeshPrimitives(
        Collection<? extends Vertex> vertices, 
        Collection<? extends Edge> edges, 
        Collection<? extends Face> faces)
    {
        // The given collections are copied, so later changes to them do not affect this instance.
        this.vertices = new ArrayList<Vertex>(vertices);
        this.edges = new ArrayList<Edge>(edges);
        this.faces = new ArrayList<Face>(faces);
    }
    
    /**
     * Creates a new mesh primitives instance from the given vertex
     * coordinates and triangle indices. The edges are computed from
     * the resulting faces.
     * 
     * @param vertices The vertex elements
     * @param stride The stride, i.e. the number of subsequent components for
     * each vertex. Should be at least 3 (x,y,z). Additional components
     * will be ignored
     * @param faceVertexIndices The face vertex indices. Each successive 3
     * entries in this list describe a triangle, as indices into the list
     * of vertices.
     */
    public DefaultMeshPrimitives(
        float vertices[], 
        int stride,
        int faceVertexIndices[])
    {
        // Integer division drops trailing components: 10 floats with stride 3 give 3 vertices and
        // one ignored value.
        int numVertices = vertices.length / stride;
        this.vertices = new ArrayList<Vertex>();
        int offset = 0;
        for (int i=0; i<numVertices; i++)
        {
            // Only the first three components of each stride block are read; a stride below 3
            // makes blocks overlap.
            float x = vertices[offset+0];
            float y = vertices[offset+1];
            float z = vertices[offset+2];
            // Each vertex index equals its position in the list, which the face indices rely on.
            Vertex vertex = new DefaultVertex(this.vertices.size(), x, y, z);
            this.vertices.add(vertex);
            offset += stride;
        }

        // Trailing indices that do not fill a whole triangle are ignored, e.g. 7 indices give 2
        // faces.
        int numFaces = faceVertexIndices.length / 3;
        faces = new ArrayList<Face>();
        for (int i=0; i<numFaces; i++)
        {
            int i0 = faceVertexIndices[i * 3 + 0];
            int i1 = faceVertexIndices[i * 3 + 1];
            int i2 = faceVertexIndices[i * 3 + 2];

            // An index outside the vertex range throws an IndexOutOfBoundsException.
            Vertex v0 = this.vertices.get(i0); 
            Vertex v1 = this.vertices.get(i1); 
            Vertex v2 = this.vertices.get(i2); 
            
            Face face = new DefaultFace(faces.size(), v0, v1, v2);
            faces.add(face);
        }
        
        // Edges are derived only after all faces exist, so they cover every triangle.
        edges = Topology.computeEdges(faces);
    }

    @Override
    public List<Vertex> getVertices()
    {
        return Collections.unmodifiableList(vertices);
    }
    
    @Override
    public List<Edge> getEdges()
    {
        return Collections.unmodifiableList(edges);
    }
    
    @Override
    public List<Face> getFaces()
    {
        return Collections.unmodifiableList(faces);
    }

    @Override
    public String toString()
    {
        return "DefaultMeshPrimitives[V:"+vertices.size()+","+
            "E:"+edges.size()+","+
            "F:"+faces.size()+"]";
    }
    
}
