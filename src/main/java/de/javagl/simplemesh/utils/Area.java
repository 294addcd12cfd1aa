package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Mesh;
import de.javagl.simplemesh.MeshPrimitives;
import de.javagl.simplemesh.Vertex;
import de.javagl.simplemesh.impl.DefaultMesh;

import java.util.Collection;
import java.util.List;

/**
 * Methods to compute the area of meshes
 */
public class Area
{
    /**
     * Compute the area of the {@link MeshPrimitives#getVertices() vertices},
     * taking a third of the total area of the {@link
     * MeshPrimitives#getFaces() faces} (!) that each vertex is adjacent to
     * 
     * @param meshPrimitives The {@link MeshPrimitives}
     * @return The vertex areas
     */
    public static float[] computeVertexAreas(MeshPrimitives meshPrimitives)
    {
        // The mesh is built only to look up the faces of each vertex.
        Mesh mesh = new DefaultMesh(meshPrimitives);
        float faceAreas[] = computeFaceAreas(meshPrimitives.getFaces());
        List<Vertex> vertices = meshPrimitives.getVertices();
        float vertexAreas[] = new float[vertices.size()];
        for (int i = 0; i < vertices.size(); i++)
        {
            Vertex vertex = vertices.get(i);
            List<Face> faces = mesh.getFaces(vertex);
            float sum = 0;
            for (int j = 0; j < faces.size(); j++)
            {
                Face face = faces.get(j);
                // Face areas are looked up by face index, so each face index must equal the
                // position of the face in the face collection, or the wrong area is used.
                float area = faceAreas[face.getIndex()];
                sum += area;
            }
            // Each triangle spreads its area over its three corners; a vertex with faces of area 3
            // and 6 gets (3 + 6) / 3 = 3.
            sum /= 3.0f;
            vertexAreas[i] = sum;
        }
        return vertexAreas;
    }
    
    /**
     * Computes the areas of the given faces
     * 
     * @param faces The faces 
     * @return The area of each face
     */
    private static float[] computeFaceAreas(Collection<? extends Face> faces)
    {
        float faceAreas[] = new float[faces.size()];
        int index = 0;
        for (Face face : faces)
        {
            // Areas are stored in iteration order of the collection, which is what the index
            // lookup of the caller depends on.
            faceAreas[index] = computeArea(face);
            index++;
        }
        return faceAreas;
    }

    /**
     * Returns the area of the face
     * 
     * @param face The face
     * @return The area
     */
    private static float computeArea(Face face)
    {
        // Only the first three vertices are used, so a face with more vertices gets the area of
        // its first triangle only.
        Vertex v0 = face.getVertex(0);
        Vertex v1 = face.getVertex(1);
        Vertex v2 = face.getVertex(2);
        
        float x0 = v0.getX();
        float y0 = v0.getY();
        float z0 = v0.getZ();
        
        float x1 = v1.getX();
        float y1 = v1.getY();
        float z1 = v1.getZ();
        
        float x2 = v2.getX();
        float y2 = v2.getY();
        float z2 = v2.getZ();
        
        float dx0 = x1 - x0;
        float dy0 = y1 - y0;
        float dz0 = z1 - z0;

        float dx1 = x2 - x0;
        float dy1 = y2 - y0;
        float dz1 = z2 - z0;
        
        // Cross product of the two edge vectors from v0; its length is the area of the
        // parallelogram they span, and half of it is the triangle area.
        float nx = (dy0 * dz1 - dz0 * dy1);
        float ny = (dz0 * dx1 - dx0 * dz1);
        float nz = (dx0 * dy1 - dy0 * dx1);
        
        // For the corners (0,0,0), (2,0,0), (0,3,0) the cross product is (0,0,6), so the area is 6
        // / 2 = 3.
        float length = (float) Math.sqrt(nx*nx + ny*ny + nz*nz);
        return length / 2.0f;
    }
    
    /**
     * Private constructor to prevent instantiation
     */
    private Area()
    {
        // Private constructor to prevent instantiation
    }
    
}
