package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Vertex;

import java.util.Collection;

/**
 * Methods to create arrays from mesh primitives
 */
public class MeshPrimitivesArrays
{
    /**
     * Creates an array with the vertex positions of the given vertices,
     * as 3-tuples
     * 
     * @param vertices The vertices
     * @param stride The stride, in number of floats
     * @return The vertex array
     */
    public static float[] createVerticesArray(
        Collection<? extends Vertex> vertices, int stride)
    {
        // Only the first three floats of each stride block are written; remaining slots stay 0. A
        // stride below 3 makes blocks overlap and can overrun the array.
        float vertexPositionsArray[] = new float[vertices.size() * stride];
        int index = 0;
        for (Vertex vertex : vertices)
        {
            // Vertices are placed in iteration order, not by their own index, so the array matches
            // vertex indices only if the collection is ordered by index.
            vertexPositionsArray[index * stride + 0] = vertex.getX();
            vertexPositionsArray[index * stride + 1] = vertex.getY();
            vertexPositionsArray[index * stride + 2] = vertex.getZ();
            index++;
        }
        return vertexPositionsArray;
    }

    /**
     * Creates the array of edge vertex indices from the given 
     * edges. Each edge will be represented by two integers.
     * 
     * @param edges The edges
     * @return The vertex indices
     */
    public static int[] createEdgeVertexIndices(
        Collection<? extends Edge> edges)
    {
        int vertexIndices[] = new int[edges.size() * 2];
        int index = 0;
        for (Edge edge : edges)
        {
            // Entries hold the vertex indices of the edge, two per edge, in iteration order of the
            // edges.
            vertexIndices[index * 2 + 0] = edge.getVertex(0).getIndex();
            vertexIndices[index * 2 + 1] = edge.getVertex(1).getIndex();
            index++;
        }
        return vertexIndices;
    }

    /**
     * Creates the array of vertex indices from the given faces. 
     * Each face will be represented by three values.
     * 
     * @param faces The faces
     * @return The vertex indices
     */
    public static int[] createFaceVertexIndices(
        Collection<? extends Face> faces)
    {
        int vertexIndices[] = new int[faces.size() * 3];
        int index = 0;
        for (Face face : faces)
        {
            // Three entries per face, so only triangle faces are represented fully.
            vertexIndices[index * 3 + 0] = face.getVertex(0).getIndex();
            vertexIndices[index * 3 + 1] = face.getVertex(1).getIndex();
            vertexIndices[index * 3 + 2] = face.getVertex(2).getIndex();
            index++;
        }
        return vertexIndices;
    }

    /**
     * Creates an array with counters for the number of faces that are 
     * adjacent to each vertex. Simply put: The entry with the index "i" 
     * will contain the number of faces that are adjacent to the 
     * vertex with the index "i" (in the sense that the vertex is one 
     * of the vertices that form the face).
     * 
     * @param faces The faces
     * @param numVertices The number of vertices of the mesh
     * @return The face adjacency counters
     */
    public static int[] createVertexFaceCounters(
        Iterable<? extends Face> faces, int numVertices)
    {
        // Every vertex index must lie in 0 to numVertices - 1, otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        int vertexFaceCounters[] = new int[numVertices];
        for (Face face : faces)
        {
            Vertex v0 = face.getVertex(0);
            Vertex v1 = face.getVertex(1);
            Vertex v2 = face.getVertex(2);

            int i0 = v0.getIndex();
            int i1 = v1.getIndex();
            int i2 = v2.getIndex();

            // A face that uses the same vertex twice counts that vertex twice.
            vertexFaceCounters[i0]++;
            vertexFaceCounters[i1]++;
            vertexFaceCounters[i2]++;
        }
        return vertexFaceCounters;
    }

    /**
     * Compute the maximum number of faces that any vertex is adjacent to
     * (in the sense that the vertex is one of the vertices that form the
     * face).
     * 
     * @param vertexFaceCounters An array that contains the number of 
     * faces that are adjacent to each vertex
     * @return The maximum number of vertex faces
     * @throws NullPointerException If the given array is null
     */
    public static int computeMaxVertexFaces(int[] vertexFaceCounters)
    {
        // Starting at 0 makes the result 0 for an empty array.
        int maxVertexFaces = 0;
        for (int c : vertexFaceCounters)
        {
            maxVertexFaces = Math.max(maxVertexFaces, c);
        }
        return maxVertexFaces;
    }    
    
    /**
     * Compute an array that contains, for each vertex, the indices to the 
     * faces that are adjacent to that vertex, one vertex after the other.
     * 
     * The array of vertex face counters that is created by calling
     * {@link #createVertexFaceCounters(Iterable, int)} may be passed to
     * {@link #computeMaxVertexFaces(int[])} to compute the "maxVertexFaces"
     * parameter for this method.
     * 
     * @param faces The faces
     * @param numVertices The number of vertices of the mesh
     * @param maxVertexFaces The maximum number of faces that are adjacent to 
     * any vertex (in the sense that the vertex is one of the vertices that 
     * form the face)
     * @return The vertex faces
     */
    public static int[] computeVertexFaceIndices(
        Iterable<? extends Face> faces, int numVertices, int maxVertexFaces)
    {
        // Fixed-size slots of maxVertexFaces per vertex: the faces of vertex i are at i *
        // maxVertexFaces up to the count of faces of that vertex, and unused slots stay 0, which
        // is indistinguishable from face index 0.
        int vertexFaceIndices[] = new int[numVertices * maxVertexFaces];
        int vertexFaceCounters[] = new int[numVertices];

        // Face indices here are the iteration positions of the faces, not the indices stored in
        // the faces.
        int index = 0;
        for (Face face : faces)
        {
            Vertex v0 = face.getVertex(0);
            Vertex v1 = face.getVertex(1);
            Vertex v2 = face.getVertex(2);

            int i0 = v0.getIndex();
            int i1 = v1.getIndex();
            int i2 = v2.getIndex();

            // Current fill level of each vertex slot; it must be read before the increments below
            // so all three corners get this face at their next free place.
            int o0 = vertexFaceCounters[i0];
            int o1 = vertexFaceCounters[i1];
            int o2 = vertexFaceCounters[i2];

            // If maxVertexFaces is smaller than the real count of faces of a vertex, this writes
            // into the slots of the next vertex or past the array end.
            vertexFaceIndices[i0 * maxVertexFaces + o0] = index;
            vertexFaceIndices[i1 * maxVertexFaces + o1] = index;
            vertexFaceIndices[i2 * maxVertexFaces + o2] = index;

            vertexFaceCounters[i0]++;
            vertexFaceCounters[i1]++;
            vertexFaceCounters[i2]++;

            index++;
        }
        return vertexFaceIndices;
    }

    /**
     * Private constructor to prevent instantiation
     */
    private MeshPrimitivesArrays()
    {
        // Private constructor to prevent instantiation
    }

}
