package de.javagl.simplemesh.utils;

import de.javagl.simplemesh.Edge;
import de.javagl.simplemesh.Face;
import de.javagl.simplemesh.Mesh;
import de.javagl.simplemesh.Vertex;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Methods for smoothing {@link Mesh} objects
 */
public class Smooth
{
    /**
     * Smooth the given mesh, by moving each vertex that is not on the
     * border of the mesh to the average position of its neighbors
     * 
     * @param mesh The mesh
     * @param iterations The number of iterations
     */
    public static void smooth(Mesh mesh, int iterations)
    {
        // The border set is computed once, before any vertex is moved, since it depends only on
        // topology.
        List<Vertex> vertices = mesh.getVertices();
        
        // A vertex is on the border if one of its edges has only one face
        Set<Vertex> borderVertices = new HashSet<Vertex>();
        for (Vertex vertex : vertices)
        {
            List<Edge> edges = mesh.getEdges(vertex);
            for (Edge edge : edges)
            {
                List<Face> faces = mesh.getFaces(edge);
                // An edge with exactly one face lies on the mesh border; one such edge is enough,
                // so the edge loop ends early.
                if (faces.size() == 1)
                {
                    borderVertices.add(vertex);
                    break;
                }
            }
        }
        
        for (int i=0; i<iterations; i++)
        {
            // Vertices are updated in place, so later vertices in the same iteration already see
            // the moved positions of earlier neighbors.
            for (Vertex vertex : vertices)
            {
                if (borderVertices.contains(vertex))
                {
                    continue;
                }
                List<Vertex> neighbors = mesh.getVertices(vertex);
                float cx = 0;
                float cy = 0;
                float cz = 0;
                for (Vertex neighbor : neighbors)
                {
                    cx += neighbor.getX();
                    cy += neighbor.getY();
                    cz += neighbor.getZ();
                }
                // A non-border vertex without neighbors gives a factor of infinity and NaN
                // coordinates.
                float factor = 1.0f / neighbors.size();
                vertex.setX(cx * factor);
                vertex.setY(cy * factor);
                vertex.setZ(cz * factor);
            }
        }
    }
    
    /**
     * Private constructor to prevent instantiation
     */
    private Smooth()
    {
        // Private constructor to prevent instantiation
    }

}
